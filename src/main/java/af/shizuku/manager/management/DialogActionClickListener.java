/*
 * View click listener that, like ActionClickListener, picks its behaviour by an action code and
 * casts one target object to the type that code expects. The codes cover an app row's click,
 * running a stored function, dismissing a dialog, clicking the search action of a preference's
 * activity and opening a file picker. Codes without their own case treat the target as a Dialog
 * and dismiss it, which ShellConsentActivity's deny button relies on.
 */
package af.shizuku.manager.management;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;
import af.shizuku.manager.legacy.ShellConsentActivity;
import af.shizuku.manager.shell.ShellTutorialActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import timber.log.Timber;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DialogActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppItemHolder holder = (AppItemHolder) this.target;
                boolean z = ((AppListAdapter) holder.adapter).showHidden;
                View view2 = holder.itemView;
                // When the adapter's showHidden flag is set, the tap goes to the holder's own
                // click handling. Otherwise it copies the row's package name to the clipboard and
                // confirms with a short toast.
                if (z) {
                    holder.onClick(view2);
                    return;
                }
                ((ClipboardManager) view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("package_name", ((PackageInfo) holder.item).packageName));
                Toast.makeText(view.getContext(), R.string.app_management_package_copied, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                kotlin.jvm.functions.Function0 task = (kotlin.jvm.functions.Function0) this.target;
                task.invoke();
                return;
            case 2:
                ((DialogInterface) this.target).dismiss();
                return;
            case 3:
                ((d0.f1_2) this.target).d.invoke();
                return;
            case 4:
                // If the preference's context is not an Activity, or that activity has no view
                // with the search action id, the click does nothing. Otherwise it clicks that view
                // as if the user had tapped search.
                Context preferenceContext = ((Preference) this.target).getContext();
                Activity activity = preferenceContext instanceof Activity ? (Activity) preferenceContext : null;
                if (activity != null) {
                    View findViewById = activity.findViewById(R.id.action_search);
                    if (findViewById != null) {
                        findViewById.performClick();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                kotlin.jvm.functions.Function0 task2 = (kotlin.jvm.functions.Function0) this.target;
                task2.invoke();
                return;
            case 6:
                ShellTutorialActivity shellTutorialActivity = (ShellTutorialActivity) this.target;
                try {
                    // The launcher starts with a null input. A device with no activity to handle
                    // the picker throws ActivityNotFoundException, which is logged and shown as a
                    // long toast instead of crashing.
                    shellTutorialActivity.filePickerLauncher.launch(null);
                    return;
                } catch (ActivityNotFoundException e) {
                    Timber.tag("ShellTutorialActivity");
                    Timber.e("No file picker available on this device: " + e.getMessage(), new Object[0]);
                    Toast.makeText(shellTutorialActivity, R.string.no_file_picker, Toast.LENGTH_LONG).show();
                    return;
                }
            case 11:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            // Any other action (7-10 and 12 stand in left-out/) expects the dialog itself, as the deny button's action 13
            // supplies, and only dismisses it.
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
