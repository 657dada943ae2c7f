/*
 * Describes one searchable setting and the fragment class and XML resource it belongs to.
 */
package app.dispatch2

data class SettingItem(
    val key: String?,
    val title: String,
    val summary: String?,
    val category: String?,
    val fragmentClass: String,
    val xmlResId: Int
)
