/*
 * Reports a finished toggle action on screen. It shows a short toast chosen by success and mode,
 * then reloads the host's hub content. Mode 0 uses the companion disable messages, and every other
 * mode uses the compatibility hub install messages. invoke builds a fresh copy through create and
 * runs invokeSuspend at once; that body has no suspension point, so it completes within the call.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.view.View;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final View view;
    public final boolean success;
    public final ShizukuCompanionHubInterface host;

    public ToggleFeedbackCoroutine(View view, boolean success, ShizukuCompanionHubInterface host, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.view = view;
        this.success = success;
        this.host = host;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies view, success and host into a new instance bound to the given continuation. Any
        // mode other than 0 becomes 1, which takes the same branch in invokeSuspend.
        switch (this.mode) {
            default: {
                ShizukuCompanionHubInterface host = this.host;
                return new ToggleFeedbackCoroutine(this.view, this.success, host, continuation, 1);
            }
            case 0: {
                ShizukuCompanionHubInterface host = this.host;
                return new ToggleFeedbackCoroutine(this.view, this.success, host, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (mode) {
            default: {
                ToggleFeedbackCoroutine coroutine = (ToggleFeedbackCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ToggleFeedbackCoroutine coroutine = (ToggleFeedbackCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default:
                // Rethrows if the coroutine was resumed with a failure, before any toast is shown.
                ResultKt.throwOnFailure(object);
                Toast.makeText(this.view.getContext(),
                        this.success ? R.string.compat_hub_install_success : R.string.compat_hub_install_fail, 0).show();
                // Reloading after the toast lets the hub show the new install state. The companion
                // branch does the same for its disable result.
                this.host.hubContent.reload();
                return Unit.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(object);
                Toast.makeText(this.view.getContext(),
                        this.success ? R.string.companion_disable_success : R.string.companion_disable_failure, 0).show();
                this.host.hubContent.reload();
                return Unit.INSTANCE;
        }
    }
}
