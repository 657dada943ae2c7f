package hi;

import android.os.IUserManager;

import java.util.concurrent.Callable;

import shim.binder.ServiceBinderProxy;

/**
 * Holders of the system services the app calls directly. CompatUtils.getInstalledPackages reads
 * the packageManager holder reflectively and calls get() on it for the package manager binder
 * (IPackageManager), whose getInstalledPackages it then calls.
 */
public final class ServiceProviderHolder {
    private static final Holder packageManager = new Holder(
            () -> Class.forName("android.app.ActivityThread").getMethod("getPackageManager").invoke(null));
    /** The user manager (IUserManager) on the "user" service's binder, as ServiceBinderProxy hands it. */
    public static final Holder userManager = new Holder(
            () -> IUserManager.Stub.asInterface(ServiceBinderProxy.getService("user")));

    private ServiceProviderHolder() {}

    /** Looks the service up once. */
    public static final class Holder {
        private final Callable<Object> lookup;
        private Object service;

        Holder(Callable<Object> lookup) {
            this.lookup = lookup;
        }

        public synchronized Object get() throws Exception {
            if (service == null) {
                service = lookup.call();
            }
            return service;
        }
    }
}
