/*
 * Provides the suspend helpers for the root compatibility screen. Each does slow work on
 * Dispatchers.IO, then touches the UI back on the caller's context only if the activity is still
 * alive.
 */
package app.dispatch2

import app.context.SuBridgeSelfTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshRootCompatibility(activity: af.shizuku.manager.settings.RootCompatibilityActivity) {
    // bridgeTask case 0 builds the header and app rows off the main thread.
    val items = withContext(Dispatchers.IO) { bridgeTask(0, activity) } as List<ListRow>
    // Results are dropped if the activity is finishing or destroyed, so a closed screen is never
    // updated.
    if (!activity.isFinishing && !activity.isDestroyed) {
        val adapter = activity.adapter
        val list = adapter.items
        list.clear()
        list.addAll(items)
        // The animation position is reset to -1 with the new list, and the whole list is redrawn.
        adapter.lastAnimatedPosition = -1
        adapter.notifyDataSetChanged()
    }
}
suspend fun showSelfTestResult(activity: af.shizuku.manager.settings.RootCompatibilityActivity) {
    val selfTest = SuBridgeSelfTest
    val result = withContext(Dispatchers.IO) { selfTest.run(activity) }
    if (!activity.isFinishing) {
        val okMessage = if (result.ok) activity.getString(af.shizuku.manager.R.string.su_bridge_self_test_ok) else activity.getString(af.shizuku.manager.R.string.su_bridge_self_test_fail)
        // The message is the pass or fail line, a blank line, then the report; the neutral button
        // hands the activity and the result to DialogClickListener case 15.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(activity.getString(af.shizuku.manager.R.string.su_bridge_self_test_title)).setMessage(okMessage + "\n\n" + result.report).setPositiveButton(android.R.string.ok, null as android.content.DialogInterface.OnClickListener?).setNeutralButton(af.shizuku.manager.R.string.su_bridge_self_test_copy, app.snippets.DialogClickListener(15, activity, result)).show()
    }
}
