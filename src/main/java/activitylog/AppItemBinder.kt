/*
 * Fills one log row's app name and icon, run as a suspending block that receives a coroutine
 * scope; it writes to the views only while the row still shows the expected package label.
 */
package activitylog

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.ImageView
import android.widget.TextView

import app.shizuku.support.AppIconCache

import kotlinx.coroutines.CoroutineScope

class AppItemBinder(
    private val holder: ActivityLogViewHolder,
    private val label: String,
    private val appLabel: String,
    private val context: Context,
    private val appInfo: ApplicationInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = holder.binding
        // Returns without writing anything if the row's package text no longer equals label.
        if ((binding.packageName as TextView).text != label) return
        (binding.appName as TextView).text = appLabel
        // The user id is the uid divided by the per-user range
        AppIconCache.loadIconInto(context, appInfo, appInfo.uid / 100000, binding.icon as ImageView)
    }
}
