/*
 * STAND-IN, not outside code: the first-commit io/sentry/config/a_2.kt is left out (its companion
 * needs Compose, http and crypto parts not yet mapped), and which of its functions the minified
 * Q(Context) is cannot be told from ui.OnboardingClickListener alone. Delete this file when a_2.kt
 * is brought in.
 */
package io.sentry.config;

import android.content.Context;

import errors.ErrorLogger;

public final class a_2 {
    private a_2() {}

    public static void Q(Context context) {
        ErrorLogger.log("io.sentry.config.a_2.Q is not in the build yet");
    }
}
