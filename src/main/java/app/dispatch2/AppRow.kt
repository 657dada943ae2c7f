/*
 * Holds one list row naming an app by its package name.
 */
package app.dispatch2

data class AppRow(
    @JvmField val packageName: String
) : ListRow() {
    override fun toString(): String = "App(packageName=$packageName)"
}
