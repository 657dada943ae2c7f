package listeners;

import af.shizuku.manager.onboarding.OnboardingActivity;

import app.shizuku.support.ServiceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Listens to the server state for a screen; mode 10 drives the onboarding's loading view. */
public final class StateListener implements Function1<ServiceState, Unit> {

    public final int mode;
    public final Object target;

    public StateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Unit invoke(ServiceState state) {
        if (mode == 10) ((OnboardingActivity) target).setLoadingState(state);
        return Unit.INSTANCE;
    }
}
