// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package logging;

import android.util.Log;

public final class ErrorLog {
  private ErrorLog() {}

  public static void log(String message) {
    Log.e("ShizukuServer", String.valueOf(message));
  }
}
