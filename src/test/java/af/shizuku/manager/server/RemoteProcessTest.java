package af.shizuku.manager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.shizuku.api.ShizukuPermissions;
import process.RemoteProcessHolder;
import rikka.shizuku.server.ShizukuService;

@RunWith(RobolectricTestRunner.class)
public class RemoteProcessTest {

    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    @Test
    public void commandRunsThroughServer() throws Exception {
        ShizukuService server = StandInServer.start(2000);
        RemoteProcessHolder process = (RemoteProcessHolder) server.newSession(
                new String[] {"sh", "-c", "echo got $0; exit 3", "hello"}, null, null);
        assertTrue(process.waitFor("SECONDS", 10));
        // Robolectric's ParcelFileDescriptor.createPipe is a file, not a pipe: a read that comes
        // before the copier's write sees the end, so the line is read again until it is there.
        String line = null;
        try (BufferedReader stdout = new BufferedReader(new InputStreamReader(
                new ParcelFileDescriptor.AutoCloseInputStream(process.getInputDescriptor()), StandardCharsets.UTF_8))) {
            for (long end = System.currentTimeMillis() + 5000; line == null && System.currentTimeMillis() < end; ) {
                line = stdout.readLine();
                if (line == null) Thread.sleep(10);
            }
        }
        assertEquals("got hello", line);
        assertTrue(process.waitFor("SECONDS", 10));
        assertEquals(3, process.waitFor());
        assertFalse(process.isAlive());
    }

    @Test
    public void clientWaitsForServerProcess() {
        StandInServer.start(2000);
        assertEquals(7, ShizukuPermissions.newProcess(new String[] {"sh", "-c", "exit 7"}).waitFor());
    }
}
