/*
 * Base class for the settings screens: it points preference storage at the device-protected
 * "settings" file, styles the preference list, and provides helpers that gate a setting change
 * behind a restart warning or a permission check. Subclasses inflate their screen through
 * onCreatePreferencesScreen and may supply a title through getScreenTitle, which onResume pushes
 * to a hosting SettingsActivity. Dialogs opened with showTrackedDialog are kept in a shared list
 * so that onDestroyView can dismiss them. Whether a restart is needed is decided by comparing the
 * requested value with the TCP port that ShizukuStatus reports as active.
 */
package af.shizuku.manager.settings;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ManagementCallbacks;
import af.shizuku.manager.receiver.NotifCancelReceiver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import dhizuku.AppPreferences;
import runnables.KeyedRunnable;
import app.snippets.TaskCoroutine;
import app.shizuku.support.IconHelper;
import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;
import tweaks.RecyclerViewTweaks;
import app.dispatch2.CategoryHeaderDecoration;
import widget.CopyCommandListener;
import app.dispatch2.InsetPaddingListener;

import java.util.ArrayList;

public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Registered in onCreatePreferences, which runs while the fragment is being created, so it is
     * registered before the fragment is started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    public CompletableDeferred<Object> actionHelper;

    /**
     * Filled only by showTrackedDialog; onDestroyView dismisses and empties it so no dialog
     * outlives the view it was opened from.
     */
    public final ArrayList<Dialog> dialogs = new ArrayList<>();

    @Override
    public final void onDestroyView() {
        int size = dialogs.size();
        for (int i = 0; i < size; i++) {
            var dialog = dialogs.get(i);
            if (dialog.isShowing()) dialog.dismiss();
        }
        // The list is emptied before the superclass call so it holds no dialogs from a destroyed
        // view.
        dialogs.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default getScreenTitle returns null, which leaves the toolbar title unchanged.
        var title = getScreenTitle();
        if (title != null) {
            var host = getActivity();
            // The title is set only when the host is a SettingsActivity; other hosts ignore it.
            if (host instanceof SettingsActivity) {
                ((SettingsActivity) host).toolbarTitle.setValue(title.toString());
            }
        }
        // Scroll to the preference named by the one-shot "highlight_key" argument,
        // then drop the key so it is not applied again.
        Bundle arguments = getArguments();
        String highlight = arguments != null ? arguments.getString("highlight_key") : null;
        if (highlight != null && !highlight.isEmpty()) {
            View listView = getListView();
            if (listView != null) {
                // Posting queues the work on the list view's message queue, so it runs after the
                // current pass rather than before the rows exist.
                listView.post(new KeyedRunnable(7, this, highlight));
            }
            // The key is removed even if the list view was null, so a later resume never applies
            // it.
            if (arguments != null) arguments.remove("highlight_key");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A zero height and a null drawable together turn off the preference list's default
        // dividers.
        setDividerHeight(0);
        setDivider(null);
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        var manager = getPreferenceManager();
        // Device-protected storage and the name "settings" choose the file behind every
        // preference; both must be set before the subclass inflates its screen, which is why they
        // come first.
        manager.setStorageDeviceProtected();
        manager.setSharedPreferencesName("settings");
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ManagementCallbacks(6, this));
        // The subclass inflates its XML here; icons can only be applied after this, once a screen
        // exists.
        onCreatePreferencesScreen(str);
        var pref = getPreferenceScreen();
        if (pref != null) {
            // Skipped when the subclass set no screen.
            IconHelper.applyIconsToPreferences(requireContext(), pref,
                IconHelper.getIconStyle(), IconHelper.getIconColorMode());
        }
    }

    @Override
    public final RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        var recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState);

        var context = recyclerView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Density converts dp to pixels with truncation; on a 2.75 density screen 16dp gives 44
        // and 8dp gives 22, so each side gets 66 pixels.
        int sidePadding = (int) (16 * density);
        int crossPadding = (int) (8 * density);
        recyclerView.setLayoutTransition(null);

        var animator = new DefaultItemAnimator();
        // With change animations off, a row that rebinds after a value change is redrawn in place
        // instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setItemAnimator(animator);

        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        int totalPadding = sidePadding + crossPadding;
        recyclerView.setPadding(totalPadding, 0, totalPadding, 0);
        // Not clipping to padding lets rows scroll through the side padding area.
        recyclerView.setClipToPadding(false);

        // Add category header decoration
        recyclerView.addItemDecoration(new CategoryHeaderDecoration(context));

        // Apply window insets as padding
        InsetPaddingListener insets = new InsetPaddingListener(recyclerView, sidePadding, crossPadding);
        // The listener gets both base paddings so window insets are applied on top of them.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, insets);

        RecyclerViewTweaks.apply(recyclerView);

        return recyclerView;
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Every preference click plays a keyboard-tap haptic before the default handling.
        requireView().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        return super.onPreferenceTreeClick(preference);
    }

    public CharSequence getScreenTitle() {
        return null;
    }

    public abstract void onCreatePreferencesScreen(String rootKey);

    /**
     * Returns a restart icon drawable if changing the specified setting requires a service restart,
     * or null if no restart is required.
     *
     * @param key Preference key being changed
     * @return Tinted restart icon drawable, or null
     */
    public final Drawable getRestartIcon(String key) {
        // A null value makes isRestartRequired use the saved setting instead of a pending one.
        if (!isRestartRequired(key, null)) {
            return null;
        }
        var icon = requireContext().getDrawable(R.drawable.ic_server_restart);
        var typedValue = new TypedValue();
        // Resolves the theme's colorOnSurfaceVariant; typedValue.data then holds the color used as
        // the tint.
        requireContext().getTheme().resolveAttribute(R.attr.colorOnSurfaceVariant, typedValue, true);
        if (icon != null) {
            // Mutating gives this drawable its own state, so the tint does not spread to other
            // uses of the same resource.
            var mutated = icon.mutate();
            if (mutated != null) {
                mutated.setTint(typedValue.data);
            }
        }
        return icon;
    }

    /**
     * Applies a setting change, warning the user first if a service restart is required.
     * If the service is not running when the setting changes, no warning is shown.
     *
     * @param key Preference key being changed
     * @param newValue New value being set (boolean for toggles)
     * @param applyChange Action to execute when user confirms or no warning needed
     */
    public final void applySettingChange(
        String key,
        Object newValue,
        Function0 applyChange
    ) {
        var context = requireContext();
        // The warning is shown only when the service is running and the change would need a
        // restart; otherwise the change applies at once.
        if (ShellResults.isServiceRunning() && isRestartRequired(key, newValue)) {
            var msg = new StringBuilder();
            msg.append(context.getString(R.string.settings_restart_dialog_message));
            // Only tcp_mode gets the extra Wi-Fi line appended to the message.
            if (key.equals("tcp_mode")) {
                msg.append(context.getString(R.string.settings_restart_dialog_message_wifi_required));
            }
            var builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.settings_restart_dialog_title);
            // The message is parsed as HTML in legacy mode, so the string resources may carry
            // markup.
            Spanned message = HtmlCompat.fromHtml(msg.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            builder.setMessage(message);
            // Confirming applies the change and then sends the broadcast to NotifCancelReceiver,
            // the same steps as the no-warning path; Cancel leaves the change unapplied.
            builder.setPositiveButton(android.R.string.ok, (d, w) -> {
                applyChange.invoke();
                context.sendBroadcast(new Intent(context, NotifCancelReceiver.class));
            });
            builder.setNegativeButton(android.R.string.cancel, null);
            // Tracked so the dialog is dismissed if the view is destroyed while it is open.
            showTrackedDialog(builder);
        } else {
            applyChange.invoke();
            context.sendBroadcast(new Intent(context, NotifCancelReceiver.class));
        }
    }

    /** An int setting's change (the TCP port): applied as applySettingChange does, with the restart warning when needed. */
    public final void applyIntPreference(String key, int value, Function0 applyChange) {
        // The int is boxed to Integer, which is the type the tcp_port branch of isRestartRequired
        // reads.
        applySettingChange(key, value, applyChange);
    }

    public static boolean isRestartRequired(String key, Object newValue) {
        // A value above zero is treated as the service listening on TCP at that port.
        int status = ShizukuStatus.getActiveTcpPort();
        switch (key) {
            case "tcp_mode": {
                // Restart is required when the requested mode differs from the running one
                boolean value;
                if (newValue instanceof Boolean)
                    value = (Boolean) newValue;
                else
                    value = AppPreferences.isTcpMode();
                // Example: active port 5555 and requested false gives true; port 0 and requested
                // true gives true; port 5555 and requested true gives false.
                return (status > 0) != (value);
            }
            case "tcp_port": {
                // If service is running, restart is required only when the value differs
                int value;
                if (newValue instanceof Integer)
                    value = (Integer) newValue;
                else
                    value = AppPreferences.getTcpPort();
                // Example: active 5555 and new 5556 gives true; active 5555 and new 5555 gives
                // false; active 0 always gives false.
                return status > 0 && status != value;
            }
            // These two keys always need a restart, whatever the value.
            case "custom_api_enabled":
            case "dhizuku_mode": {
                return true;
            }
        }
        // Every other key needs no restart.
        return false;
    }

    public final void ensureBatteryOptimizationDisabled(
        Function1 callback,
        boolean newState
    ) {
        var context = requireContext();
        if (newState) {
            var pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The coroutine path is taken only when enabling, the app is not exempt from battery
            // optimizations, and ShizukuStatus does not allow skipping the check.
            if (!pm.isIgnoringBatteryOptimizations(context.getPackageName()) &&
                    !ShizukuStatus.canSkipBatteryOptimization()) {
                var lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                // The callback is handed to TaskCoroutine in the fragment's lifecycle scope and is
                // not called here.
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine(
                        callback,
                        this,
                        context,
                        null,
                        7));
                // Returning keeps the immediate TRUE below from also firing.
                return;
            }
        }
        // Turning the option off or already being exempt passes TRUE at once.
        callback.invoke(Boolean.TRUE);
    }

    public final void ensureSecureSettingsPermission(
        Function1 callback,
        boolean newState
    ) {
        var context = requireContext();
        // TRUE passes at once when turning the option off, when the permission is held, or when
        // ShizukuStatus allows skipping.
        if (!newState || context.checkSelfPermission(
                "android.permission.WRITE_SECURE_SETTINGS") ==
                PackageManager.PERMISSION_GRANTED ||
                ShizukuStatus.canSkipSecureSettingsPermission()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // The command grants WRITE_SECURE_SETTINGS to this package from an adb shell and is shown
        // to the user in the message.
        var command = "adb shell pm grant " + context.getPackageName() +
            " android.permission.WRITE_SECURE_SETTINGS";
        var builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.wadb_permission_error_notification_title);
        builder.setMessage(context.getString(
                R.string.dialog_adb_pairing_accessibility_permission,
                "WRITE_SECURE_SETTINGS", command));
        builder.setPositiveButton(R.string.home_adb_dialog_view_command_copy_button,
                new CopyCommandListener(1, context, command));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
        // FALSE is passed right after the dialog appears, without waiting for the user's choice.
        callback.invoke(Boolean.FALSE);
    }

    public final void showTrackedDialog(MaterialAlertDialogBuilder builder) {
        Dialog dialog = builder.show();
        dialogs.add(dialog);
        // The dismiss listener is attached after show, to the dialog that was added to the list.
        dialog.setOnDismissListener(new app.dispatch2.DismissDispatcher(this, dialog, 0));
    }
}
