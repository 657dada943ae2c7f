/*
 * Event carrying the package name of an app, with value equality on that name, so two events for
 * the same package compare equal.
 */
package app.automation;

import util.ByteUtils;

public final class ForegroundAppEvent extends ByteUtils {
    /**
     * Must be non-null, because equals and hashCode call methods on it.
     */
    public final String packageName;

    public ForegroundAppEvent(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ForegroundAppEvent) && this.packageName.equals(((ForegroundAppEvent) other).packageName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        return io.sentry.d_2.n("ForegroundAppEvent(packageName=", this.packageName, ")");
    }
}
