package af.shizuku.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import mdns.StandInMdns;

/**
 * The device's side of the ADB start: a Wi-Fi network, wireless debugging's setting
 * (adb_wifi_enabled) and the stand-in adbd's connect service announced over the stand-in mDNS.
 */
public final class WirelessDebugging {

    private WirelessDebugging() {}

    /** Wi-Fi connected, wireless debugging on or off, and adbd's connect port announced. */
    public static void set(boolean on, int connectPort) {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        Settings.Global.putInt(context.getContentResolver(), "adb_wifi_enabled", on ? 1 : 0);
        StandInMdns.announce("adb-standin", "_adb-tls-connect._tcp", connectPort);
    }
}
