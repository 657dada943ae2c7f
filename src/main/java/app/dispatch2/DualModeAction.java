/*
 * Runs an action with no arguments that opens the system screen asking the user to exempt this
 * app's package from battery optimization. It tries the fragment's activity result launcher first.
 * It starts the activity directly from the context when the launcher is null or when launching
 * throws IllegalStateException. Both paths return Unit.
 */
package app.dispatch2;

import af.shizuku.manager.settings.BaseSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * kind comes from the constructor used: 0 with a context and fragment, 1 with a connection and
 * reader (kind 1 is in left-out/).
 */
public final class DualModeAction implements kotlin.jvm.functions.Function0 {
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
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = ((BaseSettingsFragment) this.second).activityLauncher;
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The data URI names this app's own package, so a package called a.b gives
                // package:a.b.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                try {
                    if (launcher != null) {
                        launcher.launch(intent);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (IllegalStateException unused) {
                    context.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
            }
            // kind 1, OkHttp's HTTP/2 reader loop, is in left-out/
        }
        // Reached only when kind is not 0; such actions do nothing here.
        return kotlin.Unit.INSTANCE;
    }
}
