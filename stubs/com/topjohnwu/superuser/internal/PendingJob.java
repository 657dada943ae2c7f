// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the job that the
// project's copy of Shell.cmd (f_2.c) returns, holding the command sources in order. exec and
// submit run them in the stand-in root shell: each command with /bin/sh as uid 0
// (af.shizuku.manager.server.StandInShell), its output added line by line to the list given to to().
package com.topjohnwu.superuser.internal;

import af.shizuku.manager.server.StandInShell;

import com.topjohnwu.superuser.c;
import com.topjohnwu.superuser.d_2;
import com.topjohnwu.superuser.f_2;

import java.util.ArrayList;
import java.util.List;

public class PendingJob {

    public final List<CommandSource> sources = new ArrayList<>();
    private List<Object> out;

    /** Output lines (stdout and stderr) are added to out as they come. */
    public PendingJob to(List<Object> out) {
        this.out = out;
        return this;
    }

    public c exec() {
        List<String> lines = new ArrayList<>();
        int code = 0;
        for (CommandSource source : sources) {
            for (String command : source.commands) {
                try {
                    code = StandInShell.run(command, 0, line -> {
                        lines.add(line);
                        if (out != null) out.add(line);
                    });
                } catch (Exception e) {
                    code = 1;
                }
            }
        }
        return new ResultImpl(lines, code);
    }

    public void submit(d_2 callback) {
        f_2.d.execute(() -> {
            c result = exec();
            if (callback != null) UiThreadHandler.run(() -> callback.onResult(result));
        });
    }
}
