package config

/** The hint the limited-ADB dialog names: what to run over adb to start the server as root. */
object AdbHint {
    fun getText(): String = "adb root"
}
