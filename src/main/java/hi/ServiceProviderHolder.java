package hi;

/**
 * Holders of the system services the app calls directly. CompatUtils.getInstalledPackages reads
 * the packageManager holder reflectively and calls get() on it for the package manager binder
 * (IPackageManager), whose getInstalledPackages it then calls.
 */
public final class ServiceProviderHolder {
    private static final Holder packageManager = new Holder("getPackageManager");

    private ServiceProviderHolder() {}

    /** Looks the service up once, through the static ActivityThread getter of that name. */
    public static final class Holder {
        private final String getter;
        private Object service;

        Holder(String getter) {
            this.getter = getter;
        }

        public synchronized Object get() throws ReflectiveOperationException {
            if (service == null) {
                service = Class.forName("android.app.ActivityThread").getMethod(getter).invoke(null);
            }
            return service;
        }
    }
}
