package af.shizuku.manager.home

import android.net.ConnectivityManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import constraints.ConstraintListener
import items.ItemBinder
import items.ItemNode
import items.ItemSource
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import network.SharedConnectivityCallback
import scroll.ScrollOffsetHolder
import worklog.WorkLogger

/**
 * Kind picks the behaviour; subject, extra and host carry kind-specific arguments cast in invoke,
 * so a mismatched argument throws.
 */
class HomeDeferredAction2 : () -> Any? {
    val kind: Int
    val subject: Any?
    val extra: Any?
    val host: Any?

    constructor(viewModelClass: KClass<*>, activity: HomeActivity, keyClass: KClass<*>) {
        kind = 0
        subject = viewModelClass
        host = activity
        extra = keyClass
    }

    constructor(subject: Any?, extra: Any?, host: Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.extra = extra
        this.host = host
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = host as HomeActivity
                // Extras may be absent, in which case the argument is null.
                val args = activity.intent.extras?.get("mavericks:arg")
                return MavericksViewModelProvider.get(
                    (subject as KClass<HomeViewModel>).java,
                    HomeState::class.java,
                    ActivityViewModelContext(activity, args),
                    (extra as KClass<*>).java.name,
                )
            }
            1 -> {
                // Unregisters only when the flag is set; otherwise nothing happens.
                if ((subject as Ref.BooleanRef).element) {
                    WorkLogger.get()
                    (extra as ConnectivityManager).unregisterNetworkCallback(host as io.sentry.android.core.internal.util.b_2)
                }
            }
            2 -> {
                val listener = subject as ConstraintListener
                val manager = extra as ConnectivityManager
                val callback = host as SharedConnectivityCallback
                // Removal, unregistering and resetting the shared fields all happen under one lock
                // so they stay consistent with each other.
                synchronized(SharedConnectivityCallback.lock) {
                    val requests = SharedConnectivityCallback.requests
                    requests.remove(listener)
                    // The shared callback is released once the last listener is gone
                    if (requests.isEmpty()) {
                        WorkLogger.get()
                        manager.unregisterNetworkCallback(callback)
                        SharedConnectivityCallback.lastState = null
                        SharedConnectivityCallback.registered = false
                    }
                }
            }
            3 -> {
                val base = host as Ref.FloatRef
                val total = extra as Ref.FloatRef
                val holder = (subject as androidx.lifecycle.f1_2?)?.d as ScrollOffsetHolder?
                val current: Float? = holder?.offset?.getValue()
                // Example: total 300 and base 120 give 180. It is written only when it differs,
                // and nothing is written when holder is null.
                val target = total.element - base.element
                if (current == null || current != target) {
                    holder?.offset?.setValue(total.element - base.element)
                }
            }
            else -> {
                // Other kinds submit the source's items under the parent's key and return the
                // result.
                val target = (subject as ItemBinder).target
                val list = (extra as ItemSource).items()
                return target.submit((host as ItemNode).parent.key, list)
            }
        }
        // Kinds 1 to 3 return Unit.
        return Unit
    }
}
