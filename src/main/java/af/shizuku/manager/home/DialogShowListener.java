/*
 * Finishes setting up one of three dialogs once it is shown, with mode choosing which: 0 for the
 * ADB discovery dialog, 1 for the pairing dialog, and any other value for a confirm dialog. The
 * host fragment is cast per mode, so a host that does not match its mode throws ClassCastException
 * when the dialog appears. Button work happens in onShow because an AlertDialog only has its
 * buttons after it is shown. Each button listener set here replaces the default handler, which
 * would otherwise dismiss the dialog on click.
 */
package af.shizuku.manager.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import databinding.AdbPairDialogBinding;
import app.shizuku.adbstarter.NsdDiscovery;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow and the type that host is cast to.
     */
    public final int mode;
    public final DialogFragment host;
    public final AlertDialog dialog;

    public DialogShowListener(DialogFragment host, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                {
                    AdbDiscoveryDialogFragment fragment = (AdbDiscoveryDialogFragment) host;
                    NsdDiscovery nsd = fragment.nsdDiscovery;
                    nsd.start();
                    AlertDialog dialog = this.dialog;
                    Context context = dialog.getContext();
                    // Writing a global setting without WRITE_SECURE_SETTINGS throws
                    // SecurityException, so adb_wifi_enabled is set to 1 only when that permission
                    // is held; otherwise the dialog still opens and discovery still runs.
                    if (context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
                        Settings.Global.putInt(context.getContentResolver(), "adb_wifi_enabled", 1);
                    }
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new HomeClickListener(context, 0));
                    androidx.lifecycle.MutableLiveData<Integer> dialogStore = fragment.dialogStore;
                    HomeActionLambda action = new HomeActionLambda(1, fragment);
                    // Observing with the fragment as lifecycle owner ties the observer to the
                    // fragment, so updates stop once the fragment is destroyed.
                    dialogStore.observe(fragment, new ObserverAdapter(action, 0));
                    return;
                }
            case 1:
                {
                    AdbPairingDialogFragment fragment = (AdbPairingDialogFragment) host;
                    AdbPairDialogBinding binding = fragment.binding;
                    TextView textView = binding.pairingCode.getEditText();
                    // getEditText can return null; the watcher is then skipped, and the same null
                    // textView is still handed to the pairing click listener.
                    if (textView != null) {
                        textView.addTextChangedListener(new SearchTextWatcher(0, fragment));
                    }
                    binding.pairingCode.setError(null);
                    AlertDialog dialog = this.dialog;
                    // The positive button starts hidden and is only given its listener here.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new NeutralClickListener(0));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PairingClickListener(0, fragment, textView));
                    // The port observer is bound to the fragment's lifecycle, like the discovery
                    // observer in mode 0.
                    androidx.lifecycle.MutableLiveData<Integer> port = fragment.getViewModel().getPort();
                    // HomeCallback mode 1 gets both the fragment and the dialog, so port changes can update
                    // the dialog.
                    HomeCallback listener = new HomeCallback(1, fragment, dialog);
                    port.observe(fragment, new ObserverAdapter(listener, 1));
                    return;
                }
            default:
                {
                    ConfirmDialogFragment target = (ConfirmDialogFragment) host;
                    this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new HomeClickListener2(5, target));
                    return;
                }
        }
    }
}
