package af.shizuku.manager;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

import mdns.StandInMdns;

/** NsdManager under Robolectric, handing discovery and resolving to the stand-in mDNS (robolectric.properties). */
@Implements(NsdManager.class)
public class LoopbackNsd extends ShadowNsdManager {

    @Implementation
    @Override
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        StandInMdns.discover(serviceType, listener);
    }

    @Implementation
    @Override
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        StandInMdns.stopDiscovery(listener);
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        StandInMdns.resolve(serviceInfo, listener);
    }

    @Resetter
    public static void clear() {
        ShadowNsdManager.reset();
        StandInMdns.clear();
    }
}
