// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the job that the
// project's copy of Shell.cmd (f_2.c) returns, holding the command sources in order.
package com.topjohnwu.superuser.internal;

import java.util.ArrayList;
import java.util.List;

public class PendingJob {

    public final List<CommandSource> sources = new ArrayList<>();
}
