/*
 * Suspend lambda with three behaviours chosen by kind. Kind 0 carries a Boolean and turns adbd TCP
 * listening on port 5555 on or off by writing system properties and restarting adbd, logging under
 * the AdbProxyService tag. Kinds 1 and 2 are predicates over a Recomposer.State or a
 * SharingCommand. invoke always builds a fresh instance through create, moving the value onto it,
 * and runs invokeSuspend once on that copy.
 */
package app.dispatch2;

import app.ui.bridge.CrashReportUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingCommand;

import androidx.compose.runtime.Recomposer;


import kotlin.jvm.functions.Function2;

import coroutine.ArityLambdaSimple;


import mathutil.MathUtils;

import app.shizuku.api.ShizukuPermissions;

import com.topjohnwu.superuser.internal.MainShell;


import timber.log.Timber;

import kotlin.Unit;

import kotlin.ResultKt;

public final class AdbTcpModeSuspend extends ArityLambdaSimple implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction: the two-argument constructor always gives 0, and the three-argument
     * one takes kind from the caller.
     */
    public final int kind;
    /**
     * For kind 0, the Boolean passed to the constructor; for kinds 1 and 2, the state or command
     * that create stores on the new instance before invokeSuspend reads it.
     */
    public Object value;

    public AdbTcpModeSuspend(Object value, Continuation cont) {
        super(2, cont);
        this.kind = 0;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        // Kind 0 copies the captured Boolean and ignores the value argument, which is the
        // coroutine scope there. Kinds 1 and 2 store the argument so invokeSuspend can test it.
        switch (kind) {
            case 0:
                return new AdbTcpModeSuspend(this.value, completion);
            case 1:
                AdbTcpModeSuspend adbTcpModeSuspend = new AdbTcpModeSuspend(2, completion, 1);
                adbTcpModeSuspend.value = value;
                return adbTcpModeSuspend;
            default:
                AdbTcpModeSuspend adbTcpModeSuspend2 = new AdbTcpModeSuspend(2, completion, 2);
                adbTcpModeSuspend2.value = value;
                return adbTcpModeSuspend2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The result of invokeSuspend is dropped and Unit returned, because kind 0 only
                // has side effects.
                AdbTcpModeSuspend continuation = (AdbTcpModeSuspend) this.create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            case 1:
                Recomposer.State runState = (Recomposer.State) p1;
                Continuation continuation2 = (Continuation) p2;
                // Unlike kind 0, kinds 1 and 2 return the Boolean produced by invokeSuspend to the
                // caller.
                return ((AdbTcpModeSuspend) this.create(runState, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                SharingCommand state = (SharingCommand) p1;
                Continuation continuation3 = (Continuation) p2;
                return ((AdbTcpModeSuspend) this.create(state, continuation3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // result starts true and matters only for kinds 1 and 2; kind 0 returns Unit directly from
        // inside its branch.
        int $kind = this.kind;
        boolean result = true;
        switch ($kind) {
            case 0:
                // throwOnFailure rethrows if the resumed value holds a failure, so no property is
                // written after a failed resume.
                ResultKt.throwOnFailure(o);
                boolean enabled = (Boolean) this.value;
                if (enabled) {
                    final int DEFAULT_PORT = 5555;
                    // If ShizukuPermissions.isServiceRunning is false and r() on MainShell.get()
                    // is also false, a warning is logged and Unit returned before any command
                    // runs.
                    if (!ShizukuPermissions.isServiceRunning()
                            && !MainShell.get().r()) {
                        Timber.tag("AdbProxyService");
                        Timber.w("Shizuku service is not running and no root - cannot enable adbd TCP mode");
                        return Unit.INSTANCE;
                    }
                    // Any exception from runCommand is caught and logged as an error, so the
                    // coroutine still completes normally with Unit.
                    try {
                        // Enable adbd TCP mode
                        CrashReportUtils.runCommand(new String[]{"setprop", "service.adb.tcp.port", String.valueOf(DEFAULT_PORT)});
                        CrashReportUtils.runCommand(new String[]{"setprop", "persist.adb.tcp.port", String.valueOf(DEFAULT_PORT)});
                        
                        // Try restarting adbd through init first
                        boolean restarted = CrashReportUtils.runCommand(new String[]{"setprop", "ctl.restart", "adbd"});

                        // The legacy path runs when ctl.restart reports false or
                        // needsLegacyRestart returns true. If stop adbd reports false, start is
                        // skipped and pkill is tried instead.
                        if (!restarted || MathUtils.needsLegacyRestart()) {
                            // Fall back to the legacy port property and a direct adbd restart
                            CrashReportUtils.runCommand(new String[]{"setprop", "adb.network.port", String.valueOf(DEFAULT_PORT)});
                            boolean stopped = CrashReportUtils.runCommand(new String[]{"stop", "adbd"});
                            if (stopped) {
                                CrashReportUtils.runCommand(new String[]{"start", "adbd"});
                            } else {
                                CrashReportUtils.runCommand(new String[]{"pkill", "adbd"});
                            }
                        }
                        
                        Timber.tag("AdbProxyService");
                        Timber.i("adbd TCP mode enabled on port " + DEFAULT_PORT);
                    } catch (Exception e) {
                        Timber.tag("AdbProxyService");
                        Timber.e(e, "Failed to enable adbd TCP mode");
                    }
                } else {
                    if (!ShizukuPermissions.isServiceRunning()
                            && !MainShell.get().r()) {
                        Timber.tag("AdbProxyService");
                        Timber.w("Shizuku service is not running and no root - cannot disable adbd TCP mode");
                        return Unit.INSTANCE;
                    }
                    try {
                        // Disable adbd TCP mode
                        CrashReportUtils.runCommand(new String[]{"setprop", "service.adb.tcp.port", "-1"});
                        CrashReportUtils.runCommand(new String[]{"setprop", "persist.adb.tcp.port", ""});
                        boolean restarted = CrashReportUtils.runCommand(new String[]{"setprop", "ctl.restart", "adbd"});
                        if (!restarted) {
                            CrashReportUtils.runCommand(new String[]{"stop", "adbd"});
                            CrashReportUtils.runCommand(new String[]{"start", "adbd"});
                        }
                        Timber.tag("AdbProxyService");
                        Timber.i("adbd TCP mode disabled");
                    } catch (Exception e) {
                        Timber.tag("AdbProxyService");
                        Timber.e(e, "Failed to disable adbd TCP mode");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(o);
                // True only when the stored state is ShutDown; every other recomposer state yields
                // false.
                if ((Recomposer.State) this.value != Recomposer.State.ShutDown) {
                    result = false;
                }
                break;
            default:
                ResultKt.throwOnFailure(o);
                // False only for START; every other sharing command yields true.
                if ((SharingCommand) this.value == SharingCommand.START) {
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Used for kinds 1 and 2; value stays null until create assigns it on the new instance.
     */
    public AdbTcpModeSuspend(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }
}
