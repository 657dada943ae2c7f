/*
 * Shows a confirmation dialog when an app connects to the fake local ADB server, and prints a
 * SHA-256 fingerprint of the public key passed in the "pubKey" extra. The fingerprint is the
 * digest of the key string's UTF-8 bytes, joined with colons. The Allow and Deny buttons and the
 * cancel path each get their own listener object, and each listener receives this activity.
 */
package af.shizuku.manager.adb;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import dispatch.DispatchCancelListener;

import kotlin.collections.ArraysKt;

import listeners.ChoiceListener;

import shizuku.ShizukuStateMapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        // A missing extra becomes an empty string, so a fingerprint is still computed and shown
        // instead of failing on null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        try {
            // SHA-256 yields 32 bytes, so the text has 32 two-digit groups with 31 colons between
            // them; the limit of -1 means no truncation, so "..." is not appended.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(stringExtra.getBytes(StandardCharsets.UTF_8));
            // ShizukuStateMapper kind 28 writes each byte as two uppercase hex digits.
            sb.append(ArraysKt.joinToString(digest, ":", "", "", -1, "...", new ShizukuStateMapper(28)));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch signals a broken
            // runtime, not a recoverable error.
            throw new IllegalStateException(e);
        }
        // With setCancelable(false), back presses and outside taps do not dismiss the dialog, so
        // the user normally answers with Allow or Deny.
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
