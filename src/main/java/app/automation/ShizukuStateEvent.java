/*
 * Event carrying a running flag, with equality and hash based only on that flag.
 */
package app.automation;

import util.ByteUtils;

public final class ShizukuStateEvent extends ByteUtils {
    public final boolean isRunning;

    public ShizukuStateEvent(boolean isRunning) {
        this.isRunning = isRunning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShizukuStateEvent)) {
            return false;
        }
        return this.isRunning == ((ShizukuStateEvent) other).isRunning;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 when running and 1237 otherwise, which agrees with equals comparing just this
        // flag.
        return Boolean.hashCode(this.isRunning);
    }

    @Override
    public final String toString() {
        return "ShizukuStateEvent(isRunning=" + this.isRunning + ")";
    }
}
