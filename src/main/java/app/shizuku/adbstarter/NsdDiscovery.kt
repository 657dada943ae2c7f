package app.shizuku.adbstarter

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Looks for one DNS-SD service type through NsdManager (wireless debugging announces
 * `_adb-tls-pairing._tcp` and `_adb-tls-connect._tcp`); each service found is resolved by
 * [MdnsResolveListener], which hands its port to [portListener].
 */
class NsdDiscovery(context: Context, val serviceType: String, val portListener: Observer<Int>) {
    val nsdManager: NsdManager = context.getSystemService(NsdManager::class.java)!!
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var isRunning = false
    var discovering = false
    var restartPending = false
    var reconnectAttempts = 0
    var reconnectJob: Job? = null
    var serviceName: String? = null
    var host: String? = null

    val listener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            discovering = true
        }

        override fun onDiscoveryStopped(serviceType: String) {
            discovering = false
            if (restartPending) {
                restartPending = false
                if (isRunning) {
                    nsdManager.discoverServices(this@NsdDiscovery.serviceType, NsdManager.PROTOCOL_DNS_SD, this)
                }
            }
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            discovering = false
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            nsdManager.resolveService(serviceInfo, MdnsResolveListener(this@NsdDiscovery))
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        }
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        if (!discovering) {
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        } else {
            restartPending = true
        }
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        reconnectJob?.cancel()
        if (discovering) {
            nsdManager.stopServiceDiscovery(listener)
        }
    }
}
