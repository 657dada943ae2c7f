package af.shizuku.manager.management;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;
import af.shizuku.manager.legacy.ShellConsentActivity;
import af.shizuku.manager.settings.SettingsSearchHeaderPreference;
import af.shizuku.manager.shell.ShellTutorialActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.sentry.android.core.n1_2;

import timber.log.Timber;

/**
 * One view click listener for many controls; action selects the behaviour and the type target is
 * cast to.
 */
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
                boolean z = ((AppListAdapter) holder.y).showHidden;
                View view2 = holder.d;
                // While showHidden is set, the tap goes to holder.onClick on the item view.
                // Otherwise the package name is copied and a short toast confirms it.
                if (z) {
                    holder.onClick(view2);
                    return;
                }
                ((ClipboardManager) view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("package_name", ((PackageInfo) holder.x).packageName));
                Toast.makeText(view.getContext(), R.string.app_management_package_copied, 0).show();
                return;
            case 1:
                a0.c task = (a0.c) this.target;
                int i = ApplicationManagementActivity.DEFAULT_ID;
                task.invoke();
                return;
            case 2:
                ((ga.e_2) this.target).dismiss();
                return;
            case 3:
                ((d0.f1_2) this.target).d.invoke();
                return;
            case 4:
                Context preferenceContext = ((SettingsSearchHeaderPreference) this.target).d;
                // If the context is not an Activity or has no action_search view, nothing happens.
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
                a0.c task2 = (a0.c) this.target;
                int i2 = EmptyStateView.DEFAULT_ID;
                task2.invoke();
                return;
            case 6:
                ShellTutorialActivity shellTutorialActivity = (ShellTutorialActivity) this.target;
                int i3 = ShellTutorialActivity.DEFAULT_ID;
                // Devices without a file picker throw ActivityNotFoundException. It is logged and
                // a long toast is shown instead of crashing.
                try {
                    shellTutorialActivity.filePickerLauncher.a(null);
                    return;
                } catch (ActivityNotFoundException e) {
                    hj.b_2 forest = Timber.a;
                    forest.o("ShellTutorialActivity");
                    forest.l(f8.y_2.i("No file picker available on this device: ", e.getMessage()));
                    Toast.makeText(shellTutorialActivity, R.string.no_file_picker, 1).show();
                    return;
                }
            case 7:
                fb.d_2 clearTextDelegate = (fb.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves to the field only if the clicked view held it. p() runs even
                    // when the text is null.
                    if (view.hasFocus()) {
                        clearTextDelegate.i.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 8:
                ((fb.j_2) this.target).t();
                return;
            case 9:
                fb.u_2 passwordToggleDelegate = (fb.u_2) this.target;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The caret is saved before the transformation method changes and restored
                    // only when non-negative, since -1 means no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.f;
                    // Text counts as hidden only when the current method is a
                    // PasswordTransformationMethod; the toggle switches to the other state.
                    boolean z2 = (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                    TextView textView3 = passwordToggleDelegate.f;
                    if (z2) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.p();
                    return;
                }
                return;
            case 10:
                ((n1_2) this.target).cancel();
                return;
            case 11:
                ((kc.a_2) this.target).invoke();
                return;
            case 12:
                ((oa.k) this.target).a0();
                throw null;
            // Any action outside 0 to 12 expects the dialog itself, as the deny button's action 13
            // supplies, and only dismisses it.
            default:
                v0.f_2 dialog = (v0.f_2) this.target;
                int i4 = ShellConsentActivity.DEFAULT_ID;
                dialog.dismiss();
                return;
        }
    }
}
