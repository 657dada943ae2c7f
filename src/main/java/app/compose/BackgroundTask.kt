package app.compose

import af.shizuku.manager.adb.AdbPairingAccessibilityService
import android.widget.Toast
import com.topjohnwu.superuser.f_2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The steps CoroutineTask hands to another dispatcher; [kind] selects the body. Kind 17 (main
 * thread) shows the pairing service's message, if one was set. Kind 22 (worker) is the root
 * compatibility setup of the app [first]: it runs the deployed su bridge ([second], its path) in
 * the root shell and answers whether it ran.
 */
class BackgroundTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        17 -> {
            @Suppress("UNCHECKED_CAST")
            val message = (second as Ref.ObjectRef<String?>).element
            if (message != null) {
                Toast.makeText(first as AdbPairingAccessibilityService, message, Toast.LENGTH_LONG).show()
            }
            Unit
        }
        22 -> f_2.c("${second as String} -c true").exec().code == 0
        else -> throw IllegalArgumentException("kind $kind")
    }
}
