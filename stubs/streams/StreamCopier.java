// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A thread that copies in to out until in ends, then closes both. */
public final class StreamCopier extends Thread {
  private final InputStream in;
  private final OutputStream out;

  public StreamCopier(InputStream in, OutputStream out) {
    this.in = in;
    this.out = out;
    setDaemon(true);
  }

  @Override
  public void run() {
    byte[] buffer = new byte[8192];
    try {
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
        out.flush();
      }
    } catch (IOException ignored) {
      // the other end is gone: nothing more to copy
    } finally {
      try {
        in.close();
      } catch (IOException ignored) {
      }
      try {
        out.close();
      } catch (IOException ignored) {
      }
    }
  }
}
