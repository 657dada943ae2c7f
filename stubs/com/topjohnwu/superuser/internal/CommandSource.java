// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): one batch of shell
// commands queued on a job, as the project's copy of Shell (f_2.c) builds it.
package com.topjohnwu.superuser.internal;

public final class CommandSource {

    public final String[] commands;

    public CommandSource(String[] commands) {
        this.commands = commands;
    }
}
