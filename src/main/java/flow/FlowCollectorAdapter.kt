package flow

import app.dispatch.j_2
import af.shizuku.manager.service.ShizukuLiveService
import android.os.Build
import android.view.View
import d4.v1_2
import app.shizuku.support.b0_2
import kotlin.jvm.internal.Ref
import vb.q_2
import zb.c
import zc.i_2
import zd.d_2

class FlowCollectorAdapter(
    val kind: Int,
    val target: Any?
) : i_2 {
    /**
     * Kinds 0 to 2 return the unit marker. Any other kind ends collection by throwing after
     * storing the value.
     */
    override fun emit(value: Any?, continuation: c): Any? {
        when (kind) {
            0 -> {
                val state = value as b0_2
                val service = target as ShizukuLiveService
                if (state == b0_2.RUNNING) {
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
            1 -> {
                val progress = (value as Number).toFloat()
                (target as v1_2).d.h(progress)
            }
            2 -> {
                val view = target as l2.i_2
                // Below API 34 this kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    view.k().startStylusHandwriting(view.d as View)
                }
            }
            else -> {
                // Stores the value and aborts the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                throw ad.a_2(this)
            }
        }
        return q_2.a
    }
}
