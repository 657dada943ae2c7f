/*
 * Passes four numeric bounds, as a new Rect, to AutofillManager.notifyViewEntered for virtual
 * child virtualId of manager.c.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

class ViewEnteredCallback(@JvmField val manager: e3.c, @JvmField val virtualId: Int) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        val right = (p3 as Number).toInt()
        val bottom = (p4 as Number).toInt()
        (manager.a.e as AutofillManager).notifyViewEntered(manager.c, virtualId, Rect(left, top, right, bottom))
        return Unit
    }
}
