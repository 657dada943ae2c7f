/*
 * A multipurpose holder whose integer tag picks how the untyped instance and ephemeral fields are
 * read. Each constructor fills both fields for one role, and each method casts them back, so
 * calling a method meant for another role throws ClassCastException. The roles include a
 * content-type provider with a per-type counter for eviction, bounds callbacks with a reused
 * ViewBounds for visibility scans, a WorkDatabase for dependency lookups, Sentry envelope parts,
 * stop arrays, a ParameterSet with a ResultBox, and a previous EditState with a TextBuffer for
 * edit batches.
 */
package app.ui.bridge

import app.ui.dispatch.ChangeSet
import app.ui.dispatch.Visitor

import android.view.View

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl

import buffer.GapText

import collection.ObjectCounter
import collection.ObjectCounters
import collection.OrderedSet

import editing.TextBuffer

import graphics.InsetBounds

import input.EditCommand
import input.EditState

import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.protocol.u_2

import java.util.ArrayList

import layout.ContentTypeProvider

import params.ParameterSet

import query.Rule
import query.Writer2

import recycler.BoundsCallback
import recycler.ViewBounds

import result.ResultBox

import solver.GoalVariable

import state.StateFactory

import text.SelectionRange
import text.SelectionRanges
import text.StyledText

import tracking.Tracker

