package util

import android.os.SystemProperties

/** Samsung One UI checks used to tag crash events. */
object DeviceUtils {

    /** True on One UI, which sets ro.build.version.oneui (for example 60100 for One UI 6.1). */
    @JvmStatic
    fun isOneUi(): Boolean = oneUiVersion() > 0

    /** The value of ro.build.version.oneui, or 0 when it is not set. */
    @JvmStatic
    fun oneUiVersion(): Int = SystemProperties.getInt("ro.build.version.oneui", 0)
}
