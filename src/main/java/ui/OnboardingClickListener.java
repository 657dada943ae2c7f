/*
 * Dispatches clicks from the onboarding screens on the shared OnboardingActivity, choosing the
 * action by the mode fixed at construction. Page moves go through the activity's ViewPager2, which
 * is stored in binding.cache. The other modes finish onboarding, start the ADB pairing flow, open
 * help, launch the root starter, or show the start-command dialog, whose buttons are handled by
 * CommandDialogListener.
 */
package ui;

import af.shizuku.manager.R;
import af.shizuku.manager.adb.AdbPairingService;
import af.shizuku.manager.home.AdbPairingDialogFragment;
import af.shizuku.manager.home.HomeDefaults;
import af.shizuku.manager.onboarding.OnboardingActivity;
import af.shizuku.manager.starter.StarterActivity;
import af.shizuku.manager.starter.StarterCommands;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.bridge.CrashReportUtils;
import app.ui.compat.UiUtils;
import dhizuku.HelpLink;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.shizuku.support.EnableAdbSetting;
import app.shizuku.support.ShizukuStatus;
import app.shizuku.support.ToggleAdbWirelessSetting;

/**
 * Click handlers for the buttons of the onboarding screens.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    public final OnboardingActivity activity;
    public final int mode;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int mode) {
        this.mode = mode;
        this.activity = onboardingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        OnboardingActivity onboardingActivity = this.activity;
        switch (i) {
            case 0: {
                // Moves one page forward and finishes on the last page. With pageCount 3, a click
                // on page 1 shows page 2, and a click on page 2 finishes onboarding.
                ViewPager2 viewPager2 = (ViewPager2) onboardingActivity.binding.cache;
                int currentItem = viewPager2.getCurrentItem();
                if (currentItem < onboardingActivity.pageCount - 1) {
                    viewPager2.setCurrentItem(currentItem + 1);
                    return;
                } else {
                    onboardingActivity.finishOnboarding();
                    return;
                }
            }
            // Skips the remaining pages by finishing onboarding right away.
            case 1: {
                int i2 = OnboardingActivity.FIRST_PAGE;
                onboardingActivity.finishOnboarding();
                return;
            }
            case 2: {
                int i3 = OnboardingActivity.FIRST_PAGE;

                // When ShizukuStatus reports it is active, the pairing flow below is not started.
                if (ShizukuStatus.isActive()) {
                    io.sentry.config.a_2.Q(onboardingActivity);
                    return;
                }
                int i4 = AdbPairingService.NOTIFICATION_ID;
                // The pairing service is started with the action start. The user is then sent to a
                // system setting: ENABLE_ADB when the global adb_enabled value is above 0, and
                // TOGGLE_ADB_WIRELESS otherwise.
                Intent intent = new Intent(onboardingActivity, AdbPairingService.class).setAction("start");
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationHelper.startForegroundService(onboardingActivity, intent);
                    } else {
                        onboardingActivity.startService(intent);
                    }

                    if (Settings.Global.getInt(onboardingActivity.getContentResolver(), "adb_enabled", 0) > 0) {
                        EnableAdbSetting adbEnabledSetting = EnableAdbSetting.ENABLE_ADB;
                        adbEnabledSetting.launch(onboardingActivity);
                    } else {
                        ToggleAdbWirelessSetting toggleAdbWirelessSetting = ToggleAdbWirelessSetting.TOGGLE_ADB_WIRELESS;
                        toggleAdbWirelessSetting.launch(onboardingActivity);
                    }
                } catch (Exception unused) {
                    new AdbPairingDialogFragment().show(onboardingActivity.getSupportFragmentManager(), null);

                }
                return;
            }
            case 3: {
                // Opens the default help page in a custom tab.
                UiUtils.openCustomTab(onboardingActivity, HelpLink.DEFAULT.getUrl());
                return;
            }
            case 4: {
                int i5 = HomeDefaults.DEFAULT_MODE;
                LifecycleOwnerKt.getLifecycleScope(onboardingActivity);
                // Passes this activity and -1 to CrashReportUtils.record.
                CrashReportUtils.record(onboardingActivity, -1);
                return;
            }
            case 5: {
                Intent intent2 = new Intent(onboardingActivity, StarterActivity.class);
                // StarterActivity receives the IS_ROOT extra set to true.
                intent2.putExtra("af.shizuku.manager.extra.IS_ROOT", true);
                onboardingActivity.startActivity(intent2);
                return;
            }
            case 6: {
                int i6 = OnboardingActivity.FIRST_PAGE;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(onboardingActivity);
                dialogBuilder.setTitle(R.string.home_adb_button_view_command);
                // The command is placed inside an HTML message string and rendered with
                // Html.fromHtml, so markup in the resource shows styled. Copy and share reuse the
                // same command through CommandDialogListener modes 0 and 1, and cancel only
                // dismisses the dialog.
                Spanned spanned = Html.fromHtml(
                        activity.getString(R.string.home_adb_dialog_view_command_message, StarterCommands.getCommand()), 0);

                dialogBuilder.setMessage(spanned);
                dialogBuilder.setPositiveButton(R.string.home_adb_dialog_view_command_copy_button, new CommandDialogListener(onboardingActivity, 0));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.setNeutralButton(R.string.home_adb_dialog_view_command_button_send, new CommandDialogListener(onboardingActivity, 1));
                dialogBuilder.show();
                return;
            }
            default:
                // Any mode other than 0 to 6 jumps straight to page index 2.
                ViewPager2 viewPager22 = (ViewPager2) onboardingActivity.binding.cache;
                viewPager22.setCurrentItem(2);
                return;
        }
    }
}
