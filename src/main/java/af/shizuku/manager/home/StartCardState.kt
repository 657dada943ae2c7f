package af.shizuku.manager.home

import kotlinx.coroutines.CoroutineScope
import model.Flag

/** The companion card's button target (HomeClickListener2 kind 2): its scope, its binding, whether the companion is installed and the hub its result reloads. */
class StartCardState(
    @JvmField val scope: CoroutineScope,
    @JvmField val binding: Any,
    @JvmField val flag: Flag?,
    @JvmField val hub: ShizukuCompanionHubInterface,
)
