package af.shizuku.manager.home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import model.ServiceStatus

/**
 * The home screen's state: the server's status, loaded by [HomeViewModel.reload], how many apps
 * the server has granted, the wireless-debugging port found (-1: none), whether the companion (the
 * original server's package) is installed and whether that original server stands in the way of
 * this one; the battery level (-1: unknown), charging, ADB being requested, Wi-Fi and the doze
 * exemption that HomeRefreshTask kind 1 gathers (nothing sets them yet).
 */
data class HomeState(
    val serviceStatus: Async<ServiceStatus> = Uninitialized,
    val grantedAppCount: Int = 0,
    val adbPort: Int = -1,
    val companionInstalled: Boolean = false,
    val isOriginalShizukuRunning: Boolean = false,
    /** Whether the cards are being rearranged (ShizukuStateMapper kind 5). */
    val isEditMode: Boolean = false,
    /** Whether the compat hub package is installed (ShizukuStateMapper kind 7). */
    val compatHubInstalled: Boolean = false,
    val batteryLevel: Int = -1,
    val charging: Boolean = false,
    val requestingAdb: Boolean = false,
    val wifiConnected: Boolean = false,
    val dozeWhitelisted: Boolean = false,
) : MavericksState
