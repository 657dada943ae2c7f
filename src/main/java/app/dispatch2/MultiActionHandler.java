package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.home.HomeDeferredAction;
import af.shizuku.manager.settings.BehaviorSettingsFragment;
import af.shizuku.manager.settings.HomeLayoutSimulatorPreference;
import af.shizuku.manager.settings.PersonalizationSettingsFragment;
import af.shizuku.manager.settings.RootIntegrationSettingsFragment;
import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import alerts.DialogHolder;
import app.dispatch.ViewRecycler;
import app.ipc.TaskRunnable;
import app.snippets.DialogClickListener;
import app.snippets.DispatchTask;
import app.snippets.ScriptDialogListener;
import async.ObservableResult;
import async.TaskCompletion;
import async.TaskStarter;
import binding.LongPressPageBinding;
import callbacks.UnitAction;
import controller.DialogParams;
import dhizuku.AppPreferences;
import dialogs.DialogBuilder;
import futures.FlagSetter;
import futures.InlineExecutor;
import helpers.MathUtils;
import parsing.NumberParser;
import prefs.ChangeListener;
import prefs.ClickListener;
import textfield.ToggleCallback;
import timing.Clock;
import ui.Snackbars;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.p6_2;
import io.sentry.r6_2;
import io.sentry.s6_2;
import io.sentry.t6_2;
import io.sentry.v6_2;
import io.sentry.w3_2;
import io.sentry.x3_2;
import io.sentry.y4_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One object serves several unrelated callbacks, and each callback casts owner, payload and target
 * to its own fixed types. Only onPreferenceChange reads mode, so the constructor arguments must
 * match the types of the callback that will actually be invoked, or the cast throws
 * ClassCastException.
 */
public final class MultiActionHandler implements ChangeListener, ClickListener, TaskStarter, w3_2, v6_2, x3_2 {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object target;

