/*
 * Small suspend blocks, indexed by kind, that query or adjust the privileged service and app
 * state. Kinds 0 to 4 return a value to the caller of invoke: kind 0 the exit code of a
 * device_config command, kind 1 the Choreographer instance, and kinds 2 to 4 a Boolean check.
 * Kinds 5 to 7 return Unit, with 6 trimming the activity log table. invoke builds a fresh instance
 * through create, always with arity 2, and runs its body.
 */
package app.dispatch2;

import af.shizuku.manager.database.ActivityLogDao;

import android.os.RemoteException;
import android.view.Choreographer;

import app.context.ActivityLogger;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.ArityLambdaSimple;
import kotlin.jvm.functions.Function2;
import com.topjohnwu.superuser.internal.MainShell;
import shizuku.RemoteProcess;
import app.shizuku.api.ShizukuPermissions;
import timber.log.Timber;
import kotlin.ResultKt;

public final class ShizukuStatusCoroutine extends ArityLambdaSimple implements Function2<Object, Object, Object> {
    // Selects which suspend block this instance runs.
    public final int kind;

    /**
     * The first argument is the arity passed to the base class; create always passes 2.
     */
    public ShizukuStatusCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ShizukuStatusCoroutine(2, continuation, 0);
            case 1:
                return new ShizukuStatusCoroutine(2, continuation, 1);
            case 2:
                return new ShizukuStatusCoroutine(2, continuation, 2);
            case 3:
                return new ShizukuStatusCoroutine(2, continuation, 3);
            case 4:
                return new ShizukuStatusCoroutine(2, continuation, 4);
            case 5:
                return new ShizukuStatusCoroutine(2, continuation, 5);
            case 6:
                return new ShizukuStatusCoroutine(2, continuation, 6);
            default:
                return new ShizukuStatusCoroutine(2, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ShizukuStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShizukuStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ShizukuStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ShizukuStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ShizukuStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ShizukuStatusCoroutine coroutine = (ShizukuStatusCoroutine) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 6:
                ShizukuStatusCoroutine coroutine2 = (ShizukuStatusCoroutine) create(obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                ShizukuStatusCoroutine coroutine3 = (ShizukuStatusCoroutine) create(obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        boolean flag = false;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Runs a device_config command through the service that sets max_phantom_processes
                // to 2147483647, the largest int value.
                RemoteProcess process = ShizukuPermissions.newProcess(new String[]{"device_config", "put", "activity_manager", "max_phantom_processes", "2147483647"});
                try {
                    // Blocks until the process exits and returns its exit code; the finally
                    // destroys the process even if waitFor throws, and ignores errors from
                    // destroy.
                    return new Integer(process.waitFor());
                } finally {
                    try {
                        process.destroy();
                    } catch (Exception ignored) {
                    }
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // Choreographer.getInstance is per thread, so the instance returned belongs to
                // whichever thread runs this body.
                return Choreographer.getInstance();
            case 2:
                ResultKt.throwOnFailure(result);
                // True when MainShell.get().r() is true or the binder answers a ping; the ping is
                // skipped if the first test passes, and a ping that throws here propagates, unlike
                // kind 3.
                if (MainShell.get().r() || ShizukuPermissions.pingBinder()) {
                    flag = true;
                }
                return Boolean.valueOf(flag);
            case 3:
                ResultKt.throwOnFailure(result);
                try {
                    // Any exception from the ping leaves flag false.
                    flag = ShizukuPermissions.pingBinder();
                } catch (Exception ignored) {
                }
                return Boolean.valueOf(flag);
            case 4:
                ResultKt.throwOnFailure(result);
                try {
                    // A service state of 0 counts as granted without asking the service.
                    int permissionResult = 0;
                    if (ShizukuPermissions.serviceState != 0) {
                        try {
                            // The check result is compared with 0, the granted value; a result of
                            // -1 gives false.
                            permissionResult = ShizukuPermissions.requireService().checkPermission("android.permission.GRANT_RUNTIME_PERMISSIONS");
                        } catch (RemoteException e) {
                            // RemoteException is wrapped so the outer catch logs it and the result
                            // stays false.
                            throw new RuntimeException(e);
                        }
                    }
                    flag = (permissionResult == 0);
                } catch (Exception e2) {
                    Timber.tag("ShizukuManager");
                    Timber.e(e2, "checkRemotePermission failed, denying by default");
                }
                return Boolean.valueOf(flag);
            case 5:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                try {
                    ActivityLogDao activityLogDao = ActivityLogger.activityLogDao;
                    // When the DAO is null nothing is deleted, but the flag below is still
                    // cleared.
                    if (activityLogDao != null) {
                        activityLogDao.deleteExcess(ActivityLogger.maxEntries);
                    }
                } catch (Exception e3) {
                    ActivityLogger.reportDatabaseError(e3);
                } finally {
                    // Clearing flushScheduled in finally lets a later flush be scheduled even
                    // after a database error.
                    ActivityLogger.flushScheduled.set(false);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
