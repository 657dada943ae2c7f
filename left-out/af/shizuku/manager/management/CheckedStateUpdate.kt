// From af/shizuku/manager/management/CheckedStateUpdate.kt: mode 1 (its constructor, field and branch) is Compose foundation's text-selection manager (ui.text.selection.q0_2 = TextFieldSelectionManager, textfield.r0_2 = HandleState, n4.* TextRange/TextFieldValue, t1.* haptics) under minified members, merged in by R8; it cannot compile.
import textfield.r0_2
import ui.text.selection.q0_2

    private lateinit var selectionManager: q0_2

    constructor(selectionManager: q0_2, cancelSelection: Boolean) {
        mode = 1
        this.selectionManager = selectionManager
        this.cancelSelection = cancelSelection
        position = 0
        // Mode 1 never reads position or checked; they only fill the vals.
        checked = false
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
