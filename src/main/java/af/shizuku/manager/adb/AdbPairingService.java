package af.shizuku.manager.adb;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The foreground service that pairs with wireless debugging (action "start"). Only what its
 * callers name is here yet; the pairing itself is the adb work's.
 */
public class AdbPairingService extends Service {
    public static final int NOTIFICATION_ID = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
