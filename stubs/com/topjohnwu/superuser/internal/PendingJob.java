// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the job that the
// project's copy of Shell.cmd (f_2.c) returns, holding the command sources in order. to() and
// exec() run them as libsu's JobTask does: here in a new `sh` process of the stand-in root shell
// (StandInShell as uid 0, so a start command starts the stand-in server as root), whose output
// lines and exit code exec() returns.
package com.topjohnwu.superuser.internal;

import af.shizuku.manager.server.StandInShell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PendingJob {

    public final List<CommandSource> sources = new ArrayList<>();
    private List<String> out = new ArrayList<>();
    private List<String> err;

    /** Where the output lines go: STDOUT to out, STDERR to err (null drops them). */
    public PendingJob to(List<String> out, List<String> err) {
        this.out = out;
        this.err = err;
        return this;
    }

    public ResultImpl exec() {
        List<String> script = new ArrayList<>();
        for (CommandSource source : sources) {
            for (String command : source.commands) {
                script.add(command);
            }
        }
        List<String> errLines = err != null ? err : new ArrayList<>();
        try {
            StandInShell shell = new StandInShell(String.join("\n", script), 0, false);
            Process process = shell.process;
            process.getOutputStream().close();
            Thread errReader = new Thread(() -> readLines(process.getErrorStream(), errLines));
            errReader.start();
            readLines(process.getInputStream(), out);
            errReader.join();
            return new ResultImpl(out, errLines, shell.waitFor());
        } catch (IOException | InterruptedException e) {
            errLines.add(e.toString());
            return new ResultImpl(out, errLines, 1);
        }
    }

    private static void readLines(InputStream stream, List<String> lines) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        }
    }
}
