package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.view.View;
import android.widget.Toast;

/**
 * Reports the result of a toggle. Mode 0 covers disabling the companion and any other mode covers
 * a compat hub install. Both show a short toast and then reload host.hubContent.
 */
public final class ToggleFeedbackCoroutine extends bc.i_2 implements kc.p_2 {
    public final int mode;
    public final View view;
    public final boolean success;
    public final ShizukuCompanionHubInterface host;

    public ToggleFeedbackCoroutine(View view, boolean success, ShizukuCompanionHubInterface host, zb.c continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.view = view;
        this.success = success;
        this.host = host;
    }

    @Override
    public final zb.c create(Object object, zb.c continuation) {
        // Copies view, success and host into a new instance. Any mode other than 0 comes back as
        // 1.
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
        wc.u_2 scope = (wc.u_2) object;
        zb.c continuation = (zb.c) object2;
        switch (mode) {
            default: {
                // Runs the body to completion on a new instance and returns Unit. The body never
                // suspends.
                ToggleFeedbackCoroutine coroutine = (ToggleFeedbackCoroutine) this.create(scope, continuation);
                vb.q_2 unit = vb.q_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ToggleFeedbackCoroutine coroutine = (ToggleFeedbackCoroutine) this.create(scope, continuation);
                vb.q_2 unit = vb.q_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default:
                zd.l_2.Z(object);
                // Toast needs a thread with a Looper, so this has to run on one, normally the main
                // thread.
                Toast.makeText(this.view.getContext(),
                        this.success ? R.string.compat_hub_install_success : R.string.compat_hub_install_fail, 0).show();
                this.host.hubContent.reload();
                return vb.q_2.a;
            case 0:
                zd.l_2.Z(object);
                Toast.makeText(this.view.getContext(),
                        this.success ? R.string.companion_disable_success : R.string.companion_disable_failure, 0).show();
                this.host.hubContent.reload();
                return vb.q_2.a;
        }
    }
}
