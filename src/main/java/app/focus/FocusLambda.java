package app.focus;

import kotlin.jvm.functions.Function0;

/**
 * A posted action. Kind 5 (the settings fragment host's "laid out" callback) runs its action once
 * the view's queue reaches it.
 */
public final class FocusLambda implements Runnable {
    public final int kind;
    public final Function0 action;

    public FocusLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
