package app.dispatch2

/**
 * Section title row; prints as Header(title=...).
 */
data class HeaderRow(
    val title: String
) : ListRow() {
    override fun toString(): String = "Header(title=$title)"
}
