/*
 * Moves Android view focus for a FocusState, chosen by mode, around the view FocusUtil finds for
 * the host. Mode 0 acts only when that view holds no focus, and tries to focus it from the focused
 * rect. Every other mode acts only when focus lies inside it, and moves focus to the next
 * focusable inside it or else to the host view.
 */
package app.focus

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.render.callbacks.RenderCallbacks
import app.service.monitor.ShizukuCrashReporter
import app.ui.focus.FocusProperties
import app.ui.focus.FocusSearch
import app.ui.focus.FocusState
import app.ui.platform.AndroidComposeView

class FocusAction(
  val host: FocusHost,
  val mode: Int,
) : Function1<FocusState, Unit> {
  override fun invoke(state: FocusState) {
    when (mode) {
      0 -> {
        val focusedView: View = FocusUtil.findFocusedView(host)

        // If focus is already on or inside the view, the state is left untouched.
        if (!focusedView.isFocused() && !focusedView.hasFocus()) {
          val focusProperties: FocusProperties = (RenderCallbacks.ownerOf(host) as AndroidComposeView).focusProperties
          val view = RenderCallbacks.viewOf(host)
          val direction = FocusSearch.toViewDirection(state.requestedDirection)
          val rect: Rect = FocusUtil.focusedRect(focusProperties, view, focusedView)
          if (!FocusSearch.requestViewFocus(focusedView, direction, rect)) {
            // The state is marked canceled only when the request fails; a successful request
            // leaves the state as it is.
            state.canceled = true
          }
        }
      }
      else -> {
        val focusedView: View = FocusUtil.findFocusedView(host)
        if (focusedView.hasFocus()) {
          val focusProperties: FocusProperties = (RenderCallbacks.ownerOf(host) as AndroidComposeView).focusProperties
          val hostView = RenderCallbacks.viewOf(host)
          // A view that is not a ViewGroup has no children to search, so focus goes straight to
          // the host view.
          if (focusedView !is ViewGroup) {
            if (!hostView.requestFocus()) {
              ShizukuCrashReporter.throwIllegalState("host view did not take focus")
            }
          } else {
            val rect: Rect = FocusUtil.focusedRect(focusProperties, hostView, focusedView)
            val direction = FocusSearch.toViewDirection(state.requestedDirection)

            // Without a requested direction, search downwards
            val focusDirection = direction ?: View.FOCUS_DOWN

            val instance: FocusFinder = FocusFinder.getInstance()
            // The host's focused child is the starting point of the search when there is one;
            // otherwise the search starts from the focused rect.
            val focusedChild: View? = host.focusedChild
            var foundView: View?
            if (focusedChild != null) {
              foundView = instance.findNextFocus(hostView as ViewGroup, focusedChild, focusDirection)
            } else {
              foundView = instance.findNextFocusFromRect(hostView as ViewGroup, rect, focusDirection)
            }

            // A result that is null or outside the focused view falls back to the host view. For
            // example, FOCUS_DOWN with nothing focusable below returns null.
            if (foundView != null && FocusUtil.containsView(focusedView, foundView)) {
              foundView.requestFocus(focusDirection, rect)
              state.canceled = true
            } else {
              if (!hostView.requestFocus()) {
                ShizukuCrashReporter.throwIllegalState("host view did not take focus")
              }
            }
          }
        }
      }
    }
  }
}
