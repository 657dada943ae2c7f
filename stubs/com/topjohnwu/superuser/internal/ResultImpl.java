// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the result of a job
// run by the stand-in root shell (PendingJob.exec), as the project's copy of Shell.Result (c).
package com.topjohnwu.superuser.internal;

import com.topjohnwu.superuser.c;

import java.util.List;

public final class ResultImpl extends c {

    public final List<String> out;
    public final int code;

    public ResultImpl(List<String> out, int code) {
        this.out = out;
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
