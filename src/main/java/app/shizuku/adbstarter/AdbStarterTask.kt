package app.shizuku.adbstarter

import adb.AdbConnection
import adb.AdbConnector
import adb.AdbKey
import adb.PreferenceAdbKeyStore
import android.content.Context
import app.context.ActivityLogger
import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults
import af.shizuku.manager.starter.StarterCommands
import dhizuku.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.event.ShellOutputCallback
import java.io.EOFException
import java.net.SocketException
import java.util.concurrent.CancellationException

/**
 * Connects to the ADB daemon and launches the ADB starter process.
 *
 * <p>Implementation details:
 * <ol>
 *   <li>Creates an {@link AdbKey} for the ADB client from a key store backed by
 *       stored preferences.</li>
 *   <li>If TCP mode is enabled and the current port differs from the stored TCP port,
 *       restarts adbd on the stored port using the {@code tcpip} command.</li>
 *   <li>Connects via {@link AdbConnection} to the target port.</li>
 *   <li>Runs the starter command ({@link StarterCommands#getStartCommand})
 *       through the ADB {@code shell} service, forwarding output via a
 *       {@link ShellOutputCallback}.</li>
 *   <li>Records the last used port in {@link AppPreferences}.</li>
 *   <li>Returns {@link ShellResults#success}.</li>
 * </ol>
 */
internal suspend fun startAdbStarter(port: Int, log: ((String) -> Unit)?, context: Context): ServiceState {
    // Socket connects and reads block, so they run on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        val client = try {
            AdbKey(PreferenceAdbKeyStore(AppPreferences.preferences))
        } catch (e: CancellationException) {
            // Cancellation is rethrown as is, so it is never wrapped as a start failure.
            throw e
        } catch (e: Throwable) {
            // Any other failure while building the key is raised as ShizukuStartException.
            throw ShizukuStartException(e)
        }

        var connectPort = port
        val tcpMode = AppPreferences.isTcpMode()
        val tcpPort = AppPreferences.getTcpPort()
        if (tcpMode) {
            if (connectPort != tcpPort) {
                // Only ports 1 to 65535 are valid. With any other stored value, the connection
                // stays on the given port.
                if (tcpPort in 1..<65536) {
                    log?.invoke("Connecting on port ${connectPort}...")
                    AdbConnection(connectPort, client).use { connection ->
                        connection.connect()
                        log?.invoke("Successfully connected on port ${connectPort}...")
                        log?.invoke("\nRestarting in TCP mode port: $tcpPort")
                        // This is set before the tcpip command, because adbd may drop the link
                        // while it restarts. The next connection still goes to tcpPort.
                        connectPort = tcpPort
                        try {
                            connection.execute("tcpip:$tcpPort", null)
                        } catch (e: EOFException) {
                            // adbd drops the connection while it restarts
                        } catch (e: SocketException) {
                            // adbd drops the connection while it restarts
                        }
                    }
                } else {
                    Timber.tag("AdbStarter").w("TCP mode enabled but stored TCP port is invalid ($tcpPort) — skipping TCP redirect")
                }
            }
        }

        log?.invoke("Connecting on port ${connectPort}...")
        AdbConnection(connectPort, client).use { connection ->
            AdbConnector.connect(connection)
            log?.invoke("Successfully connected on port ${connectPort}...\n")
            connection.execute("shell:" + StarterCommands.getStartCommand(), ShellOutputCallback(log, 1))
            // The port is stored only after the shell command returned without throwing.
            AppPreferences.preferences.edit().putInt("last_adb_port", connectPort).apply()
            ActivityLogger.log("Shizuku", context.getPackageName(), "Service started via ADB on port $connectPort")
            ShellResults.success()
        }
    }
}
