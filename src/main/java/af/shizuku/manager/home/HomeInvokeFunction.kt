/*
 * Handles two home-activity callbacks chosen by kind: kind 0 takes a service state and any other
 * kind takes a resource result. For state ordinal 1 it reloads the home and apps view models,
 * records the start, and may show an indefinite snackbar with a restart action. The snackbar
 * appears once, guarded by a flag on the activity, and only when the stored start build falls in
 * 1..2205. Every other state just reloads the home view model. A resource with status 1 updates
 * the granted-app count and refreshes the card adapter.
 */
package af.shizuku.manager.home

import actions.ActionListener
import af.shizuku.manager.R
import af.shizuku.manager.management.AppsViewModel
import android.view.View
import com.google.android.material.snackbar.Snackbar
import app.resource.Resource
import dhizuku.AppPreferences
import snackbar.SnackbarHelper
import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults

class HomeInvokeFunction(val activity: HomeActivity, val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    when (kind) {
    0 -> {
    val it = param as ServiceState
      val requestCode = HomeActivity.REQUEST_CODE

      when (it.ordinal) {
        1 -> {
          activity.viewModel.reload()
          (activity.appsViewModelLazy.value as AppsViewModel).load()
          AppPreferences.markStarted()
          if (!activity.skewSnackbarShown && ShellResults.isReady()) {
            // The default of 0 lies outside the range, so a missing value never shows the
            // snackbar.
            val startedBuild = AppPreferences.preferences.getInt("server_started_build", 0)
            // For example, 2205 shows it, while 0 and 2206 do not.
            if (startedBuild in 1 until 2206) {
              activity.skewSnackbarShown = true
              // If the content view is not found, the window's decor view anchors the snackbar.
              val rootView = activity.findViewById<View>(android.R.id.content) ?: activity.window.decorView
              SnackbarHelper.make(
                activity,
                rootView,
                activity.getString(R.string.snackbar_server_version_skew),
                Snackbar.LENGTH_INDEFINITE,
                activity.getString(R.string.snackbar_action_restart),
                ActionListener(2),
                64
              )
            }
          }
        }

        3, 4 -> {
          activity.viewModel.reload()
        }

        else -> {
          activity.viewModel.reload()
        }
      }
    }

    else -> {
        val status = param as Resource
        val requestCode = HomeActivity.REQUEST_CODE

        when (status.status) {
          1 -> {
            // Null data counts as zero granted apps.
            activity.viewModel.updateGrantedAppCount((status.data as Int?) ?: 0)
            activity.cardAdapter.refresh()
          }
          else -> {}
        }
      }
    }
  }
}
