package app.shizuku.support;

/** The accessibility settings, where the app's accessibility service (its pairing shortcut) is turned on. */
public final class ShortcutSetting extends SettingsLink {
    public static final ShortcutSetting INSTANCE = new ShortcutSetting();

    private ShortcutSetting() {
        super("android.settings.ACCESSIBILITY_SETTINGS", null);
    }
}
