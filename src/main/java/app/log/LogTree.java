/*
 * Base logger whose level methods all funnel into dispatch. dispatch resolves a tag, builds the
 * final message and passes it to the abstract log method that subclasses implement. A tag can be
 * set for the current thread through explicitTag, and getTag consumes it, so it applies to one
 * call only.
 */
package app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public abstract class LogTree {
  /**
   * Per-thread, one-shot tag: getTag clears it after reading, so a later call on the same thread
   * gets null unless the tag is set again.
   */
  public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

  public void debug(Throwable t, String message, Object... args) {
    dispatch(Log.DEBUG, t, message, args);
  }

  public void debug(String message, Object... args) {
    dispatch(Log.DEBUG, null, message, args);
  }

  public void error(String message, Object... args) {
    dispatch(Log.ERROR, null, message, args);
  }

  public void error(Throwable t, String message, Object... args) {
    dispatch(Log.ERROR, t, message, args);
  }

  public String getTag() {
    String tag = explicitTag.get();
    if (tag != null) {
      explicitTag.remove();
    }
    return tag;
  }

  public void info(String message, Object... args) {
    dispatch(Log.INFO, null, message, args);
  }

  public void info(Exception t, String message, Object... args) {
    dispatch(Log.INFO, t, message, args);
  }

  public final void dispatch(int priority, Throwable t, String message, Object... args) {
    // The tag is read before the empty-message check, so an explicit tag is consumed even when
    // nothing gets logged.
    String tag = getTag();

    // A null or empty message with no throwable logs nothing. With a throwable, its stack trace
    // becomes the whole message, which is what warn(Exception) relies on by passing null.
    if (message == null || message.length() == 0) {
      if (t == null) {
        return;
      }
      StringWriter writer = new StringWriter(256);
      PrintWriter printWriter = new PrintWriter(writer, false);
      t.printStackTrace(printWriter);
      printWriter.flush();
      message = writer.toString();
    } else {
      // Formatting happens only when arguments are given, so "50%" with no args is logged as is,
      // while "x=%d" with args [5] becomes "x=5".
      if (args.length != 0) {
        message = String.format(message, Arrays.copyOf(args, args.length));
      }
      // The stack trace follows the message after a newline, e.g. "failed\n" followed by the trace
      // text.
      if (t != null) {
        String prefix = message + "\n";
        StringWriter writer = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(writer, false);
        t.printStackTrace(printWriter);
        printWriter.flush();
        message = prefix + writer.toString();
      }
    }
    log(priority, tag, message, t);
  }

  public void verbose(Exception t, String message, Object... args) {
    dispatch(Log.VERBOSE, t, message, args);
  }

  public void verbose(String message, Object... args) {
    dispatch(Log.VERBOSE, null, message, args);
  }

  public void warn(Exception t) {
    dispatch(Log.WARN, t, null);
  }

  public void warn(String message, Object... args) {
    dispatch(Log.WARN, null, message, args);
  }

  public void warn(Throwable t, String message, Object... args) {
    dispatch(Log.WARN, t, message, args);
  }

  public abstract void log(int priority, String tag, String message, Throwable t);
}
