package af.shizuku.manager;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import keystore.StandInAndroidKeyStore;

/**
 * Each start of the app (each test, and the start command) gets the device's key store as the
 * platform installs it in every app process: the stand-in AndroidKeyStore, empty as on a fresh
 * install (META-INF/services names this class to Robolectric).
 */
public final class DeviceKeyStore implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new StandInAndroidKeyStore());
    }
}