open class TaggedHolder(
    @JvmField var tag: Int,
    @JvmField var instance: Any?,
    @JvmField var ephemeral: Any?,
) : Rule, Visitor {

    /**
     * Tag 6 stores a state created from false and leaves ephemeral null. Tag 8 stores two separate
     * Tracker(0) objects. Any other tag stores a fresh ParameterSet and clears ephemeral.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when (tag) {
            6 -> {
                instance = StateFactory.create(false)
            }
            8 -> {
                instance = Tracker(0)
                ephemeral = Tracker(0)
            }
            else -> {
                instance = ParameterSet(0)
                ephemeral = null
            }
        }
    }

    constructor(tag: Int, condition: Boolean) : this(tag, null, null)

    constructor(tag: Int, ephemeral: Any?) : this(tag, null, ephemeral)

    /**
     * Needs ephemeral to hold an Array<Any?>; any other payload throws before the writer is used.
     */
    override fun writeTo(writer: Writer2) {
        io.sentry.config.a_2.k(writer, ephemeral as Array<Any?>)
    }

    /**
     * Items match when the provider reports equal content types under ==, so two null types also
     * match.
     */
    override fun areItemsSame(first: Any?, second: Any?): Boolean {
        val types = instance as ContentTypeProvider
        return types.contentTypeOf(first) == types.contentTypeOf(second)
    }

    // Keeps at most 7 reusable items per content type and drops the rest.
    override fun evictStale(changeSet: ChangeSet) {
        val counts = ephemeral as ObjectCounter
        // The tally is cleared on each call, so the limit applies per change set and does not
        // carry over between calls.
        counts.clear()
        val sparseIntArray = changeSet.ids as OrderedSet
        val keys = sparseIntArray.elements
        val value = sparseIntArray.links
        var key = sparseIntArray.head
        // The walk starts at head, and each step takes the next key from the element's link,
        // shifted right 31 bits and masked to 31 bits. A next key of Int.MAX_VALUE ends the walk.
        while (key != Int.MAX_VALUE) {
            val j = value[key] shr 31 and 0x7fffffffL
            val item = keys[key]
            val identity = (instance as ContentTypeProvider).contentTypeOf(item)
            val hash = counts.indexOf(identity)
            // A type not yet counted starts at 0. For example, the eighth item of a type sees cnt
            // 7 and is removed, and the count stays at 7, so every later item of that type is
            // removed too.
            var cnt = if (hash >= 0) counts.values[hash] else 0
            if (cnt == 7) {
                changeSet.remove(item)
            } else {
                cnt++
                counts.put(cnt, identity)
            }

            // j was read at the top of the iteration, before any remove() call, so the walk goes
            // on from the saved link.
            key = j.toInt()
        }
    }

    /**
     * Tag 0 keeps the database in instance and an AdbConnection over the same database in
     * ephemeral.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, null) {
        ephemeral = AdbConnection(database, 0)
    }

    /**
     * Tag 5 builds the header from id and version, with a null third argument, and wraps the
     * single item, which may be null, in a one-element list.
     */
    constructor(id: io.sentry.protocol.w_2?, version: u_2?, item: SentryEnvelopeItem?) : this(5, null, null) {
        instance = SentryEnvelopeHeader(id, version, null)
        val arrayList = ArrayList<SentryEnvelopeItem?>(1)
        arrayList.add(item)
        ephemeral = arrayList
    }

    constructor(header: SentryEnvelopeHeader?, items: List<SentryEnvelopeItem>?) : this(5, null, null) {
        io.sentry.config.a_2.L("SentryEnvelopeHeader is required.", header)
        // The given header and list are stored as the same references.
        instance = header
        io.sentry.config.a_2.L("SentryEnvelope items are required.", items)
        ephemeral = items
    }

    /**
     * Tag 7 uses one ViewBounds for every check. Each check rewrites all four bounds and the flags
     * before calling matches().
     */
    constructor(callback: BoundsCallback) : this(7, callback, null) {
        val bounds = ViewBounds()
        bounds.flags = 0
        ephemeral = bounds
    }

    constructor(provider: ContentTypeProvider) : this(13, provider, null) {
        val empty: ObjectCounter = ObjectCounters.EMPTY
        ephemeral = ObjectCounter()
    }

    constructor(value: Any?) : this(6) {
        ephemeral = StateFactory.create(value)
        StateFactory.create(value)
    }

    /**
     * Tag 1 pairs a fresh ParameterSet, filled by configure, with the ResultBox that getResult
     * returns.
     */
    constructor(result: ResultBox) : this(1, ParameterSet(0), result)

    /**
     * Tag 10 copies the values into parallel arrays of values.size entries. positions needs at
     * least that many entries or indexing throws, and extra positions are ignored.
     */
    constructor(values: ArrayList<Int>, positions: ArrayList<Float>) : this(10, null, null) {
        val size = values.size
        instance = IntArray(size)
        ephemeral = FloatArray(size)
        for (i in 0 until size) {
            (instance as IntArray)[i] = values[i]
            (ephemeral as FloatArray)[i] = positions[i]
        }
    }

    // start-end
    constructor(start: Int, end: Int) : this(10, intArrayOf(start, end), floatArrayOf(0f, 1f))

    /**
     * Three stops are placed at positions 0, 0.5 and 1.
     */
    constructor(start: Int, center: Int, end: Int) : this(
        10, intArrayOf(start, center, end), floatArrayOf(0f, 0.5f, 1f)
    )

    /**
     * Compares the view's start and end with the parent's, using a fixed flag set.
     */
    fun isFullyVisible(view: View): Boolean {
        val t1Var = ephemeral as ViewBounds
        val u1Var = instance as BoundsCallback
        t1Var.parentStart = u1Var.getParentStart()
        t1Var.parentEnd = u1Var.getParentEnd()
        t1Var.childStart = u1Var.getChildStart(view)
        t1Var.childEnd = u1Var.getChildEnd(view)
        t1Var.flags = 24579
        return t1Var.matches()
    }

    fun findDependentWorkIds(prerequisiteId: String): ArrayList<String> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1
        )
        // The bind index is 1 because SQLite parameter indexes start at 1.
        query.bindString(1, prerequisiteId)
        val workDatabase = instance as WorkDatabase_Impl
        workDatabase.assertNotSuspendingTransaction()
        val cursor = workDatabase.query(query, null)
        try {
            val arrayList = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            return arrayList
        } finally {
            cursor.close()
            query.u()
        }
    }

    /**
     * Scans from fromIndex toward toIndex, with toIndex excluded, stepping by +1 or -1. The first
     * child matching preferredFlags is returned at once. Otherwise the result is the last child
     * matching acceptableFlags, and a flag value of 0 skips that test. For example, scanning 0 to
     * 3 where children 1 and 2 are only acceptable returns child 2. Equal indexes return null.
     */
    fun findVisibleChild(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val t1Var = ephemeral as ViewBounds
        val u1Var = instance as BoundsCallback
        val m = u1Var.getParentStart()
        val c2 = u1Var.getParentEnd()
        val i2 = if (toIndex > fromIndex) 1 else -1
        var av: View? = null
        var i3 = fromIndex
        while (i3 != toIndex) {
            val child = u1Var.getChildAt(i3)
            val startAfterPadding = u1Var.getChildStart(child)
            val endAfterPadding = u1Var.getChildEnd(child)
            // The shared ViewBounds is reset on each step, because the flags change between the
            // two tests.
            t1Var.parentStart = m
            t1Var.parentEnd = c2
            t1Var.childStart = startAfterPadding
            t1Var.childEnd = endAfterPadding
            if (preferredFlags != 0) {
                t1Var.flags = preferredFlags
                if (t1Var.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                t1Var.flags = acceptableFlags
                if (t1Var.matches()) av = child
            }
            i3 += i2
        }
        return av
    }

    /**
     * A null instance returns null; a non-String instance throws.
     */
    override fun getLabel(): String? {
        return instance as String?
    }

    fun getResult(params: ParameterSet): Any? {
        return ephemeral as ResultBox?
    }

    /**
     * Writes all seven values into the ParameterSet held in instance before reading the result.
     */
    fun configure(
        first: Float,
        second: Float,
        firstObject: Any?,
        secondObject: Any?,
        third: Float,
        fourth: Float,
        fifth: Float,
    ): Any? {
        val params = instance as ParameterSet
        params.first = first
        params.second = second
        params.firstObject = firstObject
        params.secondObject = secondObject
        params.third = third
        params.fourth = fourth
        params.fifth = fifth
        return getResult(params)
    }

    /**
     * Only tag 3 is formatted: the first nine strengths, then the GoalVariable itself. A null
     * instance gives "[ ] null".
     */
    override fun toString(): String {
        if (tag != 3) return super.toString()
        var toString = "[ "
        val arrayOfFloats = instance as GoalVariable?
        if (arrayOfFloats != null) {
            for (i in 0 until 9) toString += "${(instance as GoalVariable).strengths[i]} "
        }
        return toString + "] " + (instance as GoalVariable?)
    }

    /**
     * The raw bounds are stored, and each edge plus its padding is applied. For example, bounds
     * (10,20,110,220) with padding 5 on every side apply (15,25,115,225).
     */
    fun setPaddedBounds(i: Int, j: Int, k: Int, l: Int) {
        val holder = ephemeral as InsetBounds
        holder.bounds.set(i, j, k, l)
        val rect = holder.padding
        InsetBounds.applyBounds(holder, i + rect.left, j + rect.top, k + rect.right, l + rect.bottom)
    }

    /**
     * Commands run in list order on the shared TextBuffer. Any exception is rethrown with the
     * buffer length, composition, selection and every command, with > marking the command that
     * failed.
     */
    fun applyEdits(list: List<EditCommand>): EditState {
        var lastEditCommand: EditCommand? = null
        try {
            for (i in list.indices) {
                // The command is recorded before applyTo, so the > marker points at the one that
                // threw.
                lastEditCommand = list[i]
                lastEditCommand.applyTo(ephemeral as TextBuffer)
            }
        } catch (e: Exception) {
            val ph = ((ephemeral as TextBuffer).content as GapText).length()
            val com = (ephemeral as TextBuffer).composition().toString()
            val sel = (ephemeral as TextBuffer).run {
                SelectionRange.format(SelectionRanges.pack(selectionStart, selectionEnd))
            }
            val editCommandsStr = StringBuilder()
                .appendLine("Error while applying EditCommand batch to buffer (length=$ph, composition=$com, selection=$sel):")
                .apply {
                    list.joinTo(
                        separator = "\n",
                        buffer = this,
                    ) { "\t${if (it === lastEditCommand) ">" else " "} $it" }
                }
                .toString()
            throw RuntimeException(editCommandsStr, e)
        }
        // The new state is built from the buffer and stored in instance, so the next batch
        // compares against it.
        var thx = ((ephemeral as TextBuffer).content as GapText).toString()
        val i = StyledText(thx)
        val buffer = ephemeral as TextBuffer
        val packed = SelectionRanges.pack(buffer.selectionStart, buffer.selectionEnd)
        val g = SelectionRange(packed)
        // A reversed selection in the previous state is rebuilt from the buffer's bounds.
        var sel = if (SelectionRange.isReversed((instance as EditState).selection)) null else g
        // When the previous selection was reversed, the buffer's bounds are packed with the
        // maximum first. For example, a 3..7 selection becomes pack(7,3).
        val sel2 = sel?.packedValue ?: SelectionRanges.pack(SelectionRange.max(packed), SelectionRange.min(packed))
        val com = (ephemeral as TextBuffer).composition()
        instance = EditState(i, sel2, com)
        return instance as EditState
    }
}
