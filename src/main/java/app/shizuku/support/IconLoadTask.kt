package app.shizuku.support

import af.shizuku.manager.R
import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.ImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one app icon off the main thread and shows it, unless the view was meanwhile asked for
 * another package (its tag) or is gone.
 */
class IconLoadTask(
    private val packageName: String,
    private val userId: Int,
    private val width: Int,
    private val context: Context,
    private val app: ApplicationInfo,
    private val viewRef: WeakReference<ImageView>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = AppIconCache.getAppIcon(context, app, width, userId) ?: return
        withContext(Dispatchers.Main) {
            val view = viewRef.get() ?: return@withContext
            if (view.getTag(R.id.tag_app_icon_package) == packageName) {
                view.setImageBitmap(bitmap)
            }
        }
    }
}
