/*
 * Dispatches several UI callbacks through one function object. The constructor fixes a case number
 * and two captured objects, and invoke casts those objects and its argument to the types that case
 * expects. The cases render the ADB pairing dialog's state and port, and refresh the application
 * list and its empty state. They also react to starter output by finishing or showing an error
 * dialog, and sync preference switches and a Compose state with new values. Each call must pass
 * the argument type its case casts to, or a ClassCastException follows; cases 0 to 3 and 5 to 7
 * return Unit, and any other case number returns null.
 */
package af.shizuku.manager.home;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;
import af.shizuku.manager.management.AppDiffCallback;
import af.shizuku.manager.management.ApplicationManagementActivity;
import af.shizuku.manager.management.SectionHeader;
import af.shizuku.manager.management.SwitchRunnable;
import af.shizuku.manager.settings.AppManagementSettingsFragment;
import af.shizuku.manager.starter.FinishListener;
import af.shizuku.manager.starter.ScrollDownRunnable;
import af.shizuku.manager.starter.StartRootFailedException;
import af.shizuku.manager.starter.StarterActivity;
import af.shizuku.manager.starter.StarterCommands;

import adb.AdbKeyStoreException;
import adb.WrongPairingCodeException;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dispatch.TaskRunnable;

import app.service.monitor.ShizukuCrashReporter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLProtocolException;

import dhizuku.AppPreferences;

import ui.recycler.ItemAdapter;

import app.resource.Resource;

import timber.log.Timber;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Holds no mutable state of its own; the three final fields are set once in the constructor and
 * read by invoke on every call.
 */
