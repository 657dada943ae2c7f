package af.shizuku.manager.settings

import af.shizuku.manager.R
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DoctorCheck
import app.snippets.SuspendTaskLambda
import base.BaseActivity
import app.dispatch2.PageAdapter
import app.dispatch2.ServiceDoctorAction
import app.dispatch2.ServiceDoctorFixToast
import app.dispatch2.ShizukuStatusCoroutine
import app.shizuku.api.ShizukuPermissions
import com.google.android.material.appbar.MaterialToolbar
import core.ShizukuState
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Service Doctor: the checks that keep the server working, each with its state and a Fix. */
class ServiceDoctorActivity : BaseActivity() {

    @JvmField
    val scope: CoroutineScope = lifecycleScope

    /** The battery exemption request (ServiceDoctorAction kind 0); its result checks again. */
    @JvmField
    val batteryLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ServiceDoctorAction(this, 6).invoke() }

    /** SuspendTaskLambda kind 5 (the refresh), launched by ServiceDoctorAction's other kinds. */
    @JvmField
    val diagnosticsTask: suspend CoroutineScope.() -> Unit = { SuspendTaskLambda(5, this@ServiceDoctorActivity).run(null) }

    private val adapter = PageAdapter()
    private lateinit var summary: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_doctor)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.doctor_dialog_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        summary = findViewById<TextView>(R.id.summary)!!
        adapter.target = emptyList<DoctorCheck>()
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Settings may have changed while the user was away.
        ServiceDoctorAction(this, 6).invoke()
    }

    fun showServiceStopped() {
        show(serverRunning = false, permissionGranted = false)
    }

    fun showDiagnostics() {
        scope.launch {
            val running = withContext(Dispatchers.IO, status(3)) as Boolean
            val granted = withContext(Dispatchers.IO, status(4)) as Boolean
            val phantomRaised = running && withContext(Dispatchers.IO) { phantomLimitRaised() }
            show(running, granted, phantomRaised)
        }
    }

    fun showError(e: Exception) {
        summary.text = e.message ?: e.toString()
    }

    private fun status(kind: Int) = ShizukuStatusCoroutine(2, null, kind) as suspend CoroutineScope.() -> Any?

    private fun show(serverRunning: Boolean, permissionGranted: Boolean, phantomRaised: Boolean = false) {
        val resolver = contentResolver
        val batteryExempt = getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(packageName)
        val secureSettings = checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        val developerOptions = Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        val wirelessDebugging = Settings.Global.getInt(resolver, "adb_wifi_enabled", 0) != 0
        // Android 12 and later kill phantom processes beyond the limit until the Fix has raised it;
        // older versions have none.
        val phantomLimited = Build.VERSION.SDK_INT >= 31 && !phantomRaised
        val checks = listOf(
            DoctorCheck(getString(R.string.doctor_check_server), status(serverRunning, R.string.doctor_status_running, R.string.doctor_status_stopped), serverRunning, null),
            DoctorCheck(getString(R.string.doctor_check_permission), status(permissionGranted, R.string.doctor_status_ok, R.string.doctor_status_restricted), permissionGranted, null),
            DoctorCheck(getString(R.string.doctor_check_battery), status(batteryExempt, R.string.doctor_status_ok, R.string.doctor_status_optimized), batteryExempt, if (batteryExempt) null else ServiceDoctorAction(this, 0)),
            DoctorCheck(getString(R.string.doctor_check_secure_settings), status(secureSettings, R.string.doctor_status_ok, R.string.doctor_status_not_enabled), secureSettings, if (secureSettings) null else ServiceDoctorAction(this, 1)),
            DoctorCheck(getString(R.string.doctor_check_adb), status(developerOptions, R.string.doctor_status_unlocked, R.string.doctor_status_not_enabled), developerOptions, if (developerOptions) null else ServiceDoctorAction(this, 3)),
            DoctorCheck(getString(R.string.doctor_check_wireless_debugging), status(wirelessDebugging, R.string.doctor_status_ok, R.string.doctor_status_not_enabled), wirelessDebugging, if (wirelessDebugging) null else ServiceDoctorAction(this, 5)),
            DoctorCheck(getString(R.string.doctor_check_phantom_process), status(!phantomLimited, R.string.doctor_status_ok, R.string.doctor_status_limited), !phantomLimited, if (phantomLimited) ({ fixPhantomProcesses() }) else null),
        )
        adapter.target = checks
        adapter.notifyDataSetChanged()
        summary.text = if (checks.all { it.ok }) getString(R.string.doctor_system_well_configured) else getString(R.string.doctor_tips_title)
    }

    private fun status(ok: Boolean, okText: Int, badText: Int) = getString(if (ok) okText else badText)

    /** Whether the server reads max_phantom_processes as the Fix (ShizukuStatusCoroutine kind 0) sets it. */
    private fun phantomLimitRaised(): Boolean = try {
        val process = ShizukuPermissions.newProcess(arrayOf("sh", "-c", "[ \"$(device_config get activity_manager max_phantom_processes)\" = ${Int.MAX_VALUE} ]"))
        try {
            process.waitFor() == 0
        } finally {
            process.destroy()
        }
    } catch (e: Exception) {
        false
    }

    /** Raises the phantom process limit through the server (ShizukuStatusCoroutine kind 0). */
    private fun fixPhantomProcesses() {
        scope.launch {
            if (!(withContext(Dispatchers.IO, status(2)) as Boolean)) {
                withContext(Dispatchers.Main, ServiceDoctorFixToast(this@ServiceDoctorActivity, null, 1) as suspend CoroutineScope.() -> Unit)
                return@launch
            }
            try {
                withContext(Dispatchers.IO, status(0))
                withContext(Dispatchers.Main, ServiceDoctorFixToast(this@ServiceDoctorActivity, null, 0) as suspend CoroutineScope.() -> Unit)
                // Checks again, so the list shows whether the limit was raised.
                ServiceDoctorAction(this@ServiceDoctorActivity, 6).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(this@ServiceDoctorActivity, R.string.service_doctor_fix_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
