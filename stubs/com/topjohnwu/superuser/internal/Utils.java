// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the root state that
// the project's copy of Shell (f_2.g) reads and sets under a lock on this class.
package com.topjohnwu.superuser.internal;

public final class Utils {

    /** -1 not yet checked, 0 no su, 1 su found but unconfirmed, 2 running as uid 0. */
    public static int currentRootState = -1;
}
