package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.service.AdbProxyService;
import dhizuku.AppPreferences;

/** The local command proxy listens on 127.0.0.1:15555 while adb_proxy_enabled is on. */
@RunWith(RobolectricTestRunner.class)
public class AdbProxyServiceTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 15555), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean waitFor(boolean expected) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (listening() == expected) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void listensWhileOnAndStopsWhenOff() throws Exception {
        StandInServer.start(2000);
        AppPreferences.preferences.edit().putBoolean("adb_proxy_enabled", true).commit();
        Intent intent = new Intent(context, AdbProxyService.class);
        context.startService(intent);
        assertEquals(AdbProxyService.class.getName(),
                shadowOf((android.app.Application) context).getNextStartedService().getComponent().getClassName());
        ServiceController<AdbProxyService> controller = Robolectric.buildService(AdbProxyService.class, intent).create().startCommand(0, 1);
        assertTrue(waitFor(true));

        // a command line is run by the server, its exit code comes back
        try (Socket socket = new Socket("127.0.0.1", 15555)) {
            OutputStream out = socket.getOutputStream();
            out.write("exit 3\n".getBytes());
            out.flush();
            assertEquals("3", new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
        }

        AppPreferences.preferences.edit().putBoolean("adb_proxy_enabled", false).commit();
        controller.startCommand(0, 2);
        assertTrue(waitFor(false));
        assertFalse(controller.get().running);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }
}
