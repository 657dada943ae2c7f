// Stand-in for the privileged server. On a device root (su) or adb starts the server in a process
// of its own, with uid 0 or 2000, and the server hands its binder to the manager app. No such host
// exists here: a root shell or adbd stand-in calls start(uid) where the app's start command would
// start the server, and the server (rikka.shizuku.server.ShizukuService) runs in this process.
package af.shizuku.manager.server;

import android.content.Context;
import android.os.UserHandle;

import rikka.shizuku.server.ShizukuService;

public final class StandInServer {
  /** The version the server reports, major.minor. */
  public static final String VERSION = "13.6";

  private static ShizukuService current;

  private StandInServer() {}

  /** Starts a server with uid 0 (root) or 2000 (adb); a server still running is stopped first. */
  public static ShizukuService start(int uid) {
    return start(uid, VERSION);
  }

  public static synchronized ShizukuService start(int uid, String version) {
    if (current != null && current.isRunning()) {
      current.stopSelf();
    }
    Context context = ShizukuService.systemContext();
    current = new ShizukuService(uid, version, context.getPackageName());
    ShizukuService.sendBinderToManager(current, context.getPackageName(), UserHandle.myUserId());
    return current;
  }

  /** The running server, or null. */
  public static synchronized ShizukuService running() {
    return current != null && current.isRunning() ? current : null;
  }
}
