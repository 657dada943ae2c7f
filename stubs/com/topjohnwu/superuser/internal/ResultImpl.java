// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): Shell.Result as
// PendingJob.exec() returns it: the job's output lines and exit code.
package com.topjohnwu.superuser.internal;

import java.util.List;

public final class ResultImpl {
    private final List<String> out;
    private final List<String> err;
    private final int code;

    ResultImpl(List<String> out, List<String> err, int code) {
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