public final class HomeCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke; only 0 to 3 and 5 to 7 have branches.
     */
    public final int caseIndex;
    /**
     * First captured object, cast per case to the pairing fragment, management activity, starter
     * binding, preference or wrapped callback.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per case to a context, dialog, empty-state view, starter
     * activity, settings fragment, stored checked value or Compose state.
     */
    public final Object extra;

    public HomeCallback(int caseIndex, Object receiver, Object extra) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        // Every case that breaks out of the switch sets it to Unit first.
        Object result = null;
        switch (this.caseIndex) {
            case 0: {
                AdbPairingDialogFragment fragment = (AdbPairingDialogFragment) this.receiver;
                Context context = (Context) this.extra;
                // Case 0 renders the pairing dialog's state. An unexpected HomeStateBase subtype
                // throws NoWhenBranchMatchedException.
                HomeStateBase uiState = (HomeStateBase) input;

                if (uiState instanceof HomeIdleState) {
                    // Idle state — nothing to show
                } else if (uiState instanceof HomeDefaultState) {
                    // Dismissing while allowing state loss lets this run even after the host has
                    // saved its instance state.
                    fragment.dismissAllowingStateLoss();
                } else if (uiState instanceof HomeFailure) {
                    fragment.binding.progress.setVisibility(View.GONE);
                    fragment.binding.status.setVisibility(View.VISIBLE);
                    fragment.binding.status.setText(fragment.getString(R.string.adb_pairing_status_failed));
                    // Only three error types get a specific message; any other failure shows only
                    // the generic failed status set above.
                    Throwable error = ((HomeFailure) uiState).error;
                    if (error instanceof ConnectException) {
                        fragment.binding.port.setError(context.getString(R.string.cannot_connect_port));
                    } else if (error instanceof WrongPairingCodeException) {
                        fragment.binding.pairingCode.setError(context.getString(R.string.paring_code_is_wrong));
                    } else if (error instanceof AdbKeyStoreException) {
                        // A key-store error has no input field to mark, so it shows a long
                        // centered toast instead.
                        Toast toast = Toast.makeText(context, context.getString(R.string.adb_error_key_store), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                AdbPairingDialogFragment fragment = (AdbPairingDialogFragment) this.receiver;
                AlertDialog dialog = (AlertDialog) this.extra;
                Integer port = (Integer) input;
                TextView portText = fragment.binding.port.getEditText();
                // A port of -1 selects the discovery view, which hides the code field and positive
                // button and shows the searching status and neutral button. Any other value,
                // including null, selects the code entry view.
                if (port != null && port == -1) {
                    dialog.setTitle(R.string.dialog_adb_pairing_discovery);
                    fragment.binding.text1.setVisibility(View.VISIBLE);
                    fragment.binding.pairingCode.setVisibility(View.GONE);
                    fragment.binding.progress.setVisibility(View.VISIBLE);
                    fragment.binding.status.setVisibility(View.VISIBLE);
                    fragment.binding.status.setText(fragment.getString(R.string.adb_pairing_searching));
                    if (portText != null) {
                        portText.setText(port.toString());
                    }
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
                } else {
                    dialog.setTitle(R.string.dialog_adb_pairing_title);
                    fragment.binding.text1.setVisibility(View.GONE);
                    fragment.binding.pairingCode.setVisibility(View.VISIBLE);
                    fragment.binding.progress.setVisibility(View.GONE);
                    fragment.binding.status.setVisibility(View.GONE);
                    // A null port leaves the port field's text unchanged.
                    if (portText != null && port != null) {
                        portText.setText(port.toString());
                    }
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 2: {
                ApplicationManagementActivity activity = (ApplicationManagementActivity) this.receiver;
                EmptyStateView emptyState = (EmptyStateView) this.extra;
                Resource resource = (Resource) input;

                // Status class 0 is success and 1 is failure. Class 2 is ignored. Any other class
                // throws NoWhenBranchMatchedException.
                switch (enums.IntHasher.ordinalIndex(resource.status)) {
                    case 0: { // success
                        // Null data is treated exactly like an empty list.
                        List data = (List) resource.data;
                        if (data == null) {
                            data = kotlin.collections.CollectionsKt.emptyList();
                        }

                        ItemAdapter adapter = activity.adapter;
                        ArrayList oldList = adapter.items;
                        ArrayList<Object> newList = new ArrayList<>();

                        // An empty result still yields a one-item list holding a placeholder
                        // object. Otherwise a section header precedes the apps, so two apps give
                        // three items.
                        if (data.isEmpty()) {
                            newList.add(new Object());
                        } else {
                            newList.add(new SectionHeader());
                            newList.addAll(data);
                        }

                        // The diff runs against a copy because the adapter's own list is
                        // overwritten before dispatch; diffing the live list would compare the new
                        // items with themselves.
                        ArrayList diffItems = new ArrayList<>(oldList);
                        DiffUtil.DiffResult diffTask = DiffUtil.calculateDiff(new AppDiffCallback(diffItems, newList));

                        oldList.clear();
                        oldList.addAll(newList);
                        // Updates are dispatched only after the items are replaced, so the
                        // adapter's notifications match its contents.
                        diffTask.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));

                        boolean empty = data.isEmpty();
                        // Exactly one of the empty state and the list is visible.
                        emptyState.setVisibility(!empty ? View.GONE : View.VISIBLE);
                        activity.recyclerView.setVisibility(!empty ? View.VISIBLE : View.GONE);

                        // The animation and hint check run only on the first non-empty load; an
                        // empty first load leaves firstLoad set, so a later load still animates.
                        if (activity.firstLoad && !data.isEmpty()) {
                            activity.firstLoad = false;
                            activity.recyclerView.scheduleLayoutAnimation();

                            // The flag is written before the hint is posted, so the hint is
                            // scheduled at most once per stored preferences.
                            SharedPreferences prefs = activity.getSharedPreferences("app_management_prefs", Context.MODE_PRIVATE);
                            if (!prefs.getBoolean("swipe_hint_shown", false)) {
                                prefs.edit().putBoolean("swipe_hint_shown", true).apply();
                                RecyclerView list = activity.recyclerView;
                                // Posts SwitchRunnable case 1 for the activity on the list's
                                // queue, 500 ms later.
                                list.postDelayed(new SwitchRunnable(1, activity), 500L);
                            }
                        }
                        break;
                    }
                    case 1:
                        // The whole resource goes to TaskRunnable case 1 on the UI thread, and its
                        // error is logged here as well.
                        activity.runOnUiThread(new TaskRunnable(1, activity, resource));
                        Timber.e(resource.error, "load apps failed");
                        break;
                    case 2:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 3: {
                bindings.StarterBinding binding = (bindings.StarterBinding) this.receiver;
                StarterActivity activity = (StarterActivity) this.extra;
                Resource out = (Resource) input;

                // Output arrives as an accumulated StringBuilder; null data leaves the screen
                // unchanged.
                StringBuilder data = (StringBuilder) out.data;
                if (data != null) {
                    CharSequence message = StringsKt.trim((CharSequence) data);
                    if (message != null) {
                        Context appContext = StarterCommands.appContext;
                        // StarterCommands.appContext must be set before output arrives. Without it
                        // this throws IllegalStateException.
                        if (appContext == null) {
                            throw new IllegalStateException("Context not initialized");
                        }
                        // The match is case-sensitive and runs on the trimmed output. Success
                        // takes priority over an error status when both apply.
                        if (StringsKt.contains(message, appContext.getString(R.string.starter_service_started), false)) {
                            // CONFIRM is available from API 30; older releases fall back to the
                            // virtual-key effect.
                            int feedback = Build.VERSION.SDK_INT >= 30 ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.VIRTUAL_KEY;
                            binding.scrollView.performHapticFeedback(feedback);
                            // The isFinishing check keeps later output after success from calling
                            // finish again.
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        } else if (out.status == 2) { // error status
                            // Returning early skips the view changes and dialog on an activity
                            // that is closing, and it also skips the status text update below.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return kotlin.Unit.INSTANCE;
                            }
                            binding.progress.setVisibility(View.GONE);
                            binding.button.setVisibility(View.GONE);
                            Throwable error = out.error;
                            // The first matching type picks the message. Socket timeouts and
                            // refused connections share the port message.
                            int errorRes = error instanceof AdbKeyStoreException ? R.string.adb_error_key_store
                                    : error instanceof StartRootFailedException ? R.string.start_with_root_failed
                                    : error instanceof SocketTimeoutException ? R.string.cannot_connect_port
                                    : error instanceof ConnectException ? R.string.cannot_connect_port
                                    : error instanceof SSLProtocolException ? R.string.adb_pair_required
                                    : error instanceof TimeoutException ? R.string.adb_error_timeout
                                    : 0;
                            // Unrecognized errors, including a null error where every instanceof
                            // is false, fall back to the generic message.
                            if (errorRes == 0) {
                                errorRes = R.string.adb_error_generic;
                            }
                            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
                            dialog.setMessage(errorRes);
                            // OK finishes the activity through FinishListener; the negative retry
                            // button is handled by DialogClickListener case 4 with the binding and
                            // activity.
                            dialog.setPositiveButton(android.R.string.ok, new FinishListener(activity));
                            dialog.setNegativeButton(R.string.starter_retry, new listeners.DialogClickListener(4, binding, activity));
                            dialog.show();
                        }
                        // The status text shows the trimmed output on every non-null update. The
                        // scroll is posted so it runs after the text change is processed.
                        binding.statusText.setText(message);
                        binding.logScroll.post(new ScrollDownRunnable(binding));
                    }
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 5: {
                Preference preference = (Preference) this.receiver;
                AppManagementSettingsFragment fragment = (AppManagementSettingsFragment) this.extra;
                String newValue = (String) input;
                // A blank key, such as an empty or all-space string, unchecks the switch and is
                // not stored. A non-blank key is saved under virustotal_api_key before the switch
                // is checked.
                if (StringsKt.isBlank(newValue)) {
                    ((TwoStatePreference) preference).setChecked(false);
                    Toast.makeText(fragment.requireContext(), R.string.verify_virustotal_key_required, Toast.LENGTH_SHORT).show();
                } else {
                    AppPreferences.preferences.edit().putString("virustotal_api_key", newValue).apply();
                    ((TwoStatePreference) preference).setChecked(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                TwoStatePreference preference = (TwoStatePreference) this.receiver;
                Object originalResult = this.extra;
                Boolean hasApiKey = (Boolean) input;
                // Without an API key the preference keeps its current state; with one it takes the
                // checked value captured in extra.
                if (hasApiKey) {
                    preference.setChecked((Boolean) originalResult);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                kotlin.jvm.functions.Function1 originalCallback = (kotlin.jvm.functions.Function1) this.receiver;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.extra;
                String newValue = (String) input;
                // The Compose state is set first, then the same string is forwarded to the wrapped
                // callback.
                state.setValue(newValue);
                originalCallback.invoke(newValue);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached by every case that breaks with Unit and by case numbers without a branch, which
        // return null.
        return result;
    }
}
