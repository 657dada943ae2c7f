package af.shizuku.manager.management

import textfield.r0_2
import kotlinx.coroutines.CoroutineScope
import ui.text.selection.q0_2

/**
 * Mode 0 sets one row's switch and mode 1 works on the selection manager. Each constructor leaves
 * the other mode's lateinit field unset, so only its own branch may touch it.
 */
class CheckedStateUpdate : suspend (CoroutineScope) -> Unit {
    private val mode: Int
    private val position: Int
    private val checked: Boolean
    private val cancelSelection: Boolean
    private lateinit var holder: AppItemHolder
    private lateinit var selectionManager: q0_2

    constructor(position: Int, holder: AppItemHolder, checked: Boolean) {
        mode = 0
        this.position = position
        this.holder = holder
        this.checked = checked
        cancelSelection = false
    }

    constructor(selectionManager: q0_2, cancelSelection: Boolean) {
        mode = 1
        this.selectionManager = selectionManager
        this.cancelSelection = cancelSelection
        position = 0
        // Mode 1 never reads position or checked; they only fill the vals.
        checked = false
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Only update the switch if the holder still shows the same item
                if (this.position == this.holder.boundPosition && this.holder.c() != -1) {
                    this.holder.binding.switchWidget.setChecked(this.checked)
                }
            }
            else -> {
                val manager = selectionManager
                // When this check holds, nothing is changed at all.
                if (n4.l0.c(manager.m().b)) {
                    return
                }
                manager.g_2?.a(t1.c.a(mc.a_2.L(manager.m())))
                // The collapsed range uses the same end value for both bounds, and v is set from
                // that same range.
                if (cancelSelection) {
                    val end = n4.l0.e(manager.m().b)
                    val collapsed = q0_2.e(manager.m().a, n4.d0_2.b(end, end))
                    manager.c_2.invoke(collapsed)
                    manager.v = n4.l0(collapsed.b)
                    manager.p(r0_2.None)
                }
            }
        }
    }
}
