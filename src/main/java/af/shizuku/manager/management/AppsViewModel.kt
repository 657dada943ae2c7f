package af.shizuku.manager.management

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.shizuku.support.AppIconCache
import app.ui.bridge.CrashReportUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The apps that ask for the server: installed packages that request its permission or declare
 * its client meta-data. [rows] holds what the list shows after search, filter and sort: the
 * toggle-all row and the apps, or nothing, as a [Resource] (an error when they could not be read).
 */
class AppsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val rows = MutableLiveData<Resource>()

    @Volatile
    var search: String = ""
        private set

    @Volatile
    var sortOrder: AppSortOrder = AppSortOrder.NAME_ASC
        private set

    @Volatile
    var filter: AppFilter = AppFilter.ALL
        private set

    @Volatile
    private var installed: List<PackageInfo>? = null

    private var loadJob: Job? = null

    private val prefs get() = getApplication<Application>().getSharedPreferences("app_management_prefs", Context.MODE_PRIVATE)

    fun load() = load(false)

    /** Reads the installed apps again when [reload] is set or none were read yet. */
    fun load(reload: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            rows.value = withContext(Dispatchers.IO) {
                try {
                    if (reload || installed == null) {
                        installed = queryClients()
                    }
                    Resource(Resource.SUCCESS, select(), null)
                } catch (e: Exception) {
                    Resource(Resource.ERROR, null, e)
                }
            }
        }
    }

    fun setSearch(query: String) {
        search = query
        load(false)
    }

    fun setSortOrder(order: AppSortOrder) {
        sortOrder = order
        load(false)
    }

    fun setFilter(filter: AppFilter) {
        this.filter = filter
        load(false)
    }

    fun hiddenPackages(): Set<String> = prefs.getStringSet("hidden_packages", emptySet())!!

    fun hide(packageName: String) {
        prefs.edit().putStringSet("hidden_packages", hiddenPackages() + packageName).apply()
        load(false)
    }

    private fun queryClients(): List<PackageInfo> {
        val context = getApplication<Application>()
        val pm = context.packageManager
        return pm.getInstalledPackages(PackageManager.GET_META_DATA or PackageManager.GET_PERMISSIONS).filter { info ->
            val meta = info.applicationInfo?.metaData
            info.packageName != context.packageName && info.applicationInfo != null && (
                info.requestedPermissions?.contains(CrashReportUtils.API_PERMISSION) == true ||
                    meta != null && (meta.getBoolean("af.shizuku.client.V3_SUPPORT") ||
                        meta.getBoolean("af.shizuku.client.V3_REQUIRES_ROOT") ||
                        meta.getBoolean("af.shizuku.plus.API")))
        }
    }

    private fun select(): List<Any> {
        val context = getApplication<Application>()
        val hidden = hiddenPackages()
        val query = search.trim()
        val apps = (installed ?: emptyList()).filter { info ->
            val isHidden = info.packageName in hidden
            val shown = when (filter) {
                AppFilter.ALL -> !isHidden
                AppFilter.HIDDEN -> isHidden
                AppFilter.GRANTED -> !isHidden && CrashReportUtils.isGranted(info.applicationInfo!!.uid, info.packageName)
                AppFilter.DENIED -> !isHidden && !CrashReportUtils.isGranted(info.applicationInfo!!.uid, info.packageName)
            }
            shown && (query.isEmpty() || info.packageName.contains(query, ignoreCase = true) ||
                AppIconCache.getAppLabel(context, info.applicationInfo).contains(query, ignoreCase = true))
        }
        val sorted = when (sortOrder) {
            AppSortOrder.NAME_ASC -> apps.sortedBy { AppIconCache.getAppLabel(context, it.applicationInfo).lowercase() }
            AppSortOrder.LAST_INSTALLED -> apps.sortedByDescending { it.firstInstallTime }
            AppSortOrder.LAST_UPDATED -> apps.sortedByDescending { it.lastUpdateTime }
        }
        return if (sorted.isEmpty()) emptyList() else listOf<Any>(ToggleAllItem()) + sorted
    }
}
