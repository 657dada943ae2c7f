/*
 * Event carrying whether Wi-Fi is connected, compared and hashed by that single flag.
 */
package app.automation;

import util.ByteUtils;

public final class NetworkEvent extends ByteUtils {
    public final boolean isWifiConnected;

    public NetworkEvent(boolean isWifiConnected) {
        this.isWifiConnected = isWifiConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NetworkEvent) && this.isWifiConnected == ((NetworkEvent) other).isWifiConnected;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hashes are 38161 and
        // 38347.
        return Boolean.hashCode(this.isWifiConnected) * 31;
    }

    @Override
    public final String toString() {
        // No field holds an ssid; that part of the text is fixed.
        return "NetworkEvent(isWifiConnected=" + this.isWifiConnected + ", ssid=null)";
    }
}
