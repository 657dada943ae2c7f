/*
 * Supplies DEVELOPMENT_SETTINGS. Its mode 3 has bit 2 set, so SettingsIntent passes null instead
 * of the string.
 */
package app.shizuku.support;

public final class DevelopmentSettings extends SettingsIntent {
    public static final DevelopmentSettings DEVELOPMENT_SETTINGS = new DevelopmentSettings(null, 3);

    public DevelopmentSettings(String str, int i) {
        super(str, i);
    }
}
