package state;

import kotlin.jvm.functions.Function0;

/** The home screen's edit mode: whether it is on, and what runs when it ends. */
public final class EditModeState {
    public static boolean editModeActive;
    public static Function0 actionHandler;

    private EditModeState() {}
}
