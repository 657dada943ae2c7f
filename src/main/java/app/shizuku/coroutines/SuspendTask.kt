package app.shizuku.coroutines

import af.shizuku.manager.R
import af.shizuku.manager.home.HomeActivity
import af.shizuku.manager.home.StartCardState
import af.shizuku.manager.home.ToggleFeedbackCoroutine
import af.shizuku.manager.settings.AboutSettingsFragment
import af.shizuku.manager.settings.AppPickerPreference
import android.view.View
import app.binding.HomeStartBinding
import app.shizuku.api.ShizukuPermissions
import app.update.UpToDate
import app.update.UpdateAvailable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import settings.AppSettings
import update.UpdateChecker

/**
 * A task launched on a screen's scope; the kind picks what [value] and [owner] are. Kind 8 is
 * About's "check for update" ([value] the update channel, [owner] the About page): it checks, then
 * says what it found. Kind 3 is home's companion card ([value] its StartCardState, [owner] the
 * button): it disables the companion package for user 0 through the server (`pm disable-user`),
 * gives the button back, and ToggleFeedbackCoroutine kind 0 says whether that worked and reloads the hub. Kind 9 is the app picker's
 * summary ([value] the picker, [owner] its picked packages): it loads the installed apps ahead of the dialog.
 */
class SuspendTask(
    private val value: Any?,
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> disableCompanion(value as StartCardState, owner as View)
            8 -> checkForUpdate(value as String?, owner as AboutSettingsFragment)
            9 -> AppPickerPreference.appManager.loadPackages((value as AppPickerPreference).context)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    private suspend fun disableCompanion(state: StartCardState, view: View) {
        val code = withContext(Dispatchers.IO) {
            try {
                ShizukuPermissions.newProcess(arrayOf("pm", "disable-user", "--user", "0", "moe.shizuku.privileged.api")).waitFor()
            } catch (e: Exception) {
                -1
            }
        }
        val button = (state.binding as HomeStartBinding).button1
        button.isEnabled = true
        button.setText(R.string.companion_action_disable)
        coroutineScope { (ToggleFeedbackCoroutine(view, code == 0, state.hub, null, 0) as suspend (CoroutineScope) -> Unit).invoke(this) }
    }

    private suspend fun checkForUpdate(channel: String?, fragment: AboutSettingsFragment) {
        val result = withContext(Dispatchers.IO) { UpdateChecker.checkForUpdate(channel) }
        if (result is UpdateAvailable || result is UpToDate) {
            AppSettings.setLastUpdateCheck(System.currentTimeMillis())
            AppSettings.setLastCheckFailed(false)
        } else {
            AppSettings.setLastCheckFailed(true)
        }
        val context = fragment.context ?: return
        val builder = MaterialAlertDialogBuilder(context)
        when (result) {
            is UpdateAvailable -> HomeActivity.updateOffer(builder, context, fragment.parentFragmentManager, result.info,
                R.string.update_available_manual_message)
            is UpToDate -> builder.setTitle(R.string.update_up_to_date_title)
                .setMessage(context.getString(R.string.update_up_to_date_message, result.version))
                .setPositiveButton(android.R.string.ok, null)
            else -> builder.setTitle(R.string.update_error_title)
                .setMessage(R.string.update_error_message)
                .setPositiveButton(android.R.string.ok, null)
        }
        builder.show()
    }
}
