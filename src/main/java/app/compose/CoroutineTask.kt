package app.compose

import activitylog.ActivityLogViewHolder
import activitylog.AppItemBinder
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.shizuku.support.AppIconCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by several coroutine bodies; [kind] selects the body that runs.
 * Kind 8 loads the label of an activity-log row's app (first: the package manager, second: the
 * package name, third: the context) and hands it to the row (fourth) on the main thread. The
 * other kinds are library code, moved to left-out/app/compose/CoroutineTask.kt.
 */
class CoroutineTask : suspend (CoroutineScope) -> Unit {
    val kind: Int
    var third: Any? = null
    /**
     * Fixed for the instance's lifetime. Every kind reads it once, as stored, at the start of
     * invokeSuspend.
     */
    val fourth: Any?
    var first: Any? = null
    var second: Any? = null

    override suspend fun invoke(scope: CoroutineScope) {
        val stored = fourth
        when (kind) {
            8 -> {
                val context = third as Context
                    var info: ApplicationInfo? = null
                    var found: Any? = null
                    try {
                        // Any failure to look up the package is ignored. A package that cannot be
                        // found loads nothing, and the coroutine completes.
                        info = (first as PackageManager).getApplicationInfo(second as String, 0)
                        found = info
                    } catch (e: Exception) {
                    }
                    if (found != null) {
                        val appLabel = AppIconCache.getAppLabel(context, info)
                        val loader = stored as ActivityLogViewHolder
                        val packageName = second as String
                        // The load step runs on the main dispatcher with the resolved label and
                        // info.
                        val step = AppItemBinder(loader, packageName, appLabel, context, info!!)
                        withContext(Dispatchers.Main, step)
                    }
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
