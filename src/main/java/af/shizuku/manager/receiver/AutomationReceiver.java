package af.shizuku.manager.receiver;

import af.shizuku.manager.home.StopServiceDialogListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.shizuku.support.CryptoUtils;
import app.shizuku.support.ShellResults;

import dhizuku.AppPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The broadcast that the automation card's sheet shows (HomeClickListener2 kinds 0/1): action
 * af.shizuku.plus.api.START or af.shizuku.plus.api.STOP with the sealed token in the "auth" extra,
 * checked as ShellRequestHandlerActivity checks it. START starts the server over ADB as the start
 * on boot does (BootCompleteReceiver); STOP stops it as the home screen's Stop does. A missing or wrong
 * token changes nothing.
 */
public final class AutomationReceiver extends BroadcastReceiver {
    public static final String ACTION_START = "af.shizuku.plus.api.START";
    public static final String ACTION_STOP = "af.shizuku.plus.api.STOP";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String authEncoded = intent.getStringExtra("auth");
        String authDecoded = authEncoded != null ? CryptoUtils.decrypt(authEncoded) : null;
        if (authDecoded == null || authDecoded.length() == 0
                || !MessageDigest.isEqual(authDecoded.getBytes(StandardCharsets.UTF_8), AppPreferences.getToken().getBytes(StandardCharsets.UTF_8))) {
            return;
        }
        if (ACTION_START.equals(intent.getAction())) {
            new BootCompleteReceiver().onReceive(context, intent);
        } else if (ACTION_STOP.equals(intent.getAction()) && ShellResults.isServiceRunning()) {
            new StopServiceDialogListener(0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
