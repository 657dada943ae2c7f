/*
 * Compares two values under one of twelve orderings chosen by kind. The orderings cover layout
 * nodes by z-index and then place order, views by cached bounds, items by a comparison with a
 * string tie-break, weighted records, files by modification time, spans by length, pending changes
 * by location, items by index in both directions, character sequences longest first, and byte
 * arrays. Each case casts both arguments to its own type.
 */
package app.render.callbacks

// Several orderings share this class; kind picks the one used.
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        when (kind) {
            0 -> { val leftNode = left as LayoutNode; val rightNode = right as LayoutNode
                // Equal z-indexes fall back to place order; for example, place orders 3 and 5
                // compare as negative.
                return if (leftNode.zIndex() == rightNode.zIndex()) leftNode.placeOrder().compareTo(rightNode.placeOrder())
                       else java.lang.Float.compare(leftNode.zIndex(), rightNode.zIndex())
            }
            1 -> { val leftView = left as android.view.View; val rightView = right as android.view.View
                val i: Int
                if (leftView === rightView) {
                    i = 0
                } else {
                    // Both views need entries in boundsCache; a missing entry makes the Rect cast
                    // fail. Views are ordered by top, with ties broken by bottom.
                    val boundsCache = platform.ViewOrdering.boundsCache; val leftRect = boundsCache.get(leftView) as android.graphics.Rect
                    val rightRect = boundsCache.get(rightView) as android.graphics.Rect
                    val diff = leftRect.top - rightRect.top
                    i = if (diff == 0) leftRect.bottom - rightRect.bottom else diff
                }
                return i
            }
            2 -> { val leftView = left as android.view.View; val rightView = right as android.view.View
                val i: Int
                if (leftView === rightView) {
                    i = 0
                } else {
                    val boundsCache = platform.ViewOrdering.boundsCache; val leftRect = boundsCache.get(leftView) as android.graphics.Rect
                    val rightRect = boundsCache.get(rightView) as android.graphics.Rect
                    val diff = leftRect.left - rightRect.left
                    // A negative direction reverses the left-to-right order, and the right edge
                    // breaks ties.
                    i = if (diff == 0) (leftRect.right - rightRect.right) * platform.ViewOrdering.direction
                        else platform.ViewOrdering.direction * diff
                }
                return i
            }
            3 -> { val leftItem = left as io.sentry.j1_2; val rightItem = right as io.sentry.j1_2
                val i: Int
                if (leftItem === rightItem) {
                    i = 0
                } else {
                    val a = leftItem.x().a(rightItem.x())
                    // Ties on the first comparison are broken by comparing the string forms.
                    i = if (a != 0) a else leftItem.o().e.toString().compareTo(rightItem.o().e.toString())
                }
                return i
            }
            4 -> { val a = left as io.sentry.android.core.anr.a_2
                val a1 = right as io.sentry.android.core.anr.a_2
                val f = a.f
                // Each side's weight is (b + 1) × f × a; for example, b 1, f 2 and a 3 give 12. A
                // smaller weight sorts first.
                val f1 = (a.b + 1.0F) * f * a.a
                val f2 = a1.f
                return java.lang.Float.compare(f1, (a1.b + 1.0F) * f2 * a1.a)
            }
            5 -> { val file = left as java.io.File; val file1 = right as java.io.File
                // Older files sort first.
                return java.lang.Long.compare(file.lastModified(), file1.lastModified())
            }
            6 -> { val leftSpan = left as core.Span; val rightSpan = right as core.Span
                // Shorter spans sort first; a span of 2 to 5 against one of 0 to 10 gives 3 − 10 =
                // −7.
                return (leftSpan.end as Number).toInt() - (leftSpan.start as Number).toInt() -
                       ((rightSpan.end as Number).toInt() - (rightSpan.start as Number).toInt())
            }
            7 -> { val leftChange = left as runtime.PendingChange; val rightChange = right as runtime.PendingChange
                return leftChange.location.compareTo(rightChange.location)
            }
            8 -> { val item = left as listing.LazyItem
                // The arguments are swapped, so higher indexes sort first.
                return (right as listing.LazyItem).index.compareTo(item.index)
            }
            9 -> { val leftInfo = left as items.ItemInfo; val rightInfo = right as items.ItemInfo
                return leftInfo.index.compareTo(rightInfo.index)
            }
            10 -> { val sequence = left as CharSequence
                // Longer sequences sort first.
                return (right as CharSequence).length - sequence.length
            }
            else -> { val leftBytes = left as ByteArray; val rightBytes = right as ByteArray
                // Arrays of equal length compare at the first differing byte as signed values; for
                // example, [1, 2] against [1, -1] gives 3. Arrays of different lengths sort
                // shorter first.
                if (leftBytes.size == rightBytes.size) {
                    for (i in leftBytes.indices) {
                        val leftByte = leftBytes[i]; val rightByte = rightBytes[i]
                        if (leftByte != rightByte) {
                            return leftByte - rightByte
                        }
                    }
                    return 0
                }
                return leftBytes.size - rightBytes.size
            }
        }
    }
}
