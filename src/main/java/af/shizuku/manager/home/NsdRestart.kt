// Moved out of HomeLaunchCoroutine.kt (left out: conflated with the update checker and Compose
// internals) so that MdnsResolveListener can compile: HomeLaunchCoroutine's kind 2 body. It goes
// back into that file once the file compiles.
package af.shizuku.manager.home

import android.net.nsd.NsdManager
import app.shizuku.adbstarter.NsdDiscovery
import kotlinx.coroutines.delay

// Restarts service discovery after the given delay.
suspend fun runNsdDiscovery(discovery: NsdDiscovery, startTime: Long): Any {
     val listener = discovery.listener
     val manager = discovery.nsdManager
    delay(startTime)
    if (discovery.discovering) {
        manager.stopServiceDiscovery(listener)
    }
    // Discovery only restarts if stopping left it idle, and restartPending is cleared either
    // way.
    delay(100L)
    if (!discovery.discovering) {
        manager.discoverServices(discovery.serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
    }
    discovery.restartPending = false
    return Unit
}

