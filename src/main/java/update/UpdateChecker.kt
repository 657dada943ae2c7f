package update

import af.shizuku.manager.R
import af.shizuku.manager.ShizukuApplication
import app.update.UpToDate
import app.update.UpdateAvailable
import app.update.UpdateInfo
import org.json.JSONArray
import org.json.JSONException
import settings.AppSettings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the release list (GitHub's releases API form) from the `update_check_url` setting, or the
 * string of that name when the setting is unset, and compares the newest release of the channel
 * with the installed version.
 */
object UpdateChecker {

    @JvmStatic
    fun checkForUpdate(channel: String?): UpdateCheckResult {
        val context = ShizukuApplication.appContext ?: return UpdateCheckFailed("no context")
        val url = AppSettings.preferences.getString("update_check_url", null)
            ?: context.getString(R.string.update_check_url)
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Accept", "application/vnd.github+json")
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    return UpdateCheckFailed("HTTP " + connection.responseCode)
                }
                val releases = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
                // The stable channel skips pre-releases; the dev channel takes the newest of all.
                for (i in 0 until releases.length()) {
                    val release = releases.getJSONObject(i)
                    if (channel != "dev" && release.optBoolean("prerelease")) continue
                    val tag = release.getString("tag_name")
                    val version = tag.removePrefix("v")
                    if (compareVersions(version, installed) <= 0) return UpToDate(installed)
                    val assets = release.optJSONArray("assets") ?: JSONArray()
                    var apk = ""
                    for (j in 0 until assets.length()) {
                        val asset = assets.getJSONObject(j)
                        if (asset.optString("name").endsWith(".apk")) {
                            apk = asset.getString("browser_download_url")
                            break
                        }
                    }
                    return UpdateAvailable(UpdateInfo(version, tag, release.optString("body"), apk))
                }
                UpToDate(installed)
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            UpdateCheckFailed(e.toString())
        } catch (e: JSONException) {
            UpdateCheckFailed(e.toString())
        }
    }

    /** Compares dotted versions part by part as numbers ("13.10" is newer than "13.9"). */
    @JvmStatic
    fun compareVersions(a: String, b: String): Int {
        val left = a.substringBefore('-').split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.substringBefore('-').split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val c = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return comparePreRelease(a.substringAfter('-', ""), b.substringAfter('-', ""))
    }

    /** A final release is newer than its pre-releases; pre-release digit runs compare as numbers. */
    private fun comparePreRelease(a: String, b: String): Int {
        if (a.isEmpty() || b.isEmpty()) return b.length.compareTo(a.length).coerceIn(-1, 1)
        val left = Regex("\\d+|\\D+").findAll(a).map { it.value }.toList()
        val right = Regex("\\d+|\\D+").findAll(b).map { it.value }.toList()
        for (i in 0 until minOf(left.size, right.size)) {
            val x = left[i].toLongOrNull()
            val y = right[i].toLongOrNull()
            val c = if (x != null && y != null) x.compareTo(y) else left[i].compareTo(right[i])
            if (c != 0) return c
        }
        return left.size.compareTo(right.size)
    }
}
