package core

import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The server's state as a flow: the current state first, then each change ShellResults reports. */
object ShizukuState {

    @JvmStatic
    fun statusFlow(): Flow<ServiceState> = callbackFlow {
        val listener: (ServiceState) -> Unit = { trySend(it) }
        ShellResults.register(listener)
        send(ShellResults.getState())
        awaitClose { ShellResults.unregister(listener) }
    }
}
