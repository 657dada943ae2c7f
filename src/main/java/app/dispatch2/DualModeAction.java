package app.dispatch2;

import af.shizuku.manager.settings.BaseSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

/**
 * kind comes from the constructor used: 0 with a context and fragment, 1 with a connection and
 * reader.
 */
public final class DualModeAction implements kc.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualModeAction(Context context, BaseSettingsFragment baseSettingsFragment) {
        this.kind = 0;
        this.first = context;
        this.second = baseSettingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                w6.r_2 launcher = ((BaseSettingsFragment) this.second).activityLauncher;
                if (launcher == null) {
                    launcher = null;
                }
                // Asks to exempt this app from battery optimizations via its own "package:" URI.
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // The fragment's launcher is preferred; with no launcher, or when it throws
                // IllegalStateException, the context starts the activity itself.
                try {
                    if (launcher != null) {
                        launcher.a(intent);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (IllegalStateException unused) {
                    context.startActivity(intent);
                }
                return vb.q_2.a;
            }
            default: {
                yd.n_2 connection = (yd.n_2) this.second;
                yd.r_2 reader = (yd.r_2) this.first;
                try {
                    // The first read, called with true, must succeed or the read fails with
                    // IOException.
                    if (!reader.c(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Read frames until the stream ends.
                    while (reader.c(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException ends reading with (2, 2, e) and returns normally; any other
                    // Throwable reports (3, 3, null) and is rethrown.
                    connection.c(2, 2, e);
                    sd.b_2.b(reader);
                    return vb.q_2.a;
                } catch (Throwable th) {
                    connection.c(3, 3, null);
                    sd.b_2.b(reader);
                    throw th;
                }
                // A normal end of the loop reports (1, 9, null); sd.b_2.b(reader) runs on every
                // exit path.
                connection.c(1, 9, null);
                sd.b_2.b(reader);
                return vb.q_2.a;
            }
        }
    }

    public DualModeAction(yd.n_2 connection, yd.r_2 reader) {
        this.kind = 1;
        this.second = connection;
        this.first = reader;
    }
}
