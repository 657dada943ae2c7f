package hosting

import android.view.View

/** Something shown over a screen: its current view, and its dismissal. */
interface Host {
    fun currentView(): View?
    fun dismiss()
}
