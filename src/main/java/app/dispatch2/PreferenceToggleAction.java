package app.dispatch2;

import kotlin.jvm.functions.Function0;

/** A switch's change, run once the user confirmed it (PreferenceConfirmListener). */
public interface PreferenceToggleAction extends Function0<Object> {
}
