/*
 * Handles settings search for SettingsActivity: mode 0 opens a chosen SettingItem, and any other
 * mode filters the index for a query string. Opening builds the item's fragment by class name,
 * passes its key as highlight_key, swaps it into the container on the back stack and updates the
 * title. Filtering publishes its list through activity.searchResults. Every call returns Unit.
 */
package app.dispatch2

import af.shizuku.manager.R
import af.shizuku.manager.settings.SettingsActivity
import android.os.Bundle
import dhizuku.AppPreferences

class SettingsSearchAction(val activity: SettingsActivity, val mode: Int) : (Any?) -> Any? {
    override fun invoke(query: Any?): Any? {
        when (mode) {
            0 -> {
                val item = query as SettingItem
                val fm = activity.supportFragmentManager
                // fragmentClass must name a Fragment class that the activity's class loader can
                // find, or instantiate throws.
                val fragment = fm.fragmentFactory.instantiate(activity.classLoader, item.fragmentClass)
                val args = Bundle().apply {
                    putString("highlight_key", item.key)
                }
                fragment.arguments = args
                
                fm.beginTransaction().apply {
                    setReorderingAllowed(true)
                    replace(R.id.fragment_container, fragment)
                    // Adding to the back stack lets Back return to the screen shown before the
                    // result was opened.
                    addToBackStack(null)
                    commit()
                }
                activity.currentTitle.value = item.title
            }
            else -> {
                val filtered = activity.searchResults
                val text = query as String
                // A blank query clears the results without loading the index.
                if (text.isBlank()) {
                    filtered.value = emptyList<SettingItem>()
                } else {
                    SettingsIndex.load(activity)
                    val items = SettingsIndex.items
                    // If the index is still null after load, the results stay empty.
                    var results: List<SettingItem> = emptyList()
                    if (items != null && !text.isBlank()) {
                        // Matching is a case-insensitive substring search on the trimmed text: "
                        // Theme " becomes "theme" and matches the title "Dark theme", as well as
                        // any summary or category that contains it.
                        val lowerQuery = text.trim().lowercase()
                        val showDev = AppPreferences.isDeveloperOptionsEnabled()
                        // Items from DeveloperOptionsFragment are left out unless developer
                        // options are enabled.
                        results = items.filter { item ->
                            if (!showDev && item.fragmentClass == "af.shizuku.manager.settings.DeveloperOptionsFragment") return@filter false
                            item.title.lowercase().contains(lowerQuery) ||
                            (item.summary?.lowercase()?.contains(lowerQuery) ?: false) ||
                            (item.category?.lowercase()?.contains(lowerQuery) ?: false)
                        }
                    }
                    filtered.value = results
                }
            }
        }
        return Unit
    }
}
