package af.shizuku.manager.starter

import af.shizuku.manager.R
import af.shizuku.manager.home.HomeCallback
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.resource.Resource
import app.shizuku.adbstarter.startAdbStarter
import app.shizuku.api.ShizukuPermissions
import bindings.StarterBinding
import com.topjohnwu.superuser.a_2
import com.topjohnwu.superuser.f_2
import dhizuku.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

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
                // The command returned: the server is up once its binder has reached the app, which
                // can take a moment after the command ends.
                if (withTimeoutOrNull(BINDER_WAIT_MS) { while (!ShizukuPermissions.pingBinder()) delay(100) } == null) {
                    throw StartRootFailedException("the server did not start")
                }
                append("\n" + getString(R.string.starter_service_started) + "\n")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                HomeCallback(3, binding, this@StarterActivity).invoke(Resource(Resource.ERROR, output, e))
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
            // HomeCallback mode 3 shows the output: "service started" finishes, an error a dialog with retry.
            HomeCallback(3, binding, this).invoke(Resource(Resource.LOADING, output, null))
        }
    }

    companion object {
        const val EXTRA_IS_ROOT = "af.shizuku.manager.extra.IS_ROOT"
        const val EXTRA_IS_SYSTEM = "af.shizuku.manager.extra.IS_SYSTEM"
        const val EXTRA_PORT = "af.shizuku.manager.extra.PORT"
        private const val BINDER_WAIT_MS = 5000L
    }
}
