// Stand-in for a device shell (a root shell from su, or adbd's shell as uid 2000): no such host
// exists here. It runs the given command with /bin/sh; where the command would start the server
// (the device's app_process), a stand-in app_process on the PATH marks the start, and
// StandInServer.start(uid) is called while the command runs. The device's /data/local/tmp is
// the folder DEVICE_TMP of this machine, one per process so that runs side by side keep apart:
// a command's paths under it are run there.
package af.shizuku.manager.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

public final class StandInShell {

  /** The device's /data/local/tmp on this machine. */
  public static final File DEVICE_TMP = new File(System.getProperty("java.io.tmpdir"), "standin-device-tmp-" + ProcessHandle.current().pid());

  public final Process process;
  private final int uid;
  private final File bin;
  private final File marker;
  private final Thread watcher;

  /** Starts command as uid (0 or 2000); with mergeStderr, stderr comes on stdout. */
  public StandInShell(String command, int uid, boolean mergeStderr) throws IOException {
    this.uid = uid;
    bin = Files.createTempDirectory("standin-bin").toFile();
    marker = new File(bin, "server-started");
    File appProcess = new File(bin, "app_process");
    Files.write(appProcess.toPath(), ("#!/bin/sh\ntouch \"" + marker.getAbsolutePath() + "\"\n")
        .getBytes(StandardCharsets.UTF_8));
    appProcess.setExecutable(true);
    DEVICE_TMP.mkdirs();
    command = command.replace("/data/local/tmp", DEVICE_TMP.getAbsolutePath());
    ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", command).redirectErrorStream(mergeStderr);
    pb.environment().put("PATH", bin.getAbsolutePath() + File.pathSeparator + pb.environment().get("PATH"));
    process = pb.start();
    watcher = new Thread(this::watch, "standin-shell");
    watcher.setDaemon(true);
    watcher.start();
  }

  private void watch() {
    while (process.isAlive()) {
      startIfMarked();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        return;
      }
    }
    startIfMarked();
  }

  private void startIfMarked() {
    if (marker.delete()) {
      StandInServer.start(uid);
    }
  }

  /** Waits for the command and returns its exit code; a server it started is running by then. */
  public int waitFor() throws InterruptedException {
    int code = process.waitFor();
    watcher.join();
    new File(bin, "app_process").delete();
    bin.delete();
    return code;
  }

  /** Runs command as uid; each line of its output (stdout and stderr) goes to out. Returns the exit code. */
  public static int run(String command, int uid, Consumer<String> out) throws IOException, InterruptedException {
    StandInShell shell = new StandInShell(command, uid, true);
    shell.process.getOutputStream().close();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(shell.process.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        out.accept(line);
      }
    }
    return shell.waitFor();
  }
}
