// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package logging;

import android.util.Log;

/** The server's logger for one tag. */
public final class Logger {
  private final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }

  public void warn(Throwable e, String format, Object... args) {
    Log.w(tag, String.format(format, args), e);
  }

  public void info(String format, Object... args) {
    Log.i(tag, String.format(format, args));
  }
}
