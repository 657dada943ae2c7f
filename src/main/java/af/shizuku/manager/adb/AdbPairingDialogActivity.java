package af.shizuku.manager.adb;

import af.shizuku.manager.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.sentry.d5_2;

/**
 * Opened from the pairing notification: asks for the pairing code in a dialog and hands it to
 * {@link AdbPairingService} with the port the service found.
 */
public final class AdbPairingDialogActivity extends AppCompatActivity {
    /** The port when the intent names none. */
    public static final int DEFAULT_ID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int port = getIntent().getIntExtra(AdbPairingService.EXTRA_PORT, DEFAULT_ID);
        EditText code = new EditText(this);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        code.setHint(R.string.dialog_adb_pairing_paring_code);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.dialog_adb_pairing_title)
                .setView(code)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(this, AdbPairingService.class).setAction(AdbPairingService.ACTION_REPLY)
                            .putExtra(AdbPairingService.EXTRA_PORT, port)
                            .putExtra(AdbPairingService.EXTRA_CODE, code.getText().toString());
                    d5_2.q(this, intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
