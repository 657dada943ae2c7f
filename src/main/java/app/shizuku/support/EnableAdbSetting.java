/*
 * ENABLE_ADB uses mode 1, whose bit 2 is clear, so "enable_adb" is passed on to SettingsLink.
 */
package app.shizuku.support;

public final class EnableAdbSetting extends SettingsIntent {
    public static final EnableAdbSetting ENABLE_ADB = new EnableAdbSetting("enable_adb", 1);

    public EnableAdbSetting(String str, int i) {
        super(str, i);
    }
}
