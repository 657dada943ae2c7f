package discovery

import android.net.nsd.NsdManager

/**
 * An NSD discovery of one service type: what HomeLaunchCoroutine kind 2 stops and starts again.
 * Only the members that restart reads are here.
 */
class ServiceDiscovery(
    val nsdManager: NsdManager,
    val serviceType: String,
    val listener: NsdManager.DiscoveryListener,
) {
    @Volatile
    var discovering = false

    @Volatile
    var restartPending = false
}
