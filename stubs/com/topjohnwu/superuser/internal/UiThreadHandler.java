// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): the part of
// libsu's UiThreadHandler that the project's copy of CallbackList (a_2) uses.
package com.topjohnwu.superuser.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UiThreadHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs each task on the main thread: at once when already there, else posted to it. */
    public static final Executor executor = UiThreadHandler::run;

    public static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
