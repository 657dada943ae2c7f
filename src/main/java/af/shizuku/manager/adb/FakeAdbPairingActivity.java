package af.shizuku.manager.adb;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import dispatch.DispatchCancelListener;

import listeners.ChoiceListener;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FakeAdbPairingActivity extends Activity {

    public static CountDownLatch pairingLatch;
    public static final AtomicBoolean dialogShowing = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StringBuilder sb = new StringBuilder();
        sb.append("An app is trying to connect to Shizuku+ via the Fake Local ADB server.");
        sb.append("\n\nRSA key fingerprint:\n");
        String stringExtra = getIntent().getStringExtra("pubKey");
        if (stringExtra == null) {
            stringExtra = "";
        }
        sb.append(Integer.toString(stringExtra.hashCode(), 16).toUpperCase(Locale.ROOT));
        new AlertDialog.Builder(this)
                .setTitle("Allow fake ADB connection?")
                .setMessage(sb.toString())
                .setPositiveButton("Allow", new ChoiceListener(this, 0))
                .setNegativeButton("Deny", new ChoiceListener(this, 1))
                .setOnCancelListener(new DispatchCancelListener(2, this))
                .setCancelable(false)
                .show();
    }
}
