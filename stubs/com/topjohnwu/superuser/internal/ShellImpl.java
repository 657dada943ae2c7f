// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the shell whose
// status the project's copy of Shell (f_2.r, isRoot) reads.
package com.topjohnwu.superuser.internal;

import com.topjohnwu.superuser.f_2;

public class ShellImpl extends f_2 {

    /** -1 unknown or closed, 0 non-root shell, 1 root shell, 2 root shell with mount master. */
    public int status = -1;

    @Override
    public void close() {
        status = -1;
    }
}
