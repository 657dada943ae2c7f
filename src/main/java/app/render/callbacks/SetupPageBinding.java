package app.render.callbacks;

import android.view.View;

/** The views of page_onboarding_setup that the setup page binds. */
public final class SetupPageBinding {
    public final View root;
    public final View btnAdbCommand;
    public final View btnRootStart;
    public final View btnSetupLater;
    public final View btnWadbGuide;
    public final View btnWadbPair;
    public final View btnWadbStart;
    public final View cardRoot;
    public final View cardWadb;
    public final View statusRunning;

    public SetupPageBinding(View root, View btnAdbCommand, View btnRootStart, View btnSetupLater, View btnWadbGuide, View btnWadbPair, View btnWadbStart, View cardRoot, View cardWadb, View statusRunning) {
        this.root = root;
        this.btnAdbCommand = btnAdbCommand;
        this.btnRootStart = btnRootStart;
        this.btnSetupLater = btnSetupLater;
        this.btnWadbGuide = btnWadbGuide;
        this.btnWadbPair = btnWadbPair;
        this.btnWadbStart = btnWadbStart;
        this.cardRoot = cardRoot;
        this.cardWadb = cardWadb;
        this.statusRunning = statusRunning;
    }
}
