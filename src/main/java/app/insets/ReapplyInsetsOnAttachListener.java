/*
 * One-shot attach listener that asks a view to reapply window insets the first time it is
 * attached, then unregisters itself.
 */
package app.insets;

import android.view.View;

public final class ReapplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    public final int variant;

    public ReapplyInsetsOnAttachListener(int variant) {
        this.variant = variant;
    }

    private final void onAttachedNoOp(View view) {}

    private final void onDetachedNoOp(View view) {}

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.variant) {
            case 0:
                // Removing itself first means later re-attaches do not request insets again; both
                // variant branches behave the same.
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching has no effect.
        int variant = this.variant;
    }
}
