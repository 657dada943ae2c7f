/*
 * Routes one-argument callbacks by kind. The branches are a state reducer that applies a captured
 * exception, a port handler that leaves the discovery dialog for StarterActivity, a toggle for the
 * pairing dialog's busy UI, a dark-theme setter, and a hidden-card toggle for the home adapter.
 * Each branch uses only its argument and the target captured in the constructor. Every branch
 * except the reducer returns Unit.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.starter.StarterActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LiveData;

import databinding.AdbPairDialogBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dhizuku.AppPreferences;
import state.EditModeState;
import app.shizuku.compat.CompatUtils;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Set;

/**
 * One Function1 that branches on kind. The type of target is fixed per kind: an Exception for 0,
 * AdbDiscoveryDialogFragment for 1, AdbPairingDialogFragment for 2, MutableState for 3 and
 * HomeCardAdapter for any other kind (kind 4, ItemTouchHelper's start of a drag, is in left-out/).
 * A mismatched pair throws ClassCastException.
 */
public final class HomeActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public HomeActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        final Object captured = this.target;
        switch (i) {
            case 0:
                // The argument is the current HomeState; the return value is the state produced
                // from it together with the captured exception.
                return HomeViewModel.reduceWithError((Exception) captured, (HomeState) value);
            case 1:
                Integer port = (Integer) value;
                AdbDiscoveryDialogFragment discoveryFragment = (AdbDiscoveryDialogFragment) captured;
                // Only ports from 1 to 65535 are acted on; 0, negative values and larger values
                // return without changing anything, which leaves the dialog open. For a valid port
                // such as 5555, the fragment's observers are first detached from dialogStore so
                // later values no longer reach them, then StarterActivity starts with the port
                // extra.
                if (port.intValue() <= 65535 && port.intValue() >= 1) {
                    LiveData store = discoveryFragment.dialogStore;
                    store.removeObservers(discoveryFragment);
                    Intent intent = new Intent(discoveryFragment.getContext(), StarterActivity.class);
                    int intValue = port.intValue();
                    intent.putExtra("af.shizuku.manager.extra.PORT", intValue);
                    discoveryFragment.requireContext().startActivity(intent);
                    // dismissAllowingStateLoss lets the dismissal go through even if the
                    // fragment's state has already been saved.
                    discoveryFragment.dismissAllowingStateLoss();
                    return unit;
                }
                return unit;
            case 2:
                AdbPairingDialogFragment pairingFragment = (AdbPairingDialogFragment) captured;
                Boolean pairing = (Boolean) value;
                AdbPairDialogBinding binding1 = pairingFragment.binding;
                ((LinearProgressIndicator) binding1.progress).setVisibility(pairing.booleanValue() ? 0 : 8);
                AdbPairDialogBinding binding2 = pairingFragment.binding;
                ((TextView) binding2.status).setVisibility(pairing.booleanValue() ? 0 : 8);
                if (pairing.booleanValue()) {
                    AdbPairDialogBinding binding3 = pairingFragment.binding;
                    ((TextView) binding3.status).setText(pairingFragment.getString(R.string.adb_pairing_status_pairing));
                    AdbPairDialogBinding binding4 = pairingFragment.binding;
                    ((TextInputLayout) binding4.pairingCode).setEnabled(false);
                    // getDialog is null when no dialog exists yet, and getButton can return null
                    // before the dialog is shown, so both lookups are checked.
                    AlertDialog dialog = (AlertDialog) pairingFragment.getDialog();
                    if (dialog != null) {
                        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (positiveButton != null) {
                            positiveButton.setEnabled(false);
                        }
                    }
                } else {
                    AdbPairDialogBinding binding5 = pairingFragment.binding;
                    ((TextInputLayout) binding5.pairingCode).setEnabled(true);
                    AlertDialog dialog2 = (AlertDialog) pairingFragment.getDialog();
                    if (dialog2 != null) {
                        View positiveButton2 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (positiveButton2 != null) {
                            positiveButton2.setEnabled(true);
                        }
                    }
                }
                return unit;
            case 3:
                Boolean isDark = (Boolean) value;
                MutableState darkState = (MutableState) captured;
                darkState.setValue(isDark);
                return unit;
            default:
                HomeCardAdapter adapter = (HomeCardAdapter) captured;
                // The argument is a card id, stored as its decimal string. It is toggled in a
                // mutable copy of the hidden set: with {"7","9"} hidden, id 7 leaves {"9"}, and id
                // 3 gives {"3","7","9"}.
                long longValue = ((Long) value).longValue();
                Set<String> hiddenCards = CollectionsKt.toMutableSet((Iterable<String>) AppPreferences.getHiddenCards());
                if (hiddenCards.contains(String.valueOf(longValue))) {
                    hiddenCards.remove(String.valueOf(longValue));
                } else {
                    hiddenCards.add(String.valueOf(longValue));
                }
                SharedPreferences prefs = AppPreferences.preferences;
                // With preferences not yet initialized the write is skipped, but the edit-mode
                // reset and the refresh below still run.
                if (prefs != null) {
                    prefs.edit().putStringSet("hidden_home_cards", hiddenCards).apply();
                }
                // Any toggle ends edit mode: the shared flag is cleared before the registered
                // handler runs, and the adapter is refreshed last.
                if (CompatUtils.editModeActive) {
                    CompatUtils.editModeActive = false;
                    Function0 action = EditModeState.actionHandler;
                    if (action != null) {
                        action.invoke();
                    }
                }
                adapter.refreshCards();
                return unit;
        }
    }
}
