/*
 * Function1 whose behaviour depends on kind. Kind 0 turns a Context into a FrameLayout meant to
 * host fragments. Any other kind runs onLaidOut inside a DisposableEffect scope and returns its
 * result as the effect's disposal result.
 */
package app.settings;

import af.shizuku.manager.R;

import android.content.Context;
import android.widget.FrameLayout;

import app.focus.FocusLambda;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentContainerFactory implements Function1 {
    public final int kind;
    public final Function0 onLaidOut;

    public FragmentContainerFactory(int kind, Function0 onLaidOut) {
        this.kind = kind;
        this.onLaidOut = onLaidOut;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Context ctx = (Context) p1;
                FrameLayout container = new FrameLayout(ctx);
                // The fixed resource id lets the container be looked up by that id.
                container.setId(R.id.fragment_container);
                container.setClipToPadding(false);
                // View.post delays the FocusLambda that wraps onLaidOut until the view's message
                // queue runs it. A container that is not attached yet holds it until it is
                // attached.
                container.post(new FocusLambda(5, onLaidOut));
                return container;
            }
            default: {
                DisposableEffectScope composeScope = (DisposableEffectScope) p1;
                // In this path onLaidOut must return a DisposableEffectResult; any other value
                // fails the cast with ClassCastException. The scope is only cast, never used.
                return (DisposableEffectResult) onLaidOut.invoke();
            }
        }
    }
}
