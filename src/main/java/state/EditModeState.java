package state;

import kotlin.jvm.functions.Function0;

/** The home screen's edit mode (on while CompatUtils.editModeActive is set): what runs when it ends. */
public final class EditModeState {
    public static Function0 actionHandler;

    private EditModeState() {}
}
