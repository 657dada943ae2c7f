// Stand-in for the device's mDNS (DNS-SD over multicast), a host part that does not exist here:
// Robolectric's NsdManager records listeners but finds nothing. Services announced here (the
// stand-in adbd's `_adb-tls-pairing._tcp` and `_adb-tls-connect._tcp` on its real loopback ports)
// are reported to NsdManager discoveries of their type and resolve to the loopback address. The
// tests' NsdManager shadow (af.shizuku.manager.LoopbackNsd) hands NsdManager's calls to it.
package mdns;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInMdns {
  private static final Map<String, NsdServiceInfo> services = new ConcurrentHashMap<>();
  private static final Map<NsdManager.DiscoveryListener, String> discoveries = new ConcurrentHashMap<>();

  private StandInMdns() {}

  /** Announces a service: running discoveries of its type find it. */
  public static void announce(String name, String type, int port) {
    NsdServiceInfo info = new NsdServiceInfo();
    info.setServiceName(name);
    info.setServiceType(type);
    info.setPort(port);
    services.put(name + "." + type, info);
    for (Map.Entry<NsdManager.DiscoveryListener, String> e : new ArrayList<>(discoveries.entrySet())) {
      if (e.getValue().equals(type)) e.getKey().onServiceFound(found(info));
    }
  }

  /** Withdraws a service: running discoveries of its type lose it. */
  public static void withdraw(String name, String type) {
    NsdServiceInfo info = services.remove(name + "." + type);
    if (info == null) return;
    for (Map.Entry<NsdManager.DiscoveryListener, String> e : new ArrayList<>(discoveries.entrySet())) {
      if (e.getValue().equals(type)) e.getKey().onServiceLost(found(info));
    }
  }

  public static void discover(String type, NsdManager.DiscoveryListener listener) {
    discoveries.put(listener, type);
    listener.onDiscoveryStarted(type);
    List<NsdServiceInfo> matching = new ArrayList<>();
    for (NsdServiceInfo info : services.values()) {
      if (info.getServiceType().equals(type)) matching.add(info);
    }
    for (NsdServiceInfo info : matching) listener.onServiceFound(found(info));
  }

  public static void stopDiscovery(NsdManager.DiscoveryListener listener) {
    String type = discoveries.remove(listener);
    if (type == null) {
      listener.onStopDiscoveryFailed(null, NsdManager.FAILURE_INTERNAL_ERROR);
    } else {
      listener.onDiscoveryStopped(type);
    }
  }

  /** Resolves a found service to the loopback address and its port. */
  public static void resolve(NsdServiceInfo query, NsdManager.ResolveListener listener) {
    NsdServiceInfo info = services.get(query.getServiceName() + "." + query.getServiceType());
    if (info == null) {
      listener.onResolveFailed(query, NsdManager.FAILURE_INTERNAL_ERROR);
      return;
    }
    NsdServiceInfo resolved = found(info);
    resolved.setHost(InetAddress.getLoopbackAddress());
    resolved.setPort(info.getPort());
    listener.onServiceResolved(resolved);
  }

  /** Forgets every service and discovery (between runs). */
  public static void clear() {
    services.clear();
    discoveries.clear();
  }

  // What discovery reports: the name and type, no address or port yet.
  private static NsdServiceInfo found(NsdServiceInfo info) {
    NsdServiceInfo out = new NsdServiceInfo();
    out.setServiceName(info.getServiceName());
    out.setServiceType(info.getServiceType());
    return out;
  }
}
