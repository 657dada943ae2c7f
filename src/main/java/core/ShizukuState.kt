package core

import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The server's state as a flow: the current state first, then each change ShellResults reports. */
object ShizukuState {

    /** Whether the server answers on its binder now. */
    @JvmStatic
    fun isRunning(): Boolean = app.shizuku.api.ShizukuPermissions.pingBinder()

    /** Reads the server's state again from its binder into [ShellResults]. */
    @JvmStatic
    fun refresh() {
        ShellResults.setState(if (app.shizuku.api.ShizukuPermissions.isServiceRunning()) ServiceState.RUNNING else ServiceState.STOPPED)
    }

    @JvmStatic
    fun statusFlow(): Flow<ServiceState> = callbackFlow {
        val listener: (ServiceState) -> Unit = { trySend(it) }
        ShellResults.register(listener)
        send(ShellResults.getState())
        awaitClose { ShellResults.unregister(listener) }
    }
}
