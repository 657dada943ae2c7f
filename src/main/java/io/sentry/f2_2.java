package io.sentry;

/** A view binding under a merged name: kind 23 holds the adb_dialog layout's root view in e. */
public final class f2_2 {
    public final int d;
    public final Object e;

    public f2_2(int d, Object e) {
        this.d = d;
        this.e = e;
    }
}
