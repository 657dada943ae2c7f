package selectors

import af.shizuku.manager.home.HomeState

/**
 * Picks values out of the home state for withState (HomeRefreshTask kind 1): 5 the status with the
 * battery level and whether it charges, 6 whether ADB is being requested, 7 whether Wi-Fi is
 * connected, 8 whether the app is exempt from doze.
 */
class StateSelector(val kind: Int) : (HomeState) -> Any? {
    override fun invoke(state: HomeState): Any? = when (kind) {
        5 -> Triple(state.serviceStatus(), state.batteryLevel, state.charging)
        6 -> state.requestingAdb
        7 -> state.wifiConnected
        8 -> state.dozeWhitelisted
        else -> throw IllegalArgumentException("selector $kind")
    }
}
