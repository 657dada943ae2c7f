// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package power;

import java.io.IOException;

public final class PowerSaveHelper {
  private PowerSaveHelper() {}

  /** Lets the package run for a while despite doze, through the deviceidle command. */
  public static void addToTempWhitelist(int userId, String packageName) throws IOException, InterruptedException {
    Process process = new ProcessBuilder("cmd", "deviceidle", "tempwhitelist", "-u", String.valueOf(userId), packageName)
        .redirectErrorStream(true).start();
    int code = process.waitFor();
    if (code != 0) {
      throw new IOException("deviceidle tempwhitelist exited with " + code);
    }
  }
}
