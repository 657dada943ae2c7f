package app.shizuku.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The privileged server's state as the app last saw it, and the listeners told of each change on the main thread. */
public final class ShellResults {

    public static final AtomicReference<ServiceState> current = new AtomicReference<>(ServiceState.STOPPED);
    private static final CopyOnWriteArrayList<Function1<ServiceState, Unit>> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShellResults() {}

    public static ServiceState getState() {
        return current.get();
    }

    public static void setState(ServiceState state) {
        if (current.getAndSet(state) == state) return;
        if (state == ServiceState.STOPPED) dhizuku.AppPreferences.clearStartedBuild();
        mainHandler.post(() -> {
            for (Function1<ServiceState, Unit> listener : listeners) listener.invoke(state);
        });
    }

    /**
     * A start's result. The state itself turns RUNNING when the server's binder arrives: set here,
     * it could come before the binder or outlast a stop made meanwhile, and the home screen's
     * reload would then ask a server that isn't there.
     */
    public static ServiceState success() {
        return ServiceState.RUNNING;
    }

    public static void register(Function1<ServiceState, Unit> listener) {
        listeners.add(listener);
    }

    public static void unregister(Function1<ServiceState, Unit> listener) {
        listeners.remove(listener);
    }

    public static boolean isServiceRunning() {
        return current.get() == ServiceState.RUNNING;
    }

    public static boolean isAvailable() {
        return isServiceRunning();
    }

    public static boolean isReady() {
        return isServiceRunning();
    }
}
