package af.shizuku.manager.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import core.SettingsBackup;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Test
    public void exportThenRestoreOnFreshSettings() throws Exception {
        Context context = ApplicationProvider.getApplicationContext().createDeviceProtectedStorageContext();
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit()
                .putBoolean("auto_reconnect_mdns", false)
                .putInt("tcp_port", 5555)
                .putLong("last_check", 1234567890123L)
                .putFloat("scale", 1.5f)
                .putString("theme", "dark")
                .putStringSet("hidden", new HashSet<>(Arrays.asList("a", "b")))
                .commit();
        Map<String, ?> before = settings.getAll();

        String json = SettingsBackup.exportJson(context);
        assertTrue(context.deleteSharedPreferences("settings"));
        SharedPreferences fresh = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertTrue(fresh.getAll().isEmpty());
        fresh.edit().putString("stale", "x").commit();

        assertTrue(SettingsBackup.restore(context, json));
        assertEquals(before, fresh.getAll());
    }

    @Test
    public void notABackupIsRejected() {
        Context context = ApplicationProvider.getApplicationContext().createDeviceProtectedStorageContext();
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putString("theme", "dark").commit();
        assertFalse(SettingsBackup.restore(context, "not json"));
        assertEquals("dark", settings.getString("theme", null));
    }
}
