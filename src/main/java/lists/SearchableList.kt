package lists

/** A list that filters itself by a query (CoroutineTask kind 3); results holds what matched. */
interface SearchableList {
    val results: List<*>

    fun search(query: String, flag: Boolean)
}
