package device

import android.os.SystemProperties

/** Vendor ROM checks used to tag crash events; each reads a system property the ROM sets. */
object DeviceInfo {

    /** True on ColorOS (OPPO, OnePlus, realme), which sets ro.build.version.opporom. */
    @JvmStatic
    fun isColorOs(): Boolean = SystemProperties.get("ro.build.version.opporom", "").isNotEmpty()

    /** True on Xiaomi HyperOS, which sets ro.mi.os.version.name. */
    @JvmStatic
    fun isHyperOs(): Boolean = SystemProperties.get("ro.mi.os.version.name", "").isNotEmpty()
}
