package flow

import app.dispatch.j_2
import af.shizuku.manager.service.ShizukuLiveService
import android.os.Build
import app.shizuku.support.ServiceState
import kotlinx.coroutines.flow.FlowCollector
import zd.d_2

class FlowCollectorAdapter(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {
    /**
     * Kinds 0 to 2 return the unit marker. Any other kind ends collection by throwing after
     * storing the value.
     * Kinds 1, 2 and the others (library collectors) stand in left-out/.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ServiceState
                val service = target as ShizukuLiveService
                if (state == ServiceState.RUNNING) {
                    val notification = d_2.h(service, "System Bridge Active")
                    // From API 34 the foreground start goes through j_2.h. Older releases call
                    // startForeground directly with id 9999.
                    if (Build.VERSION.SDK_INT >= 34) {
                        j_2.h(service, notification)
                    } else {
                        service.startForeground(9999, notification)
                    }
                } else {
                    // Any state other than RUNNING leaves the foreground. The flag 1 asks for the
                    // notification to be removed.
                    service.stopForeground(1)
                }
            }
        }
    }
}
