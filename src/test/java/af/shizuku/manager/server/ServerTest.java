package af.shizuku.manager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.shizuku.api.ShizukuPermissions;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    @Test
    public void startAsRootThenAdb() {
        assertFalse(ShizukuPermissions.pingBinder());
        StandInServer.start(0);
        assertTrue(ShizukuPermissions.isServiceRunning());
        assertEquals(0, ShizukuPermissions.getUid());
        assertTrue(ShizukuStatus.isRunningAsRoot());
        assertEquals(13, ShizukuStatus.getVersionCode());
        assertEquals(ServiceState.RUNNING, ShellResults.getState());

        StandInServer.start(2000);
        assertTrue(ShizukuPermissions.isServiceRunning());
        assertEquals(2000, ShizukuPermissions.getUid());
        assertEquals(2000, ShizukuPermissions.serviceState);
        assertFalse(ShizukuStatus.isRunningAsRoot());
        assertEquals(ServiceState.RUNNING, ShellResults.getState());
    }

    @Test
    public void stopThroughClient() {
        StandInServer.start(2000);
        ShizukuPermissions.stop();
        assertFalse(ShizukuPermissions.pingBinder());
        assertFalse(ShizukuPermissions.isServiceRunning());
        assertFalse(ShizukuStatus.isActive());
        assertEquals(ServiceState.STOPPED, ShellResults.getState());
    }

    @Test
    public void grantIsKeptAndReadBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        int uid = context.getApplicationInfo().uid;
        StandInServer.start(0);
        assertEquals(0, ShizukuPermissions.requireService().getFlagsForUid(uid, 6));
        ShizukuPermissions.requireService().grantPermission(context.getPackageName(), "af.shizuku.plus.permission.API_V23");
        assertEquals(2, ShizukuPermissions.requireService().getFlagsForUid(uid, 6));
    }

    @Test
    public void allowedRequestIsGranted() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        int uid = context.getApplicationInfo().uid;
        StandInServer.start(2000);
        android.os.Bundle reply = new android.os.Bundle();
        reply.putBoolean("shizuku:request-permission-reply-allowed", true);
        ShizukuPermissions.getService().dispatchPermissionConfirmationResult(uid, 1, 7, reply);
        assertEquals(2, ShizukuPermissions.requireService().getFlagsForUid(uid, 6));
    }
}
