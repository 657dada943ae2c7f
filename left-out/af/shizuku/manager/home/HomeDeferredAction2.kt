// From src/main/java/af/shizuku/manager/home/HomeDeferredAction2.kt (its invoke's when): kinds 1 and 2 are WorkManager's network-constraint tracker (SharedConnectivityCallback, ConstraintListener, WorkLogger) and Sentry's connectivity callback (io.sentry.android.core.internal.util.b_2), kind 3 and the else kind Compose scroll-offset/item-list internals (ScrollOffsetHolder, ItemBinder/ItemSource/ItemNode) under invented names that map to no public member; they cannot compile.
import android.net.ConnectivityManager
import constraints.ConstraintListener
import items.ItemBinder
import items.ItemNode
import items.ItemSource
import kotlin.jvm.internal.Ref
import network.SharedConnectivityCallback
import scroll.ScrollOffsetHolder
import worklog.WorkLogger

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
