package app.compose

import af.shizuku.manager.R
import android.content.Context
import android.widget.Toast
import app.context.SettingsRoute
import dhizuku.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * A coroutine body over a context; kind picks it. Kind 2 (Advanced, Update app database): reads
 * the app database ({"apps": {...}}) from the address in the `app_database_url` setting, keeps it
 * as app_database.json in the app's files, loads it for the app lists (SettingsRoute), and says
 * whether that worked.
 */
class ContextCoroutine(
    val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = try {
            val url = AppPreferences.preferences.getString("app_database_url", null)
                ?: throw IllegalStateException("no app database address set")
            val text = URL(url).readText()
            // Only a database with its "apps" table is kept.
            JSONObject(text).getJSONObject("apps")
            File(context.filesDir, "app_database.json").writeText(text)
            SettingsRoute.load(context)
            true
        } catch (e: Exception) {
            false
        }
        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                if (saved) R.string.settings_update_app_database_success else R.string.settings_update_app_database_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
