package af.shizuku.manager.home

import app.shizuku.api.ShizukuPermissions
import app.shizuku.support.ShellResults
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import model.ServiceStatus

class HomeViewModel(initialState: HomeState) : MavericksViewModel<HomeState>(initialState) {

    /** Reads the server's status again: whether it runs and, while it does, as which uid. */
    fun reload() {
        val running = ShellResults.isServiceRunning()
        val version = if (running) ShizukuPermissions.getServerVersion() else null
        val minor = version?.substringAfter('.', "")?.substringBefore('.')?.toIntOrNull() ?: -1
        val status = ServiceStatus(running, if (running) ShizukuPermissions.serviceState else -1, ShizukuPermissions.majorVersion(version), minor)
        setState { copy(serviceStatus = Success(status)) }
    }
}
