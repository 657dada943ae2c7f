/*
 * Decides item identity for a list diff. The old and new vectors are read at offset-shifted
 * indices, and two elements count as the same item when they are equal or share a runtime class.
 */
package app.render.callbacks

import modifier.NodeModifiers
import vector.NodeVector

class DiffCallback(val owner: SetupPageBinding, var oldList: NodeModifiers, var offset: Int, var oldItems: NodeVector, var newItems: NodeVector, var detectMoves: Boolean) {
    fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        val items = oldItems
        val start = offset
        // Both indices are shifted by the same offset, so oldIndex 0 and newIndex 0 read
        // content[offset] of each vector.
        val oldElement = items.content[oldIndex + start] as modifier.ModifierElement
        val newElement = newItems.content[start + newIndex] as modifier.ModifierElement
        return oldElement == newElement || oldElement.javaClass == newElement.javaClass
    }
}
