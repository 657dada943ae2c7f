/*
 * Pairs a group number with an optional data offset, compared by value.
 */
package app.compose.keys

data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
