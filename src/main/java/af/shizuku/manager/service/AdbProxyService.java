package af.shizuku.manager.service;

import compose.FocusUtil;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import reflect.d_2;

import dd.c;

import dhizuku.AppPreferences;

import java.net.ServerSocket;

import timber.log.Timber;

import wc.g1_2;
import wc.m1_2;
import wc.v_2;

public final class AdbProxyService extends Service {

    public static final int defaultFlags = 0;

    public final d_2 scope;
    public ServerSocket serverSocket;
    public boolean running;
    public m1_2 proxyJob;

    public AdbProxyService() {
        scope = v_2.b(xe.c.h(v_2.d(), c.e));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        stopProxy();
        v_2.f(scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = AppPreferences.preferences;
        boolean enabled = prefs != null && prefs.getBoolean("adb_proxy_enabled", false);
        // A missing preference store counts as disabled, and the running flag stops repeated start
        // commands from starting a second proxy job.
        if (enabled && !running) {
            Timber.a.o("AdbProxyService");
            Timber.a.f("Starting Local Command Proxy on 127.0.0.1:15555");
            running = true;
            proxyJob = v_2.v(scope, null, 0, new FocusUtil(this, null, 7), 3);
        } else if (!enabled && running) {
            stopProxy();
            stopSelf();
        }
        // After a sticky restart this check runs again, so the proxy returns only while the
        // preference is still enabled.
        return START_STICKY;
    }

    public final void stopProxy() {
        Timber.a.o("AdbProxyService");
        Timber.a.f("Stopping Local Command Proxy");
        running = false;
        g1_2 job = proxyJob;
        if (job != null) {
            job.g(null);
        }
        // Closing is best effort: any failure is swallowed so the field below is still cleared.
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
