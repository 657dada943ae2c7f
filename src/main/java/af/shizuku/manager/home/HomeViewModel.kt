package af.shizuku.manager.home

import af.shizuku.manager.ShizukuApplication
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.shizuku.api.ShizukuPermissions
import app.shizuku.support.ShellResults
import app.shizuku.support.ShizukuStatus
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import model.ServiceStatus

class HomeViewModel(initialState: HomeState) : MavericksViewModel<HomeState>(initialState) {

    /** Each reload's count of granted apps, for the home screen (HomeInvokeFunction kind 1). */
    @JvmField
    val grantedApps = MutableLiveData<Resource>()

    /**
     * Reads the server's status again: whether it runs and, while it does, as which uid, and how
     * many apps it has granted.
     */
    fun reload() {
        val running = ShellResults.isServiceRunning()
        val version = if (running) ShizukuPermissions.getServerVersion() else null
        val minor = version?.substringAfter('.', "")?.substringBefore('.')?.toIntOrNull() ?: -1
        val status = ServiceStatus(running, if (running) ShizukuPermissions.serviceState else -1, ShizukuPermissions.majorVersion(version), minor)
        // The original server's package is there while this server does not run: the original
        // holds the start (the incompatible-server card).
        val companion = ShizukuStatus.isShizukuInstalled()
        setState { copy(serviceStatus = Success(status), companionInstalled = companion, isOriginalShizukuRunning = companion && !running) }
        grantedApps.postValue(Resource(Resource.SUCCESS, if (running) grantedAppCount() else 0, null))
    }

    fun updateGrantedAppCount(count: Int) {
        setState { copy(grantedAppCount = count) }
    }

    /** The installed packages, other than this app, that the server reports as allowed (flag 2). */
    private fun grantedAppCount(): Int {
        val context = ShizukuApplication.appContext ?: return 0
        val service = ShizukuPermissions.getService() ?: return 0
        return context.packageManager.getInstalledPackages(0).count { info ->
            val uid = info.applicationInfo?.uid
            info.packageName != context.packageName && uid != null && (service.getFlagsForUid(uid, 2) and 2) == 2
        }
    }

    companion object {
        /** A reload that failed: the status holds the error. */
        @JvmStatic
        fun reduceWithError(error: Exception, state: HomeState): HomeState = state.copy(serviceStatus = Fail(error))

        /** The key ShizukuStateMapper kind 9 selects: the state itself, whose equality tells a change. */
        @JvmStatic
        fun stateKey(state: HomeState): Any = state

        /** A wireless-debugging port found on this device. */
        @JvmStatic
        fun onValueChanged(model: HomeViewModel, port: Int) {
            model.setState { copy(adbPort = port) }
        }
    }
}
