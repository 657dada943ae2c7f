package app.shizuku.compat

import android.content.Context
import java.io.File

/**
 * The crash log file (last_crash.txt). Moved here from the companion of CompatUtils.kt, which
 * cannot compile (see build/left-out.txt).
 */
object CrashLog {

    /**
     * Returns null when no candidate directory holds the log, or when reading it fails.
     */
    @JvmStatic
    fun readLastCrashLog(context: Context): String? {
        val file = getCrashLogFile(context, true) ?: return null
        if (!file.exists()) return null
        return try {
            file.readText()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Tries the device-protected storage context, then the application context, and takes the
     * first with a usable directory. cacheDir is preferred over filesDir. With requireExisting
     * false, the returned file may not exist yet.
     */
    @JvmStatic
    fun getCrashLogFile(context: Context, requireExisting: Boolean): File? {
        val contexts = mutableListOf<Context>()
        contexts.add(context.createDeviceProtectedStorageContext())
        contexts.add(context.applicationContext)

        val iterator = contexts.listIterator(0)
        while (iterator.hasNext()) {
            val candidate = iterator.next() as Context
            val baseDir = candidate.cacheDir ?: candidate.filesDir ?: continue
            // mkdirs can fail without throwing, so existence is checked again before the
            // directory is used.
            if (!baseDir.exists()) baseDir.mkdirs()
            if (!baseDir.exists()) continue

            val logFile = File(baseDir, "last_crash.txt")
            // Skipping here lets an existing log in a later context be found when the first
            // directory has none.
            if (requireExisting && !logFile.exists()) continue
            return logFile
        }
        return null
    }
}
