/*
 * Action-button content of the search bar, driven by the expanded and query states. While
 * collapsed, it shows an icon button that runs ExpandAction. While expanded with text, it shows an
 * icon button that runs QueryAction with the callback. While expanded with an empty query, it
 * shows no button.
 */
package app.settings;

import core.Unit;

import functions.Function1;
import functions.Function3;
import functions.UnitAction;

import layout.ColumnScope;

import material.ButtonComponents;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.StateProvider;
import runtime.ValueState;

import textfield.ExpandAction;
import textfield.QueryAction;

public final class ToggleActionContent implements Function3 {
    /**
     * Receives the query-change callback from HomeSearchLambda kind 0.
     */
    public final Function1 onDismiss;
    public final StateProvider enabled;
    public final StateProvider text;

    public ToggleActionContent(Function1 onDismiss, StateProvider enabled, StateProvider text) {
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // With flags = 16 and bit 0 clear, the masked value equals 16 and the content may be
        // skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            StateProvider enabledState = this.enabled;
            boolean isEnabled = (Boolean) enabledState.getValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (!isEnabled) {
                composer.startReplaceGroup(-1051148807);

                // Built only from the state object and a constant, so it is created once and never
                // rebuilt.
                Object updateRememberedValue2 = composer.rememberedValue();
                if (updateRememberedValue2 == empty) {
                    updateRememberedValue2 = new ExpandAction(enabledState, 1);
                    composer.updateRememberedValue(updateRememberedValue2);
                }
                ButtonComponents.iconButton((UnitAction) updateRememberedValue2, null, false, null, null, HomeContent.styleLarge, composer, 196614);
                composer.endReplaceGroup(false);
            } else {
                ValueState query = this.text;
                // An empty query shows no button, but a group is still started so that the single
                // endReplaceGroup below closes a group on every expanded path.
                if (((String) query.getValue()).length() > 0) {
                    composer.startReplaceGroup(-1050779690);
                    Function1 onDismiss = this.onDismiss;
                    boolean changed = composer.changed(onDismiss);
                    Object updateRememberedValue = composer.rememberedValue();
                    // Keyed on onDismiss only; the query state object is captured as it is.
                    if (changed || updateRememberedValue == empty) {
                        updateRememberedValue = new QueryAction(5, onDismiss, query);
                        composer.updateRememberedValue(updateRememberedValue);
                    }
                    ButtonComponents.iconButton((UnitAction) updateRememberedValue, null, false, null, null, HomeContent.styleXLarge, composer, 196608);
                } else {
                    composer.startReplaceGroup(-1055388026);
                }
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
