/*
 * Holds one section title row shown above a group of apps.
 */
package app.dispatch2

data class HeaderRow(
    @JvmField val title: String
) : ListRow() {
    override fun toString(): String = "Header(title=$title)"
}
