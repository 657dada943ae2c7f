/*
 * TOGGLE_ADB_WIRELESS uses mode 1, whose bit 2 is clear, so "toggle_adb_wireless" reaches
 * SettingsLink with the developer-settings action.
 */
package app.shizuku.support;

public final class ToggleAdbWirelessSetting extends SettingsIntent {
    public static final ToggleAdbWirelessSetting TOGGLE_ADB_WIRELESS = new ToggleAdbWirelessSetting("toggle_adb_wireless", 1);

    public ToggleAdbWirelessSetting(String str, int i) {
        super(str, i);
    }
}
