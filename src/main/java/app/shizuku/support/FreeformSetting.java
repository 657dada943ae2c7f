package app.shizuku.support;

/** Wireless debugging in the developer options, opened beside the pairing dialog (in a free-form window where the system has one). */
public final class FreeformSetting extends SettingsLink {
    public static final FreeformSetting INSTANCE = new FreeformSetting();

    private FreeformSetting() {
        super("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", "toggle_adb_wireless");
    }
}
