package app.shizuku.coroutines

import af.shizuku.manager.R
import af.shizuku.manager.home.StartCardState
import android.view.View
import android.widget.Toast
import app.binding.HomeStartBinding
import app.shizuku.api.ShizukuPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A coroutine body whose kind picks the work. Kind 3 disables the companion package for user 0
 * through the server (`pm disable-user`), says whether that worked and gives the card's button back.
 */
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // kind 3
        val state = first as StartCardState
        val view = second as View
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
        Toast.makeText(view.context, if (code == 0) R.string.companion_disable_success else R.string.companion_disable_failure, Toast.LENGTH_SHORT).show()
    }
}
