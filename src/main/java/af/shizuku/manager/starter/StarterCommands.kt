package af.shizuku.manager.starter

import android.content.Context
import java.io.File

/**
 * The command that starts the server: it runs start.sh, which the app writes next to its files,
 * in a root shell or adbd's shell. The script starts the server with app_process from the app's
 * APK and prints its progress.
 */
object StarterCommands {

    /** The app context, set by init; the starter's output handler needs it. */
    @JvmField
    var appContext: Context? = null

    private lateinit var script: File

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext
        appContext = app
        val dir = app.getExternalFilesDir(null) ?: app.filesDir
        dir.mkdirs()
        script = File(dir, "start.sh")
        script.writeText(
            """
            |#!/system/bin/sh
            |echo "info: start.sh begin"
            |echo "info: starting server..."
            |app_process -Djava.class.path="${app.applicationInfo.sourceDir}" /system/bin --nice-name=shizuku_server rikka.shizuku.server.ShizukuService
            |echo "info: shizuku_starter exit with ${'$'}?"
            |""".trimMargin()
        )
    }

    /** What the starter runs in the shell. */
    @JvmStatic
    fun getStartCommand(): String = "sh " + script.absolutePath

    /** What a user types on a computer to start the server over ADB. */
    @JvmStatic
    fun getCommand(): String = "adb shell " + getStartCommand()
}
