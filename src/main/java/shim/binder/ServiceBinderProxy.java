package shim.binder;

import android.os.IBinder;
import android.os.ServiceManager;

/**
 * The system services' binders as the app calls them: each goes through binderWrapperFactory
 * when one is set (UserPermissions sets ShizukuCrashReporter kind 19, which sends the calls
 * through the privileged server).
 */
public final class ServiceBinderProxy {
    public interface BinderWrapperFactory {
        IBinder wrap(IBinder binder);
    }

    public static volatile BinderWrapperFactory binderWrapperFactory;

    private ServiceBinderProxy() {}

    /** The system service of that name, null when there is none. */
    public static IBinder getService(String name) {
        IBinder binder = ServiceManager.getService(name);
        BinderWrapperFactory factory = binderWrapperFactory;
        return binder != null && factory != null ? factory.wrap(binder) : binder;
    }
}
