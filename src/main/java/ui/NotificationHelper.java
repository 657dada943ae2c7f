/*
 * Small wrappers for platform calls used by the onboarding and ADB start flows: notification
 * channels, starting a foreground service, and font variation on a TextPaint.
 */
package ui;

import af.shizuku.manager.onboarding.OnboardingActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextPaint;

public abstract class NotificationHelper {

    /**
     * Creates the NotificationChannel for the AdbStartWorker.
     */
    public static NotificationChannel createAdbWorkerChannel(String name) {
        // The channel id AdbStartWorker is fixed, and low importance keeps its notifications
        // quiet.
        return new NotificationChannel("AdbStartWorker", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Creates the NotificationChannel for shell-consent prompts.
     */
    public static NotificationChannel createShellConsentChannel(String name) {
        // High importance lets shell-consent prompts alert the user, unlike the worker channel.
        return new NotificationChannel("shell_consent", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Context.startForegroundService exists only on API 26 and newer, so callers must check the
     * SDK level first, as OnboardingClickListener does.
     */
    public static void startForegroundService(OnboardingActivity onboardingActivity, Intent intent) {
        onboardingActivity.startForegroundService(intent);
    }

    public static void setFontVariation(TextPaint textPaint, String fontVariationSettings) {
        textPaint.setFontVariationSettings(fontVariationSettings);
    }

    public static void clearFontVariation(TextPaint textPaint) {
        // Passing null drops any previously set variation settings.
        textPaint.setFontVariationSettings(null);
    }
}
