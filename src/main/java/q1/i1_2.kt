package q1

import af.shizuku.manager.legacy.ShellConsentActivity
import android.app.Dialog
import android.content.Intent
import io.sentry.config.a_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shell consent's Allow (kind 6 of the merged lambda it was; the continuation slot is its
 * own): hands the server's binder to the shell that asked, closes the dialog and the screen.
 */
class i1_2(
    private val activity: ShellConsentActivity,
    private val dialog: Dialog,
    private val intent: Intent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { a_2.sendShizukuBinder(activity, intent, false) }
        dialog.dismiss()
        activity.finish()
    }
}
