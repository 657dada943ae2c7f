package app.dispatch2

import af.shizuku.manager.R
import android.content.Context
import android.content.res.XmlResourceParser

/**
 * The search index of the settings pages: one SettingItem per preference that has a key and a
 * title, read from each page's preference XML. Built once by load; setting items to null makes the
 * next load build it again.
 */
object SettingsIndex {

    private const val APP_NS = "http://schemas.android.com/apk/res-auto"

    /** The pages: fragment class, preference XML and page title. */
    private val pages = listOf(
        Triple("af.shizuku.manager.settings.BehaviorSettingsFragment", R.xml.settings_behavior, R.string.settings_behavior),
        Triple("af.shizuku.manager.settings.PersonalizationSettingsFragment", R.xml.settings_personalization, R.string.settings_user_interface),
        Triple("af.shizuku.manager.settings.RootIntegrationSettingsFragment", R.xml.settings_root_integration, R.string.settings_category_root_integration),
        Triple("af.shizuku.manager.settings.AppManagementSettingsFragment", R.xml.settings_app_management, R.string.settings_app_management),
        Triple("af.shizuku.manager.settings.ShizukuPlusSettingsFragment", R.xml.settings_shizuku_plus, R.string.settings_shizuku_plus_features),
        Triple("af.shizuku.manager.settings.AdvancedSettingsFragment", R.xml.settings_advanced, R.string.settings_advanced),
        Triple("af.shizuku.manager.settings.AboutSettingsFragment", R.xml.settings_about, R.string.settings_about),
        Triple("af.shizuku.manager.settings.DeveloperOptionsFragment", R.xml.settings_developer_options, R.string.settings_developer_options),
    )

    @JvmField
    var items: List<SettingItem>? = null

    @JvmStatic
    fun load(context: Context) {
        if (items != null) return
        val result = ArrayList<SettingItem>()
        for ((fragmentClass, xmlResId, pageTitle) in pages) {
            val parser = context.resources.getXml(xmlResId)
            var category: String = context.getString(pageTitle)
            try {
                var event = parser.next()
                while (event != XmlResourceParser.END_DOCUMENT) {
                    if (event == XmlResourceParser.START_TAG) {
                        val title = text(context, parser, "title")
                        val key = parser.getAttributeValue(APP_NS, "key")
                        if (parser.name == "PreferenceCategory") {
                            if (title != null) category = title
                        } else if (title != null && key != null) {
                            result.add(SettingItem(key, title, text(context, parser, "summary"), category, fragmentClass, xmlResId))
                        }
                    }
                    event = parser.next()
                }
            } finally {
                parser.close()
            }
        }
        items = result
    }

    private fun text(context: Context, parser: XmlResourceParser, name: String): String? {
        val resId = parser.getAttributeResourceValue(APP_NS, name, 0)
        return if (resId != 0) context.getString(resId) else parser.getAttributeValue(APP_NS, name)
    }
}
