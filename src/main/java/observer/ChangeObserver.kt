package observer

import android.database.ContentObserver
import android.os.Handler

/** A content observer (the ADB start watches the wireless-debugging setting with it) that runs [onChange] on each change. */
class ChangeObserver(handler: Handler?, private val onChange: () -> Unit) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) = onChange()
}
