/*
 * Holds one frame's optional source info and optional group offset.
 */
package app.compose.keys

import util.MathUtils

data class ComposeStackTraceFrame(
    val sourceInfo: MathUtils?,
    val groupOffset: Int?,
)
