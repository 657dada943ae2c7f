/*
 * Runs a background proxy job on a service-owned coroutine scope and turns it on or off from the
 * adb_proxy_enabled preference on each start command. onStartCommand launches the job only when
 * the preference is enabled and no job is running, and it stops the proxy and the service when the
 * preference is disabled while a job is running. The running flag, proxyJob and serverSocket are
 * shared state: stopProxy clears the flag, cancels the job, and closes and nulls the socket.
 * onDestroy stops the proxy before cancelling the whole scope.
 */
package af.shizuku.manager.service;

import compose.FocusUtil;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import dhizuku.AppPreferences;

import java.net.ServerSocket;

import timber.log.Timber;

public final class AdbProxyService extends Service {

    public static final int defaultFlags = 0;

    public final CoroutineScope scope;
    public ServerSocket serverSocket;
    public boolean running;
    public Job proxyJob;

    public AdbProxyService() {
        // A SupervisorJob keeps one failing child from cancelling the scope, so the proxy job can
        // fail without the scope dying.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        stopProxy();
        // Cancelling the scope also cancels any other coroutine launched in it, and the scope
        // cannot be reused after this.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = AppPreferences.preferences;
        // A null preferences object counts as disabled.
        boolean enabled = prefs != null && prefs.getBoolean("adb_proxy_enabled", false);
        // The running check means repeated start commands while enabled launch only one job.
        if (enabled && !running) {
            // A Timber tag applies only to the next log call, so it is set right before each log
            // line.
            Timber.Forest.tag("AdbProxyService");
            Timber.Forest.i("Starting Local Command Proxy on 127.0.0.1:15555");
            running = true;
            proxyJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusUtil(this, null, 7));
        } else if (!enabled && running) {
            stopProxy();
            stopSelf();
        }
        // START_STICKY asks the system to restart the service after it is killed, and the intent
        // is not read here, so a null intent on restart does not matter.
        return START_STICKY;
    }

    public final void stopProxy() {
        Timber.Forest.tag("AdbProxyService");
        Timber.Forest.i("Stopping Local Command Proxy");
        running = false;
        Job job = proxyJob;
        if (job != null) {
            job.cancel(null);
        }
        // Errors while closing are swallowed so that the field is still cleared and shutdown goes
        // on.
        try {
            ServerSocket socket = serverSocket;
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable ignored) {
        }
        serverSocket = null;
    }
}
