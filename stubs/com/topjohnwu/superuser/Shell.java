// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the part of
// Shell.cmd(...).to(out, err).exec() that ScriptSnippetRoom.run() uses. Each job runs its
// commands in a new `sh` process; the Result holds its output lines and exit code.
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class Shell {

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public static final class Job {
        private final String[] commands;
        private List<String> out = new ArrayList<>();
        private List<String> err;

        Job(String[] commands) {
            this.commands = commands;
        }

        public Job to(List<String> out, List<String> err) {
            this.out = out;
            this.err = err;
            return this;
        }

        public Result exec() {
            List<String> errLines = err != null ? err : new ArrayList<>();
            try {
                Process process = new ProcessBuilder("sh", "-c", String.join("\n", commands)).start();
                process.getOutputStream().close();
                Thread errReader = new Thread(() -> readLines(process.getErrorStream(), errLines));
                errReader.start();
                readLines(process.getInputStream(), out);
                errReader.join();
                return new Result(out, errLines, process.waitFor());
            } catch (IOException | InterruptedException e) {
                errLines.add(e.toString());
                return new Result(out, errLines, 1);
            }
        }

        private static void readLines(InputStream stream, List<String> lines) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    synchronized (lines) {
                        lines.add(line);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    public static final class Result {
        private final List<String> out;
        private final List<String> err;
        private final int code;

        Result(List<String> out, List<String> err, int code) {
            this.out = out;
            this.err = err;
            this.code = code;
        }

        public List<String> getOut() {
            return out;
        }

        public List<String> getErr() {
            return err;
        }

        public int getCode() {
            return code;
        }
    }
}
