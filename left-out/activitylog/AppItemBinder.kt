// From src/main/java/activitylog/AppItemBinder.kt: HomeTaskLauncher, a launcher of a node update (NodeFactory2/NodeContext, updates.NodeUpdateTask kind 7) and a deferred action (actions.DeferredActionTask kind 11) over state.HomeModel: all five absent, no file calls it, and nothing shows what they are; AppItemBinder (the activity-log row's label and icon) stays and compiles.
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
