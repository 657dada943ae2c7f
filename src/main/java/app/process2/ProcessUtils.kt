package app.process2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import java.util.logging.Logger

object ProcessUtils {
    init {
        Logger.getLogger("ProcessUtils")
    }

    // Compares the name of the current process with the application's main process name
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // From P onward Application.getProcessName() supplies the name; older releases try reflection first
        // and then the running process list.
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.app.Application.getProcessName()
        } else {
            var name: String? = null
            try {
                val n = "android.app.ActivityThread"
                val m = "currentProcessName"

                @SuppressLint("PrivateApi")
                val activityThread = Class.forName(n, false, ProcessUtils::class.java.classLoader)
                val getCurrentProcessNameMethod = activityThread.getDeclaredMethod(m)
                getCurrentProcessNameMethod.isAccessible = true
                name = getCurrentProcessNameMethod.invoke(null) as? String
            } catch (e: Throwable) {
                // Any reflection failure leaves name null, so the process-list lookup below still
                // runs.
                Logger.getGlobal()
            }
            // Fall back to the running process list when reflection gave no name
            if (name == null) {
                val pid = Process.myPid()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = am.runningAppProcesses
                name = processes?.firstOrNull { it.pid == pid }?.processName
            }
            name
        }
        // A name that could not be resolved stays null and so returns false whenever the
        // application's process name is set.
        return processName == context.applicationInfo.processName
    }
}
