// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

/**
 * Starts a user service. On a device the server runs app_process with the client's APK; the
 * stand-in has no app_process to run, so the start ends at once and the record waits no longer.
 */
public final class UserServiceStarter implements Runnable {
  private final UserServiceManager manager;
  private final UserServiceRecord record;
  private final String key;
  private final String packageName;
  private final String className;
  private final String processName;
  private final int uid;
  private final boolean use32Bit;
  private final boolean debuggable;

  public UserServiceStarter(UserServiceManager manager, UserServiceRecord record, String key, String packageName,
      String className, String processName, int uid, boolean use32Bit, boolean debuggable) {
    this.manager = manager;
    this.record = record;
    this.key = key;
    this.packageName = packageName;
    this.className = className;
    this.processName = processName;
    this.uid = uid;
    this.use32Bit = use32Bit;
    this.debuggable = debuggable;
  }

  @Override
  public void run() {
    UserServiceManager.LOGGER.info("no app_process in the stand-in server: user service %s/%s (%s) of uid %d not started",
        packageName, className, key, uid);
    synchronized (manager) {
      record.starting = false;
    }
  }
}
