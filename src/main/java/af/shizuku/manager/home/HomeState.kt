package af.shizuku.manager.home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import model.ServiceStatus

/**
 * The home screen's state: the server's status, loaded by [HomeViewModel.reload], and how many
 * apps the server has granted, and the wireless-debugging port found (-1: none).
 */
data class HomeState(
    val serviceStatus: Async<ServiceStatus> = Uninitialized,
    val grantedAppCount: Int = 0,
    val adbPort: Int = -1,
) : MavericksState
