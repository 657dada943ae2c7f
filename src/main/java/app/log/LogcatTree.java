package app.log;

import android.os.Build;
import android.util.Log;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LogcatTree extends LogTree {

  // Matches anonymous class suffixes such as "$1" or "$1$2"
  public static final Pattern anonymousClassPattern = Pattern.compile("(\\$\\d+)+$");
  /**
   * Frames from these classes are skipped when deriving the tag, so the tag names the caller and
   * not the logging code.
   */
  public final List ignoredClassNames = CollectionsKt.listOf(new String[]{
    Timber.class.getName(),
    ForestTree.class.getName(),
    LogTree.class.getName(),
    LogcatTree.class.getName()
  });
  /**
   * Messages at or above this length are split into chunks of at most 4000 characters before going
   * to logcat.
   */
  private static final int MAX_LOG_LENGTH = 4 * 1000;

  @Override
  public final String getTag() {
    // An explicit tag, if one was set, wins and no stack walk happens.
    String tag = super.getTag();
    if (tag == null) {
      // Use the first stack frame outside the logging classes as the tag
      for (StackTraceElement element : new Throwable().getStackTrace()) {
        if (!ignoredClassNames.contains(element.getClassName())) {
          String className = element.getClassName();
          // "com.example.Foo$1$2" becomes "Foo$1$2" here and then "Foo" after the suffix is
          // stripped.
          String simpleName = StringsKt.substringAfterLast(className, '.', className);
          Matcher m = anonymousClassPattern.matcher(simpleName);
          if (m.find()) {
            simpleName = m.replaceAll("");
          }
          // Tags are limited to 23 characters before API 26
          return simpleName.length() > 23 && Build.VERSION.SDK_INT < 26 ? simpleName.substring(0, 23) : simpleName;
        }
      }
      // Reached only when every frame belongs to the logging classes, which throws.
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
    return tag;
  }

  @Override
  public final void log(int priority, String tag, String message, Throwable t) {
    if (message.length() < MAX_LOG_LENGTH) {
      if (priority == Log.ASSERT) {
        Log.wtf(tag, message);
      } else {
        Log.println(priority, tag, message);
      }
      return;
    }

    // Split by line, then ensure each line can fit into Log's maximum length.
    for (int i = 0, length = message.length(); i < length; i++) {
      int newline = StringsKt.indexOf(message, '\n', i, false);
      newline = newline != -1 ? newline : length;
      do {
        int end = Math.min(newline, i + MAX_LOG_LENGTH);
        String part = message.substring(i, end);
        if (priority == Log.ASSERT) {
          Log.wtf(tag, part);
        } else {
          Log.println(priority, tag, part);
        }
        i = end;
      } while (i < newline);
    }
  }
}
