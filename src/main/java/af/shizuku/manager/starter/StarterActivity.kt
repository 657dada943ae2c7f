package af.shizuku.manager.starter

import adb.AdbKeyStoreException
import af.shizuku.manager.R
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.resource.Resource
import app.shizuku.adbstarter.startAdbStarter
import app.shizuku.api.ShizukuPermissions
import bindings.StarterBinding
import com.topjohnwu.superuser.a_2
import com.topjohnwu.superuser.f_2
import dhizuku.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLProtocolException

/**
 * Starts the server and shows the start command's output as it comes: in a root shell with
 * EXTRA_IS_ROOT (or EXTRA_IS_SYSTEM), otherwise over ADB on EXTRA_PORT (or the stored TCP port).
 */
class StarterActivity : AppCompatActivity() {

    lateinit var binding: StarterBinding
    private val output = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StarterCommands.init(this)
        binding = StarterBinding.inflate(layoutInflater)
        setContentView(binding.scrollView)
        binding.button.setOnClickListener { finish() }
        start()
    }

    fun start() {
        output.setLength(0)
        binding.progress.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
        val root = intent.getBooleanExtra(EXTRA_IS_ROOT, false) || intent.getBooleanExtra(EXTRA_IS_SYSTEM, false)
        val port = intent.getIntExtra(EXTRA_PORT, AppPreferences.getTcpPort())
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (root) startRoot() else startAdbStarter(port, ::append, this@StarterActivity)
                }
                // The command returned: the server is up once its binder has reached the app.
                if (!ShizukuPermissions.pingBinder()) {
                    throw StartRootFailedException("the server did not start")
                }
                append("\n" + getString(R.string.starter_service_started) + "\n")
            } catch (e: Throwable) {
                render(Resource(Resource.ERROR, output, e))
            }
        }
    }

    private fun startRoot() {
        // stdout and stderr lines both go to the log as they come.
        @Suppress("UNCHECKED_CAST")
        val lines = object : a_2() {
            override fun onAddElement(element: Any?) {
                append(element.toString() + "\n")
            }
        } as MutableList<String>
        f_2.c(StarterCommands.getStartCommand()).to(lines, lines).exec()
    }

    private fun append(text: String) {
        runOnUiThread {
            output.append(text)
            render(Resource(Resource.LOADING, output, null))
        }
    }

    /** Shows the output; the "service started" line finishes the activity, an error shows a dialog with retry. */
    private fun render(out: Resource) {
        val message = (out.data as StringBuilder?)?.trim() ?: return
        if (message.contains(getString(R.string.starter_service_started))) {
            val feedback = if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY
            binding.scrollView.performHapticFeedback(feedback)
            if (!isFinishing) finish()
        } else if (out.status == Resource.ERROR) {
            if (isFinishing || isDestroyed) return
            binding.progress.visibility = View.GONE
            binding.button.visibility = View.GONE
            val errorRes = when (out.error) {
                is AdbKeyStoreException -> R.string.adb_error_key_store
                is StartRootFailedException -> R.string.start_with_root_failed
                is SocketTimeoutException, is ConnectException -> R.string.cannot_connect_port
                is SSLProtocolException -> R.string.adb_pair_required
                is TimeoutException -> R.string.adb_error_timeout
                else -> R.string.adb_error_generic
            }
            AlertDialog.Builder(this)
                .setMessage(errorRes)
                .setPositiveButton(android.R.string.ok, FinishListener(this))
                .setNegativeButton(R.string.starter_retry) { _, _ -> start() }
                .show()
        }
        binding.statusText.text = message
        binding.logScroll.post(ScrollDownRunnable(binding))
    }

    companion object {
        const val EXTRA_IS_ROOT = "af.shizuku.manager.extra.IS_ROOT"
        const val EXTRA_IS_SYSTEM = "af.shizuku.manager.extra.IS_SYSTEM"
        const val EXTRA_PORT = "af.shizuku.manager.extra.PORT"
    }
}
