/*
 * Dialog button and list-item listener whose behaviour is picked by an action code fixed in the
 * constructor; target is cast to whatever type that code expects. Codes 0 to 8 each handle one
 * case, such as refreshing an app row, running a chosen entry's action, setting the update channel
 * or unchecking a switch. Any other code opens the main screen from a
 * LegacyIsNotSupportedActivity. A target of the wrong type for its code fails with
 * ClassCastException on click.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.MainActivity;
import af.shizuku.manager.adb.AdbPairingDialogActivity;
import af.shizuku.manager.legacy.LegacyIsNotSupportedActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.ui.compat.UiUtils;

import dhizuku.AppPreferences;

import java.util.List;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                AppItemHolder holder = (AppItemHolder) this.target;
                // -1 is RecyclerView.NO_POSITION, so a holder no longer bound to a row has nothing
                // to redraw. ManagementClickListener action 0 installs this as the enhancements
                // dialog's OK button, so the row redraws with the new state.
                int c = holder.getBindingAdapterPosition();
                if (c != -1) {
                    holder.adapter.notifyItemChanged(c);
                    return;
                }
                return;
            case 1:
                ((ActionEntry) ((List) this.target).get(i)).getAction().invoke();
                return;
            case 2:
                ListPreference listPreference = (ListPreference) this.target;
                // Both the stored preference and the ListPreference value are set to "dev", so the
                // on-screen choice matches what is stored.
                SharedPreferences.Editor edit = AppPreferences.preferences.edit();
                edit.putString("update_channel", "dev");
                edit.apply();
                listPreference.setValue("dev");
                return;
            case 3:
                Preference preference = (Preference) this.target;
                // A preference that is not two-state is left unchanged.
                TwoStatePreference twoStatePreference = preference instanceof TwoStatePreference ? (TwoStatePreference) preference : null;
                if (twoStatePreference != null) {
                    twoStatePreference.setChecked(false);
                    return;
                }
                return;
            case 4:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 5:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 6:
                UiUtils.openCustomTab((Context) this.target, "https://tracker.example/project/issues/new");
                return;
            case 7:
                AdbPairingDialogActivity adbPairingDialogActivity = (AdbPairingDialogActivity) this.target;
                adbPairingDialogActivity.finish();
                return;
            case 8:
                Activity activity = (Activity) this.target;
                h0.t_2.e.p(activity);
                return;
            default:
                // The default branch starts MainActivity in a new task from the legacy screen.
                LegacyIsNotSupportedActivity legacyIsNotSupportedActivity = (LegacyIsNotSupportedActivity) this.target;
                legacyIsNotSupportedActivity.startActivity(
                        new Intent(legacyIsNotSupportedActivity, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
