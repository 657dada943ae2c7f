package app.dispatch2;

import kotlin.jvm.functions.Function0;

/** Wraps a setting's change so a dialog or applySettingChange can run it; both modes run it. */
public final class ActionWrapper implements PreferenceToggleAction {
    public final Function0<?> action;
    public final int mode;

    public ActionWrapper(Function0<?> action, int mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
