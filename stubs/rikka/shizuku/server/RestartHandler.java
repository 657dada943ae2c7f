// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package rikka.shizuku.server;

/** Hands the server's binder to the manager app of a user again. */
public final class RestartHandler {
  private final ShizukuService service;

  RestartHandler(ShizukuService service) {
    this.service = service;
  }

  public void restart(int userId) {
    ShizukuService.sendBinderToManager(service, service.managerPackageName, userId);
  }
}
