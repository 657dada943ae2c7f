/*
 * Runs one of three actions, chosen by mode, on the view hosted by a ConfigState. Mode 0 returns
 * the view's saved hierarchy state. Mode 1 releases the view and clears the stored entry. Any
 * other mode passes the view to viewCallback.
 */
package app.focus

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import app.ui.bridge.ResourceHolder

class ViewStateAction(
  val owner: ConfigState,
  val mode: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (mode) {
      0 -> {
        val view: View = owner.hostedView
        val sparseArray = SparseArray<Parcelable>()
        view.saveHierarchyState(sparseArray)
        return sparseArray
      }
      1 -> {
        val target = owner
        val view: View = target.hostedView
        target.releaseCallback(view)
        val renderable: ResourceHolder? = target.stateEntry
        // A null entry skips the cache removal, but the field is still set to null.
        if (renderable != null) {
          renderable.removeFromCache()
        }
        target.stateEntry = null
        return Unit
      }
      else -> {
        val target = owner
        val view: View = target.hostedView
        target.viewCallback(view)
        return Unit
      }
    }
  }
}
