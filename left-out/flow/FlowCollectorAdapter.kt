// From flow/FlowCollectorAdapter.kt: kinds 1, 2 and the other kinds are library collectors merged in by R8 that cannot compile: kind 1 feeds a progress to Compose's d4.v1_2 (unmapped member d.h), kind 2 starts stylus handwriting through Compose text input's l2.i_2 (unmapped k()/d), and the other kinds are kotlinx.coroutines' first()-collector, which throws AbortFlowException (ad.a_2), internal to kotlinx.coroutines.
import d4.v1_2
import kotlin.jvm.internal.Ref

            1 -> {
                val progress = (value as Number).toFloat()
                (target as v1_2).d.h(progress)
            }
            2 -> {
                val view = target as l2.i_2
                // Below API 34 this kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    view.k().startStylusHandwriting(view.d as View)
                }
            }
            else -> {
                // Stores the value and aborts the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                throw ad.a_2(this)
            }
