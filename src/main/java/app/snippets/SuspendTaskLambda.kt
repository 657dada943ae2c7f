package app.snippets

import af.shizuku.manager.MainActivity
import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.database.ScriptSnippetRoom
import af.shizuku.manager.service.ShizukuLiveService
import af.shizuku.manager.service.WatchdogService
import af.shizuku.manager.settings.ServiceDoctorActivity
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.glance.session.SessionWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import core.SettingsBackup
import core.ShizukuState
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// Suspend bodies of several callers: [kind] selects the body, [target] is the captured
// receiver and [index] the item index used by kind 18.
@Suppress("unused", "UNCHECKED_CAST", "ConstantConditionIf", "KotlinConstantConditions", "MemberVisibilityCanBePrivate", "RedundantOverride", "RedundantExplicitType", "RedundantIf")
private class SuspendTaskLambda(private val kind: Int, private val target: Any, private val index: Int = 0) {
    suspend fun run(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The snippet runs on the IO dispatcher, so the caller's thread is not blocked.
                withContext(Dispatchers.IO) { (target as ScriptSnippetRoom).run() }
                Unit
            }
            1 -> {
                try {
                    a7.o_2.a(target as a7.o_2)
                    Unit
                } catch (e: ClosedReceiveChannelException) {
                    Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                }
            }
            2 -> {
                val service = target as ShizukuLiveService
                ShizukuState.statusFlow().collect { status -> service.onStatusChanged(status) }
                Unit
            }
            3 -> {
                val watchdog = target as WatchdogService
                // collectLatest cancels a running onStatusChanged when a newer status arrives,
                // unlike kind 2, which handles every status in order.
                ShizukuState.statusFlow().collectLatest { status -> watchdog.onStatusChanged(status) }
                Unit
            }
            4 -> {
                coroutineScope(a7.l_2(target as l2.f_2, null, 18) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            5 -> {
                val activity = target as ServiceDoctorActivity
                try {
                    // A stopped service is reported without refreshing. Refresh runs on IO and the
                    // UI calls run on Main. Any exception is sent to Sentry and shown to the user.
                    if (!ShizukuState.isRunning()) {
                        withContext(Dispatchers.Main) { activity.showServiceStopped() }
                    } else {
                        withContext(Dispatchers.IO) { ShizukuState.refresh() }
                        withContext(Dispatchers.Main) { activity.showDiagnostics() }
                    }
                } catch (e: Exception) {
                    Sentry.captureException(e)
                    withContext(Dispatchers.Main) { activity.showError(e) }
                }
                Unit
            }
            6 -> {
                (target as d7.m_2).invoke()
                Unit
            }
            7 -> {
                ((target as SessionWorker).h as d7.j_2).a(d7.o_2(null, null))
                Unit
            }
            8 -> {
                val builder = target as ed.b_2
                val cont = builder.j
                val result = try {
                    if (ed.e_2.i.get(builder) is ed.c) {
                        builder.c()
                    } else {
                        builder.d()
                    }
                } catch (e: Throwable) {
                    val dispatcher = cont.h[wc.q_2.d] as wc.q_2?
                    if (dispatcher != null) {
                        val dispatched = cont.g_2 as? bd.g
                        // 4 resumes undispatched when already on the same dispatcher
                        cont.B(wc.o_2(e, false), if (dispatched?.g_2 !== dispatcher) cont.f else 4, null)
                    } else {
                        cont.resumeWith(Result.failure(e))
                    }
                    // A failure has already been delivered to the continuation, so the success
                    // resume below must not run as well.
                    return Unit
                }
                // When the context holds an element under this key, the result is resumed through
                // it; otherwise the continuation resumes directly.
                val dispatcher = cont.h[wc.q_2.d] as wc.q_2?
                if (dispatcher != null) {
                    cont.C(dispatcher, result)
                } else {
                    cont.resumeWith(Result.success(result))
                }
                Unit
            }
            9 -> {
                val activity = target as MainActivity
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // app-private files directory is used instead.
                val downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
                val backupFile = downloadDir?.let { File(it, "shizuku_plus_auto_backup.json") }

                // The backup is deleted only after a successful restore, so a failed or rejected
                // restore is tried again on the next run.
                if (backupFile != null && backupFile.exists()) {
                    try {
                        val json = backupFile.readText()
                        if (SettingsBackup.restore(activity, json)) {
                            Timber.a.f("Successfully auto-restored settings from force-update backup")
                            backupFile.delete()
                            // The activity's restore runs on the main thread because this body may
                            // run elsewhere.
                            withContext(Dispatchers.Main) {
                                activity.restore()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.a.d(e, "Failed to auto-restore settings")
                    }
                }
                Unit
            }
            10 -> {
                val service = target as AdbPairingAccessibilityService
                // Waits 60000 ms, that is 60 s, for pairing discovery. If either the code or the
                // port is still null, the service shows a toast and disables itself.
                delay(60000)
                if (service.pairingCode == null || service.pairingPort == null) {
                    Timber.a.o("AdbAccessibility")
                    Timber.a.l("Pairing discovery timed out")
                    val breadcrumb = Breadcrumb("Pairing discovery timed out")
                    breadcrumb.level = SentryLevel.WARNING
                    Sentry.addBreadcrumb(breadcrumb)
                    Toast.makeText(service, service.getString(R.string.toast_pairing_timeout), Toast.LENGTH_LONG).show()
                    service.disableSelf()
                }
                Unit
            }
            11 -> {
                // After 15000 ms, that is 15 s, the producer is closed with a TimeoutException, so
                // its collector ends with that error rather than waiting forever.
                delay(15000)
                val cause = TimeoutException("Timed out during mDNS port discovery")
                (target as ProducerScope<*>).close(cause)
                Unit
            }
            12 -> {
                (target as suspend () -> Any?).invoke()
                Unit
            }
            13 -> {
                val node = target as o1.r_2
                val first = kotlin.jvm.internal.s_2()
                val second = kotlin.jvm.internal.s_2()
                val third = kotlin.jvm.internal.s_2()
                node.r.a.collect(ad.k(first, second, third, node, 2))
            }
            14 -> {
                io.sentry.config.a_2.l(target as o1.v_2, null)
                Unit
            }
            15 -> {
                val node = target as o1.h0_2
                node.B?.a()
                // This loop has no exit, so this body ends only through cancellation or an
                // exception.
                while (true) {
                    if (node.w != null) {
                        r2.b_2.o(coroutineContext).i0(b3.b_2(n4.x_2(22), 1))
                        (node.w as o1.t0_2?)?.d()
                    }
                    node.B?.a()
                }
            }
            16 -> {
                coroutineScope(o2.q_2((target as q1.w0).e, null, 2) as suspend CoroutineScope.() -> Any?)
            }
            17 -> {
                ConstraintTrackingWorker.f(target as ConstraintTrackingWorker)
            }
            18 -> {
                val state = target as w1.q_2
                val position = state.e
                // The layout is reset only when the position is not already (index, 0). The
                // position is then always set to (index, 0).
                if ((position.b as r2.z0_2).g() != index || (position.c as r2.z0_2).g() != 0) {
                    val layout = state.n
                    layout.c()
                    layout.b = null
                }
                position.n(index, 0)
                position.d = null
                state.k_2?.m()
                Unit
            }
            19 -> {
                val node = target as w3.d0_2
                node.t.invoke(node)
                Unit
            }
            20 -> {
                m1.c.h((target as o8.c).f as m1.h_2, 0.0f, m1.c.n(1, 0.5f), null)
                Unit
            }
            else -> {
                (target as zc.s_2).collect(ad.v_2.d)
                Unit
            }
        }
    }
}
