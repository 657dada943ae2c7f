// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package rikka.shizuku.server;

import manager.ClientManager;
import manager.UserServiceManager;

import shizuku.service.ShizukuServiceStub;

/** The part of the server the transaction table reaches for the base calls and user services. */
public abstract class ShizukuServiceBase extends ShizukuServiceStub {
  public final ClientManager clientManager = new ClientManager();
  public final UserServiceManager userServiceManager = new UserServiceManager();

  /** Throws SecurityException unless the calling app may use the server for func. */
  public abstract void enforceCallingPermission(String func);
}
