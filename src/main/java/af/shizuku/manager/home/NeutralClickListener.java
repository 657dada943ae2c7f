package af.shizuku.manager.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** The pairing dialog's "Developer options" button (kind 0): opens them, where wireless debugging is. */
public final class NeutralClickListener implements View.OnClickListener {
    public final int kind;

    public NeutralClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
