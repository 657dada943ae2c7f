package af.shizuku.manager.management

import af.shizuku.manager.settings.AppPickerPreference
import android.content.Context
import android.content.pm.ApplicationInfo
import app.dispatch2.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists the installed apps for the app picker, once: the list is kept in AppPickerPreference.packageList. */
class AppManager {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadPackages(context: Context): List<AppItem> {
        AppPickerPreference.packageList?.let { return it as List<AppItem> }
        val items = withContext(Dispatchers.IO) {
            val pm = context.packageManager
            pm.getInstalledApplications(0).map {
                AppItem(it.packageName, pm.getApplicationLabel(it).toString(), it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
            }.sortedBy { it.label.lowercase() }
        }
        AppPickerPreference.packageList = items
        return items
    }
}
