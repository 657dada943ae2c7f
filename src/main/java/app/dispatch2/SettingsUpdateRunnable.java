/*
 * Runs deferred work for a ShizukuPlusSettingsFragment, with kind choosing the work. Kind 0 asks
 * the preference list view to lay out and redraw. Any other kind turns ai_core_plus_enabled on,
 * both in the visible switch and through the fragment's updateBooleanPreference.
 */
package app.dispatch2;

import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;

import androidx.preference.TwoStatePreference;

public final class SettingsUpdateRunnable implements Runnable {
    public final int kind;
    public final ShizukuPlusSettingsFragment fragment;

    public SettingsUpdateRunnable(ShizukuPlusSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ShizukuPlusSettingsFragment fragment = this.fragment;
                // Skips the relayout unless the fragment is added and has its view; an IllegalStateException
                // from the layout calls is ignored.
                if (!fragment.isAdded() || fragment.getView() == null)
                    return;
                try {
                    fragment.getListView().requestLayout();
                    fragment.getListView().invalidate();
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            default:
                ShizukuPlusSettingsFragment shizukuPlusSettingsFragment = this.fragment;
                // findPreference returns null when the key is not in the current hierarchy, and
                // then only the stored value is updated.
                TwoStatePreference preference = (TwoStatePreference) shizukuPlusSettingsFragment.findPreference("ai_core_plus_enabled");
                if (preference != null) {
                    preference.setChecked(true);
                }
                // This call runs even when the preference widget is missing, so the stored value
                // is set either way.
                shizukuPlusSettingsFragment.updateBooleanPreference("ai_core_plus_enabled", true);
                return;
        }
    }
}
