// From af/shizuku/manager/management/PermissionGrantAction.kt: mode 1 (its constructor, fields and branch), Compose drag-gesture internals under minified names (q1.f0_2/w_2/z_2/a0_2, w3.t_2, a3.g, c2.v_2, e2_2), which no served Compose names; it cannot compile.
    private lateinit var inputScope: w3.t_2
    private lateinit var dragNode: q1.f0_2
    private lateinit var dragConfig: q1.z_2
    private lateinit var layoutTarget: a3.g
    private lateinit var startCallback: q1.a0_2
    private lateinit var endCallback: q1.a0_2
    private lateinit var handleTarget: c2.v_2

    constructor(inputScope: w3.t_2, dragNode: q1.f0_2, dragConfig: q1.z_2, layoutTarget: a3.g, startCallback: q1.a0_2, endCallback: q1.a0_2, handleTarget: c2.v_2) {
        mode = 1
        this.inputScope = inputScope
        this.dragNode = dragNode
        this.dragConfig = dragConfig
        this.layoutTarget = layoutTarget
        this.startCallback = startCallback
        this.endCallback = endCallback
        this.handleTarget = handleTarget
    }

            else -> {
                try {
                    val nodeState = dragNode.t
                    e2_2.b(inputScope, q1.w_2(endCallback, kotlin.jvm.internal.t_2(), nodeState, dragConfig, handleTarget, startCallback, layoutTarget, null))
                } catch (exception: CancellationException) {
                    // This call runs in both cases, before deciding whether to rethrow.
                    dragNode.x?.k(q1.o_2)
                    if (!scope.isActive) {
                        throw exception
                    }
                }
            }
