/*
 * Resolves the left and right Layout.Alignment constants by name once, falling back to
 * ALIGN_NORMAL when the enum has no ALIGN_LEFT or ALIGN_RIGHT.
 */
package app.text.layout

import android.text.Layout

object TextAlignments {
    val left: Layout.Alignment
    val right: Layout.Alignment

    init {
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        for (alignment in Layout.Alignment.values()) {
            when (alignment.name) {
                "ALIGN_LEFT" -> left = alignment
                "ALIGN_RIGHT" -> right = alignment
            }
        }
        this.left = left
        this.right = right
    }
}
