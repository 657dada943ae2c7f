package af.shizuku.manager.management

import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 sets one row's switch. (Mode 1, Compose's text-selection manager, stands in left-out/.)
 */
class CheckedStateUpdate : suspend (CoroutineScope) -> Unit {
    private val mode: Int
    private val position: Int
    private val checked: Boolean
    private val cancelSelection: Boolean
    private lateinit var holder: AppItemHolder

    constructor(position: Int, holder: AppItemHolder, checked: Boolean) {
        mode = 0
        this.position = position
        this.holder = holder
        this.checked = checked
        cancelSelection = false
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Only update the switch if the holder still shows the same item
                if (this.position == this.holder.loadToken && this.holder.getBindingAdapterPosition() != -1) {
                    this.holder.binding.switchWidget.setChecked(this.checked)
                }
            }
        }
    }
}
