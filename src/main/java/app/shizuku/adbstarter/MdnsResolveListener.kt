package app.shizuku.adbstarter

import af.shizuku.manager.home.HomeLaunchCoroutine
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import dhizuku.AppPreferences
import java.io.IOException
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import kotlinx.coroutines.launch

/**
 * NsdManager.ResolveListener callback that checks the resolved ADB service.
 *
 * <p>When the service is resolved via mDNS:
 * <ol>
 *   <li>Checks if the resolved address is a loopback or local address</li>
 *   <li>Tries to bind the service port on 127.0.0.1; if binding fails, the port is in use
 *       and the service is reported</li>
 *   <li>Otherwise schedules a delayed reconnect</li>
 * </ol>
 *
 * <p>Auto-reconnect is limited to 5 attempts and can be turned off in preferences.
 */
class MdnsResolveListener(
    val state: NsdDiscovery,
) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val address = serviceInfo.host.hostAddress
        val isLoopback = address == "127.0.0.1" || address == "::1" || serviceInfo.host.isLoopbackAddress

        // Reports the service and ends the search step. Loopback or null addresses are reported as
        // 127.0.0.1.
        fun fail() {
            state.serviceName = serviceInfo.serviceName
            state.host = if (isLoopback || address == null) "127.0.0.1" else address
            state.portListener.onChanged(serviceInfo.port)
        }

        // The bind probe runs only for addresses on this device. A failed bind means the port is
        // taken, so the service is reported and no reconnect is scheduled.
        if (state.isRunning && (isLoopback || address.isLocalAddress)) {
            try {
                createAdbConnection(serviceInfo.port)
            } catch (e: IOException) {
                fail()
                return
            }
        }

        if (state.isRunning) {
            val prefs = AppPreferences.preferences
            // If preferences are not available yet, auto-reconnect counts as on.
            val autoReconnect = prefs == null || prefs.getBoolean("auto_reconnect_mdns", true)
            // There are at most 5 attempts. The pending flag stops a second resolve from queuing
            // another reconnect before the first one runs.
            if (autoReconnect && state.reconnectAttempts < 5 && !state.restartPending) {
                state.reconnectAttempts += 1
                state.restartPending = true
                // The first argument grows by 1000 with each attempt: 1000 on the first attempt
                // and 5000 on the fifth.
                val delay = state.reconnectAttempts * 1000L
                state.reconnectJob = state.scope.launch { HomeLaunchCoroutine(2, delay, state).run() }
            }
        }
    }

    /**
     * Checks whether the given address belongs to this device.
     */
    private val String?.isLocalAddress: Boolean
        get() {
            for (networkInterface in NetworkInterface.getNetworkInterfaces().iterator()) {
                for (inetAddress in networkInterface.inetAddresses.iterator()) {
                    // This compares the text forms, so the address has to be in the same
                    // hostAddress form to match.
                    if (this == inetAddress.hostAddress) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Attempts to bind to the given port to test if it is occupied (e.g. by local ADB).
     *
     * @param port the port to bind to
     * @throws IOException if the port cannot be bound (occupied)
     */
    @Throws(IOException::class)
    private fun createAdbConnection(port: Int) {
        // `use` closes the socket, which frees the port again as soon as the probe binds.
        ServerSocket().use { serverSocket ->
            serverSocket.bind(InetSocketAddress("127.0.0.1", port), 1)
        }
    }
}
