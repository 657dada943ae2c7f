/*
 * Turns four numeric bounds into the Rect manager.f and asks AutofillManager to autofill virtual
 * child node.e of manager.c within those bounds.
 */
package app.autofill

import android.view.autofill.AutofillManager
import app.render.callbacks.i0_2
import kotlin.jvm.internal.Lambda

class AutofillRequestCallback(@JvmField val manager: e3.c, @JvmField val node: i0_2) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        val right = (p3 as Number).toInt()
        val bottom = (p4 as Number).toInt()
        // manager.f is reused, so each call overwrites the bounds left by the previous one.
        manager.f.set(left, top, right, bottom)
        (manager.a.e as AutofillManager).requestAutofill(manager.c, node.e, manager.f)
        return Unit
    }
}
