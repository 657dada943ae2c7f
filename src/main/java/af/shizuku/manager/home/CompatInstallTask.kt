package af.shizuku.manager.home

import af.shizuku.manager.R
import android.view.View
import app.binding.HomeStartBinding
import app.shizuku.api.ShizukuPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The companion card's install: the compatibility APK the app carries (asset compat.apk) is written
 * to [file] and installed through the server (`pm install -r`); ToggleFeedbackCoroutine kind 1 says how it went (and reloads the hub) and the
 * card's button is given back.
 */
class CompatInstallTask(
    private val state: StartCardState,
    private val file: File,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = view.context
        val installed = withContext(Dispatchers.IO) {
            try {
                context.assets.open("compat.apk").use { input -> file.outputStream().use { input.copyTo(it) } }
                ShizukuPermissions.newProcess(arrayOf("pm", "install", "-r", file.absolutePath)).waitFor() == 0
            } catch (e: Exception) {
                false
            }
        }
        val button = (state.binding as HomeStartBinding).button1
        button.isEnabled = true
        button.setText(R.string.compat_hub_install_btn)
        (ToggleFeedbackCoroutine(view, installed, state.hub, null, 1) as suspend (CoroutineScope) -> Unit).invoke(scope)
    }
}
