package compose

import af.shizuku.manager.service.AdbProxyService
import app.shizuku.api.ShizukuPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlin.coroutines.Continuation

/**
 * Suspend body selected by [kind]. Kind 7, the only one a caller starts, is AdbProxyService's
 * local command proxy on 127.0.0.1:15555: each line a client sends is run by the server, and its
 * exit code is written back as a line.
 */
class FocusUtil(private val target: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 7) return
        val service = target as AdbProxyService
        val server = ServerSocket()
        server.reuseAddress = true
        server.bind(InetSocketAddress("127.0.0.1", 15555))
        service.serverSocket = server
        try {
            while (service.running) {
                val client = server.accept()
                scope.launch { serve(client) }
            }
        } catch (e: SocketException) {
            // stopProxy closes the socket, which ends accept
        } finally {
            server.close()
        }
    }

    private fun serve(client: Socket) {
        client.use {
            val reader = it.getInputStream().bufferedReader()
            val writer = it.getOutputStream().bufferedWriter()
            while (true) {
                val command = reader.readLine() ?: break
                val code = try {
                    ShizukuPermissions.newProcess(arrayOf("sh", "-c", command)).waitFor()
                } catch (e: Exception) {
                    Timber.tag("AdbProxyService").e(e, "Command failed: %s", command)
                    -1
                }
                writer.write(code.toString())
                writer.newLine()
                writer.flush()
            }
        }
    }
}
