package permission

import af.shizuku.manager.R
import af.shizuku.manager.authorization.RequestPermissionActivity
import android.content.pm.ApplicationInfo
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.RequestState

/**
 * Asks the user whether the app of [uid] may use the server. Allow and Deny each send the answer
 * for the request ([uid], [pid], [requestCode]) to the server and close the activity.
 */
class PermissionRequestJob(
    private val activity: RequestPermissionActivity,
    private val uid: Int,
    private val pid: Int,
    private val requestCode: Int,
    private val applicationInfo: ApplicationInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val label = withContext(Dispatchers.IO) {
            applicationInfo.loadLabel(activity.packageManager).toString()
        }
        if (activity.isFinishing || activity.isDestroyed) return
        val title = HtmlCompat.fromHtml(
            activity.getString(R.string.permission_warning_template, label),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(R.string.grant_dialog_button_allow_always) { _, _ ->
                RequestPermissionActivity.dispatchConfirmation(activity, uid, pid, requestCode, true, false)
                activity.finish()
            }
            .setNegativeButton(R.string.grant_dialog_button_deny) { _, _ ->
                RequestPermissionActivity.dispatchConfirmation(activity, uid, pid, requestCode, false, false)
                activity.finish()
            }
            .create()
        activity.requestState = RequestState(dialog)
        dialog.show()
    }
}
