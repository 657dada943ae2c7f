// Stand-in for a device shell (a root shell from su, or adbd's shell as uid 2000): no such host
// exists here. It runs the given command with /bin/sh; the device's commands that the app's
// commands call are stand-ins on the PATH: app_process (where the command would start the server)
// has StandInServer.start(uid) run, and `am force-stop <package>` stops the stand-in server when
// its package is named (any other package: nothing to stop). Each asks a watcher thread and
// returns once it is done, also when it runs detached after the shell has exited
// (`nohup sh -c '...' &`). The device's /data/local/tmp is the folder DEVICE_TMP of this machine,
// one per process so that runs side by side keep apart: a command's paths under it are run there.
package af.shizuku.manager.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import rikka.shizuku.server.ShizukuService;

public final class StandInShell {

  /** The device's /data/local/tmp on this machine. */
  public static final File DEVICE_TMP = new File(System.getProperty("java.io.tmpdir"), "standin-device-tmp-" + ProcessHandle.current().pid());

  /** The stand-in commands' folder, one per loaded class (each Robolectric sandbox has its own server). */
  private static File bin;

  public final Process process;

  /** Starts command as uid (0 or 2000); with mergeStderr, stderr comes on stdout. */
  public StandInShell(String command, int uid, boolean mergeStderr) throws IOException {
    DEVICE_TMP.mkdirs();
    command = command.replace("/data/local/tmp", DEVICE_TMP.getAbsolutePath());
    ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", command).redirectErrorStream(mergeStderr);
    pb.environment().put("PATH", bin().getAbsolutePath() + File.pathSeparator + pb.environment().get("PATH"));
    pb.environment().put("STANDIN_UID", String.valueOf(uid));
    process = pb.start();
  }

  /**
   * The folder with app_process and am, made on first use with the thread that serves them: each
   * writes a request file "request.<pid>" ("start <uid>" or "force-stop <package>") and waits
   * until the thread has carried it out and deleted it.
   */
  private static synchronized File bin() throws IOException {
    if (bin != null) return bin;
    File dir = Files.createTempDirectory("standin-bin").toFile();
    String request = "r=\"" + dir.getAbsolutePath() + "/request.$$\"\n";
    String await = "mv \"$r.new\" \"$r\"\nwhile [ -e \"$r\" ]; do sleep 0.01; done\n";
    script(new File(dir, "app_process"), request + "echo \"start $STANDIN_UID\" > \"$r.new\"\n" + await);
    script(new File(dir, "am"), "[ \"$1\" = force-stop ] || { echo \"am: unknown command: $1\" >&2; exit 1; }\n"
        + request + "echo \"force-stop $2\" > \"$r.new\"\n" + await);
    Thread watcher = new Thread(() -> serve(dir), "standin-shell");
    watcher.setDaemon(true);
    watcher.start();
    bin = dir;
    return dir;
  }

  private static void script(File file, String body) throws IOException {
    Files.write(file.toPath(), ("#!/bin/sh\n" + body).getBytes(StandardCharsets.UTF_8));
    file.setExecutable(true);
  }

  private static void serve(File dir) {
    while (true) {
      File[] requests = dir.listFiles((d, name) -> name.matches("request\\.\\d+"));
      for (File request : requests != null ? requests : new File[0]) {
        try {
          String[] words = new String(Files.readAllBytes(request.toPath()), StandardCharsets.UTF_8).split(" ", 2);
          if (words[0].equals("start")) {
            StandInServer.start(Integer.parseInt(words[1].trim()));
          } else {
            ShizukuService server = StandInServer.running();
            if (server != null && server.managerPackageName.equals(words[1].trim())) server.stopSelf();
          }
        } catch (IOException ignored) {
        } finally {
          request.delete();
        }
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  /** Waits for the command and returns its exit code; a server it started is running by then. */
  public int waitFor() throws InterruptedException {
    return process.waitFor();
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
