package app.snippets

import af.shizuku.manager.R
import af.shizuku.manager.database.ScriptSnippetRoom
import af.shizuku.manager.home.HomeActivity
import af.shizuku.manager.home.HomeCardHolder
import af.shizuku.manager.settings.BaseSettingsFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.preference.TwoStatePreference
import app.dispatch2.PreferenceToggleAction
import app.binding.HomeStartBinding
import com.topjohnwu.superuser.f_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A coroutine body whose kind picks the work. Kind 0 runs a script snippet (first) in the root
 * shell off the main thread and shows its output and exit code over the fragment (second), with a
 * button that copies the output. Kind 4 runs the command (first) in the root shell, then gives the
 * incompatible-server card's (second) button back and reloads the home screen's (third) status.
 * Kind 3 puts the home screen's detail state (second) into its state cell (third).
 * Kind 5 runs a switch's change (third) once the user confirmed it.
 * Kind 7 asks the system to exempt the app from battery
 * optimization through the fragment's activity launcher, waits for that screen's result, and passes
 * whether the app is now exempt to the callback.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** Kind 5: a switch's confirmed change (PreferenceConfirmListener). */
    constructor(preference: TwoStatePreference, context: Context, action: PreferenceToggleAction, completion: Continuation<*>?) :
        this(preference, context, action, completion, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            // Saves the snippet (first: null for a new one) with its title (second) and script
            // (third) off the main thread, through SuspendTask's save arm.
            val id = (first as ScriptSnippetRoom?)?.id
            withContext(Dispatchers.IO) { SuspendTask(6, id, second, third).invoke(null) }
            return
        }
        if (kind == 0) {
            val snippet = first as ScriptSnippetRoom
            val fragment = second as Fragment
            val context = third as Context
            val result = withContext(Dispatchers.IO) { snippet.run() }
            // The fragment may have left its screen while the script ran.
            if (!fragment.isAdded) return
            val output = listOf(result.stdout, result.stderr).filter { it.isNotEmpty() }.joinToString("\n")
                .ifEmpty { context.getString(R.string.scripting_no_output) }
            MaterialAlertDialogBuilder(context)
                .setTitle(snippet.title)
                .setMessage(output + "\n\n" + context.getString(R.string.scripting_exit_code, result.exitCode))
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.scripting_copy_output, ScriptDialogListener(context, snippet, output, 0))
                .show()
            return
        }
        if (kind == 5) {
            // The confirmed change runs as it would have without the dialog.
            (third as PreferenceToggleAction).invoke()
            return
        }
        if (kind == 4) {
            f_2.c(first as String).exec()
            withContext(Dispatchers.Main) {
                ((second as HomeCardHolder).binding as HomeStartBinding).button1.isEnabled = true
                (third as HomeActivity).viewModel.reload()
            }
            return
        }
        if (kind == 3) {
            // The home screen's (first) state cell (third) takes the detail state (second).
            (third as MutableState<Any?>).value = second
            return
        }
        // kind 7
        val callback = first as (Any?) -> Any?
        val fragment = second as BaseSettingsFragment
        val context = third as Context
        val result = CompletableDeferred<Any>()
        fragment.actionHelper = result
        fragment.activityLauncher.launch(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
        result.await()
        fragment.actionHelper = null
        val pm = context.getSystemService(PowerManager::class.java)!!
        callback(pm.isIgnoringBatteryOptimizations(context.packageName))
    }
}
