/*
 * Handles clicks on two About-screen entries. Kind 0 opens the open-source licenses page through
 * LinkOpener, and any other kind starts an update check. Both paths return true, so the click
 * counts as consumed even when nothing was started.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.AboutSettingsFragment;

import android.content.Context;
import android.widget.Toast;

import androidx.preference.Preference;

import browser.LinkOpener;
import dhizuku.AppPreferences;
import app.shizuku.coroutines.SuspendTask;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final AboutSettingsFragment fragment;

    public AboutClickListener(AboutSettingsFragment aboutSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = aboutSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                LinkOpener.open(this.fragment.requireContext(), "https://github.com/example-user/ShizukuPlus/blob/main/OPEN_SOURCE_LICENSES.md");
                return true;
            default:
                AboutSettingsFragment aboutSettingsFragment = this.fragment;
                // A null context means the fragment is detached; then no toast is shown and no
                // check is launched.
                Context context = aboutSettingsFragment.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.update_checking, Toast.LENGTH_SHORT).show();
                    // The channel defaults to "stable" when no update_channel value has been
                    // stored.
                    String string = AppPreferences.preferences.getString("update_channel", "stable");
                    // Launching in the fragment's lifecycle scope ties SuspendTask to that
                    // lifecycle, so the check is cancelled when the lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(aboutSettingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(string, aboutSettingsFragment, null, 8));
                }
                return true;
        }
    }
}
