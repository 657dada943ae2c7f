package app.snippets

import af.shizuku.manager.settings.BaseSettingsFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body whose kind picks the work. Kind 7 asks the system to exempt the app from battery
 * optimization through the fragment's activity launcher, waits for that screen's result, and passes
 * whether the app is now exempt to the callback.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // kind 7
        val callback = first as (Any?) -> Any?
        val fragment = second as BaseSettingsFragment
        val context = third as Context
        val result = CompletableDeferred<Any>()
        fragment.actionHelper = result
        fragment.activityLauncher.launch(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
        result.await()
        fragment.actionHelper = null
        val pm = context.getSystemService(PowerManager::class.java)!!
        callback(pm.isIgnoringBatteryOptimizations(context.packageName))
    }
}
