/*
 * Wraps a deferred lookup as a function object. The three-argument constructor sets kind 0, and
 * invoking that kind fetches the activity-scoped HomeViewModel through Mavericks, passing the
 * launch intent's argument extra and using the key class's name as the key. The general
 * constructor stores any kind, and every kind other than 0 makes invoke return Unit.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package af.shizuku.manager.home

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass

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
                // Null when the intent has no extras, so the view model context then receives null
                // arguments.
                val args = activity.intent.extras?.get("mavericks:arg")
                return MavericksViewModelProvider.get(
                    (subject as KClass<HomeViewModel>).java,
                    HomeState::class.java,
                    ActivityViewModelContext(activity, args),
                    (extra as KClass<*>).java.name,
                )
            }
        }
        return Unit
    }
}