    public MultiActionHandler(final Object owner, final Object payload, final Object target, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    // Handler for RootIntegrationSettingsFragment
    public MultiActionHandler(final Context context, final RootIntegrationSettingsFragment rootIntegrationSettingsFragment, final EditTextPreference editTextPreference) {
        this.mode = 2;
        this.payload = context;
        this.owner = rootIntegrationSettingsFragment;
        this.target = editTextPreference;
    }

    @Override
    public void b(final s6_2 session) {
        final ViewRecycler viewRecycler = (ViewRecycler)this.owner;
        final y4_2 event = (y4_2)this.payload;
        final io.sentry.i0_2 hint = (io.sentry.i0_2)this.target;
        // A null session is only logged at INFO; the event itself is left untouched.
        if (session != null) {
            final io.sentry.protocol.v_2 crashInfo = event.e();
            r6_2 crashStatus;
            if (crashInfo != null) {
                crashStatus = r6_2.Crashed;
            }
            else {
                crashStatus = null;
            }
            boolean crashedOrErrored;
            // Errored is true either for a crash (event.e() present) or when event.f() reports it,
            // so an event can be errored without being Crashed.
            if (r6_2.Crashed == crashStatus || event.f()) {
                crashedOrErrored = true;
            }
            else {
                crashedOrErrored = false;
            }
            String userAgent;
            if (event.g != null && event.g.i != null && event.g.i.containsKey("user-agent")) {
                userAgent = (String)event.g.i.get("user-agent");
            }
            else {
                userAgent = null;
            }
            // An abnormal-exit hint overrides the crash status
            r6_2 status = crashStatus;
            String abnormalReason = null;
            final Object sdkHint = MathUtils.extractSdkHint(hint);
            // An abnormal-exit hint replaces a Crashed or null status with Abnormal and supplies
            // the reason passed to the session.
            if (sdkHint instanceof io.sentry.hints.a_2) {
                abnormalReason = ((io.sentry.hints.a_2)sdkHint).e();
                status = r6_2.Abnormal;
            }
            // The session is stamped with the current time only when d reports an update and the
            // session's status afterwards is not Ok.
            if (session.d(status, userAgent, crashedOrErrored, abnormalReason) && session.j != r6_2.Ok) {
                session.b(Clock.now());
            }
        }
        else {
            ((SentryOptions)viewRecycler.options).getLogger().log(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    @Override
    public void e(final io.sentry.l1_2 current) {
        final io.sentry.android.core.internal.gestures.g gestureListener = (io.sentry.android.core.internal.gestures.g)this.owner;
        final io.sentry.z0_2 scope = (io.sentry.z0_2)this.payload;
        final io.sentry.l1_2 transaction = (io.sentry.l1_2)this.target;
        // A transaction is bound only when the scope holds none; an existing one is never
        // replaced, only logged at DEBUG.
        if (current == null) {
            scope.F(transaction);
            return;
        }
        gestureListener.c.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
    }

    @Override
    public void g(final t6_2 span) {
        final p6_2 tracer = (p6_2)this.owner;
        final v6_2 callback = (v6_2)this.payload;
        final AtomicReference atomicReference = (AtomicReference)this.target;
        // The wrapped callback runs first, before any frame metrics are recorded.
        if (callback != null) {
            callback.g(span);
        }
        final io.sentry.android.core.e_2 frameTracking = tracer.r.i;
        if (frameTracking != null) {
            final ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration)frameTracking.d;
            final WeakReference weakReference = (WeakReference)frameTracking.e;
            final String activityName = (String)frameTracking.f;
            final Activity activity = (Activity)weakReference.get();
            if (activity != null) {
                final LongPressPageBinding tracker = integration.t;
                final io.sentry.protocol.w_2 transactionId = tracer.a;
                // The lock token is closed on both the normal and the exception path. On failure a
                // close error is attached as suppressed, so the original throwable is still the
                // one rethrown.
                final io.sentry.s_2 lockToken = ((io.sentry.util.a_2)tracker.lock).a();
                try {
                    if (tracker.isAvailable()) {
                        tracker.runSafely(new io.sentry.android.core.b_2(tracker, activity, 1), null);
                        // Removing the start snapshot means each activity's counts are used once;
                        // a second finish for the same activity finds nothing and records no diff.
                        final io.sentry.android.core.c startCounts = (io.sentry.android.core.c)((WeakHashMap)tracker.activityCounts).remove(activity);
                        io.sentry.android.core.c diff;
                        if (startCounts == null) {
                            diff = null;
                        }
                        else {
                            final io.sentry.android.core.c endCounts = tracker.currentCounts();
                            if (endCounts == null) {
                                diff = null;
                            }
                            else {
                                // Counts are the end snapshot minus the start snapshot, e.g. start
                                // (100, 5, 1) and end (160, 8, 1) give total 60, slow 3, frozen 0.
                                diff = new io.sentry.android.core.c(endCounts.a - startCounts.a, endCounts.b - startCounts.b, endCounts.c - startCounts.c);
                            }
                        }
                        if (diff != null) {
                            final int frozen = diff.c;
                            final int slow = diff.b;
                            final int total = diff.a;
                            // An all-zero diff stores nothing, so a transaction with no frame
                            // activity gets no frame measurements.
                            if (total != 0 || slow != 0 || frozen != 0) {
                                final io.sentry.protocol.m_2 totalValue = new io.sentry.protocol.m_2(Integer.valueOf(total), "none");
                                final io.sentry.protocol.m_2 slowValue = new io.sentry.protocol.m_2(Integer.valueOf(slow), "none");
                                final io.sentry.protocol.m_2 frozenValue = new io.sentry.protocol.m_2(Integer.valueOf(frozen), "none");
                                final HashMap hashMap = new HashMap();
                                hashMap.put("frames_total", totalValue);
                                hashMap.put("frames_slow", slowValue);
                                hashMap.put("frames_frozen", frozenValue);
                                ((ConcurrentHashMap)tracker.measurementsById).put(transactionId, hashMap);
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    try {
                        lockToken.close();
                    }
                    catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                lockToken.close();
            }
            else {
                final SentryOptions options = integration.g_2;
                if (options != null) {
                    options.getLogger().log(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", activityName);
                }
            }
        }
        final io.sentry.l_2 collector = tracer.q;
        // Without a collector the reference keeps whatever value it already held.
        if (collector != null) {
            atomicReference.set(collector.h(tracer));
        }
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        switch (this.mode) {
            default: {
                final Set set = (Set)this.owner;
                final String key = (String)this.payload;
                final ShizukuPlusSettingsFragment shizukuPlusSettingsFragment = (ShizukuPlusSettingsFragment)this.target;
                // Any non-Boolean value counts as disabled.
                final Boolean checked = (o instanceof Boolean) ? ((Boolean)o) : null;
                final boolean enabled = checked != null && (boolean)checked;
                // Experimental options need confirmation before being enabled
                if (enabled && set.contains(key)) {
                    final ToggleCallback toggleCallback = new ToggleCallback(4, shizukuPlusSettingsFragment, key);
                    final Context context = shizukuPlusSettingsFragment.getContext();
                    if (context != null) {
                        final DialogBuilder dialogBuilder = new DialogBuilder(context);
                        dialogBuilder.setTitle(R.string.settings_experimental_warning_title);
                        dialogBuilder.setMessage(R.string.settings_experimental_warning_message);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new ScriptDialogListener(shizukuPlusSettingsFragment, key, toggleCallback, 3));
                        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        dialogBuilder.show();
                    }
                    return false;
                }
                final SharedPreferences preferences = shizukuPlusSettingsFragment.preferenceManager.getSharedPreferences();
                if (preferences != null) {
                    final SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        final SharedPreferences.Editor updated = editor.putBoolean(key, enabled);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                shizukuPlusSettingsFragment.onToggleChanged(key, enabled);
                AppPreferences.notifyChanged();
                // The value is written by hand above, and returning true also lets the preference
                // update its own state.
                return true;
            }
            case 1: {
                final PersonalizationSettingsFragment personalizationSettingsFragment = (PersonalizationSettingsFragment)this.owner;
                final String key = (String)this.payload;
                final HomeLayoutSimulatorPreference homeLayoutSimulatorPreference = (HomeLayoutSimulatorPreference)this.target;
                // Non-Boolean values are not stored, yet the change is still accepted.
                if (o instanceof Boolean) {
                    final SharedPreferences preferences = personalizationSettingsFragment.preferenceManager.getSharedPreferences();
                    if (preferences != null) {
                        final SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            final SharedPreferences.Editor updated = editor.putBoolean(key, (boolean)o);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    if (homeLayoutSimulatorPreference != null) {
                        homeLayoutSimulatorPreference.C(false);
                        homeLayoutSimulatorPreference.C(true);
                    }
                }
                return true;
            }
            case 0: {
                final BehaviorSettingsFragment fragment = (BehaviorSettingsFragment)this.owner;
                final Context context = (Context)this.payload;
                final EditTextPreference editTextPreference = (EditTextPreference)this.target;
                final String text = (o instanceof String) ? ((String)o) : null;
                // Null or non-numeric text skips the range check and falls back to port 5555
                // below. For example "70000" is rejected with a snackbar, while "abc" saves 5555.
                final Integer intOrNull = (text == null) ? null : NumberParser.parseInt(text);
                boolean result = false;
                if (intOrNull != null) {
                    final int intValue = intOrNull;
                    // Valid TCP ports are 1..65535
                    final qc.d_2 intRange = new qc.d_2(1, 65535, 1);
                    if (intValue < 1 || intValue > intRange.e) {
                        Snackbars.show(context, fragment.requireView(), context.getString(R.string.snackbar_invalid_port), 0, null, null, 120);
                        return result;
                    }
                }
                final HomeDeferredAction homeDeferredAction = new HomeDeferredAction(intOrNull, editTextPreference, fragment, 1);
                fragment.applyIntPreference("tcp_port", (intOrNull != null) ? intOrNull : 5555, new DispatchTask(10, homeDeferredAction));
                // The change is always refused here, so the framework never writes the raw text;
                // the stored value and the field are left to applyIntPreference and the deferred
                // action.
                result = false;
                return result;
            }
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final Context context = (Context)this.payload;
        final RootIntegrationSettingsFragment rootIntegrationSettingsFragment = (RootIntegrationSettingsFragment)this.owner;
        final EditTextPreference editTextPreference = (EditTextPreference)this.target;
        // labels and paths are parallel arrays of equal length, and the listener picks by index,
        // so both must keep the same order. The empty path means auto-detect and "custom" asks for
        // a user-entered path.
        final String[] labels = { "Default (Auto-detect)", "/system/bin/su (Standard AOSP)", "/system/xbin/su (SuperSU Legacy)", "/sbin/su (Magisk/Custom ROMs)", "/data/adb/ksu/bin/su (KernelSU)", "/data/adb/ap/bin/su (APatch)", "Custom Path..." };
        final String[] paths = { "", "/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/adb/ksu/bin/su", "/data/adb/ap/bin/su", "custom" };
        final DialogHolder builder = new DialogBuilder(context);
        final DialogParams params = builder.params;
        params.title = "Select SU Path Preset";
        params.items = labels;
        params.listener = new DialogClickListener(paths, rootIntegrationSettingsFragment, editTextPreference, context, labels);
        builder.show();
        return true;
    }

    @Override
    public Object runTask(final TaskCompletion completion) {
        final Executor executor = (Executor)this.owner;
        final String label = (String)this.payload;
        final UnitAction unitAction = (UnitAction)this.target;
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final FlagSetter flagSetter = new FlagSetter(atomicBoolean, 0);
        final ObservableResult cancellation = completion.cancellation;
        // The cancellation listener runs inline and only sets the flag. It is registered before
        // the task is queued, so a cancel that arrives before the runnable starts is still seen.
        if (cancellation != null) {
            cancellation.addListener(flagSetter, InlineExecutor.INSTANCE);
        }
        executor.execute(new TaskRunnable(atomicBoolean, completion, unitAction, 2));
        // The label is returned at once as the task's identifier; the work itself finishes later
        // through completion.
        return label;
    }
}
