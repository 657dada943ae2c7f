// Stand-in for a device shell (a root shell from su, or adbd's shell as uid 2000): no such host
// exists here. It runs the given command with /bin/sh and streams each output line; where the
// command would start the server (the device's app_process), a stand-in app_process marks the
// start and StandInServer.start(uid) is called.
package af.shizuku.manager.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

public final class StandInShell {

  private StandInShell() {}

  /** Runs command as uid (0 or 2000); each line of stdout and stderr goes to out. Returns the exit code. */
  public static int run(String command, int uid, Consumer<String> out) throws IOException, InterruptedException {
    File bin = Files.createTempDirectory("standin-bin").toFile();
    File marker = new File(bin, "server-started");
    File appProcess = new File(bin, "app_process");
    Files.write(appProcess.toPath(), ("#!/bin/sh\ntouch \"" + marker.getAbsolutePath() + "\"\n")
        .getBytes(StandardCharsets.UTF_8));
    appProcess.setExecutable(true);
    ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", command).redirectErrorStream(true);
    pb.environment().put("PATH", bin.getAbsolutePath() + File.pathSeparator + pb.environment().get("PATH"));
    Process process = pb.start();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        startIfMarked(marker, uid);
        out.accept(line);
      }
    }
    int code = process.waitFor();
    startIfMarked(marker, uid);
    appProcess.delete();
    bin.delete();
    return code;
  }

  private static void startIfMarked(File marker, int uid) {
    if (marker.delete()) {
      StandInServer.start(uid);
    }
  }
}
