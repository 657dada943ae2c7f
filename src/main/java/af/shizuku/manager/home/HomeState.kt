package af.shizuku.manager.home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import model.ServiceStatus

/** The home screen's state: the server's status, loaded by [HomeViewModel.reload]. */
data class HomeState(
    val serviceStatus: Async<ServiceStatus> = Uninitialized,
) : MavericksState
