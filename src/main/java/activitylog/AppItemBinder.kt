package activitylog

import af.shizuku.manager.home.HomeDeferredAction

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.ImageView
import android.widget.TextView

import app.shizuku.support.AppIconCache

import app.render.callbacks.NodeContext
import app.render.callbacks.NodeFactory2

import updates.NodeUpdateTask

import actions.DeferredActionTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import state.HomeModel

class AppItemBinder(
    private val holder: ActivityLogViewHolder,
    private val label: String,
    private val appLabel: String,
    private val context: Context,
    private val appInfo: ApplicationInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = holder.binding
        // The holder shows another item now, so writing this app's label and icon would show the
        // wrong data.
        if ((binding.labelView as TextView).text != label) return
        (binding.appLabelView as TextView).text = appLabel
        // The user id is the uid divided by the per-user range
        AppIconCache.loadIconInto(context, appInfo, appInfo.uid / 100000, binding.iconView as ImageView)
    }
}

class HomeTaskLauncher(
    private val home: HomeModel,
    private val nodeFactory: NodeFactory2,
    private val nodeContext: NodeContext,
    private val deferredAction: HomeDeferredAction
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // This job is fire-and-forget. Only the deferred-action job is returned, so cancelling the
        // returned job does not stop the node update.
        scope.launch(block = NodeUpdateTask(home, nodeFactory, nodeContext, null, 7))
        return scope.launch(block = DeferredActionTask(home, deferredAction, null, 11))
    }
}
