/*
 * Bundles several unrelated helpers into one class whose four untyped slots (first, second, third,
 * fourth) mean different things depending on which constructor built the instance. The groups are
 * a codepoint index built from a metadata table, hash-chain key derivation, a fragment store,
 * RecyclerView centre snapping, delayed task scheduling, dependency ordering, view-model lookup,
 * and a multi-dimension animation spec. Each method casts the slots to the types its own
 * constructor put there. Calling a method on an instance built by another constructor fails with a
 * ClassCastException or a null cast error.
 */
package app.context

import app.dispatch.TaskRunnable
import af.shizuku.manager.R
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.f_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.o_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z_2
import androidx.recyclerview.widget.RecyclerView
import app.util.MiscUtils
import c6.ObjectPool
import cf.GrowableArray
import cf.GrowableBuffer
import com.google.android.material.card.MaterialCardView
import d6.FlatTable
import app.service.monitor.ShizukuCrashReporter
import eg.KeyedHash
import g8.Task
import ge.HashDigest
import app.shizuku.support.AxisHelper
import io.sentry.d_2
import io.sentry.f2_2
import j1.ArrayBuffer
import j1.NodeList
import j1.ObjectMap
import j7.Extras
import j7.MutableExtras
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import k7.SyncObject
import kotlin.jvm.internal.e_2
import errors.ErrorLogger
import m1.AnimVector
import m1.FloatSpec
import m1.SpecList
import m1.VectorSpec
import o7.LayoutHelper
import o7.RecyclerLayoutManager
import o7.ScrollListener
import r6.GlyphEntry
import r6.GlyphIndex
import s4.PreferencesFileChecker
import s6.TableBuffer
import t6.ChainKeys
import tg.AddressBuilder
import tg.OtsAddress
import tg.TreeParams
import w6.AboutFragment
import w6.FragmentCallbacks
import w6.FragmentManager
import w6.FragmentState
import app.animation2.HandlerHolder
import wb.PublicKeyInfoEncoder
import zd.ByteUtils

/**
 * Implements VectorSpec by handing each dimension of an AnimVector to the matching entry of the
 * SpecList held in first; the other method groups reuse the same slots for their own data.
 */
open class ListAdapterHelper : VectorSpec {
    /**
     * The four slots below are plain Any? references, so their type and meaning follow from
     * whichever constructor ran; the constructor and method comments say which slot holds what.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Keeps the typeface in fourth and the metadata table in first, then fills second with the
     * codepoints of every entry and inserts each entry into the GlyphIndex in third.
     */
    constructor(typeface: Typeface?, metadataList: TableBuffer) {
        this.fourth = typeface
        this.first = metadataList
        third = GlyphIndex(1024)

        // Field slot 6 holds a relative offset to a vector: the int at position plus offset, added
        // to that same address, gives the vector header, whose first int is the element count; an
        // absent field gives 0.
        val listOffset: Int = metadataList.offset(6)
        val size: Int
        if (listOffset != 0) {
            val start = listOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            size = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            size = 0
        }

        // Reserves two chars per entry, because Character.toChars writes a surrogate pair for
        // codepoints above U+FFFF; entry 3, for example, writes at index 6.
        second = CharArray(size * 2)
        val countOffset: Int = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val start = countOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            count = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            count = 0
        }

        for (index in 0 until count) {
            val entry = GlyphEntry(this, index)
            val idTable: FlatTable = entry.metadata()
            val idOffset = idTable.offset(4)
            // An entry without field 4 is treated as codepoint 0.
            val codepoint: Int = if (idOffset != 0) {
                (idTable.buffer as ByteBuffer).getInt(idOffset + idTable.position)
            } else {
                0
            }

            Character.toChars(codepoint, second as CharArray, index * 2)
            val lengthTable: FlatTable = entry.metadata()
            val lengthOffset = lengthTable.offset(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val start = lengthOffset + lengthTable.position
                val vector = (lengthTable.buffer as ByteBuffer).getInt(start) + start
                codepointsLength = (lengthTable.buffer as ByteBuffer).getInt(vector)
            } else {
                codepointsLength = 0
            }

            // Field 16 is read as a vector of codepoints; an absent or empty vector passes false
            // to checkArgument before the entry reaches the index.
            MiscUtils.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = third as GlyphIndex
            val endTable: FlatTable = entry.metadata()
            val endOffset = endTable.offset(16)
            val endLength: Int
            if (endOffset != 0) {
                val start = endOffset + endTable.position
                val vector = (endTable.buffer as ByteBuffer).getInt(start) + start
                endLength = (endTable.buffer as ByteBuffer).getInt(vector)
            } else {
                endLength = 0
            }
            // Passes the range 0 to length minus one, so an entry whose sequence holds 3
            // codepoints is inserted with 0 and 2.
            root.put(entry, 0, endLength - 1)
        }
    }

    /**
     * Sets up hash-chain state: n from params.b sizes both seeds, the KeyedHash is built from n
     * and the digest in params.e, and third and fourth start as zeroed n-byte arrays until
     * setSeeds replaces them.
     */
    constructor(params: h_2?) {
        if (params == null) {
            ErrorLogger.log("params == null")
            throw NullPointerException()
        }
        this.first = params
        val n = params.b
        second = KeyedHash(n, params.e as HashDigest)
        third = ByteArray(n)
        fourth = ByteArray(n)
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(params: TreeParams) {
        second = null
        third = null
        fourth = null
        this.first = params
    }

    /**
     * Gives getViewModel its store, factory and default extras, with fourth as the lock that
     * serialises lookups.
     */
    constructor(store: j1_2, factory: h1_2, extras: Extras) {
        this.first = store
        this.second = factory
        third = extras
        fourth = SyncObject()
    }

    /**
     * The kind selects a slot layout: 7 supplies the edge map read by visit, 8 the ScrollListener
     * for snapping, 14 the added list and the active and saved-state maps for the fragment
     * methods, and any other value not listed falls to the growable buffers.
     */
    constructor(kind: Int) {
        when (kind) {
            7 -> {
                first = ObjectPool(10)
                second = ObjectMap(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            8 -> {
                second = ScrollListener(this)
            }
            14 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
            }
            15 -> {
                first = ArrayBuffer(0)
                second = SparseArray<Any?>()
                third = NodeList(null)
                fourth = ArrayBuffer(0)
            }
            else -> {
                first = GrowableArray(128, 0)
                fourth = GrowableArray(256)
                third = GrowableBuffer(256)
                second = GrowableBuffer(512)
            }
        }
    }

    constructor(specs: SpecList) {
        this.first = specs
    }

    /**
     * Wraps the single FloatSpec with f2_2 and delegates to the SpecList constructor.
     */
    constructor(spec: FloatSpec) : this(f2_2(12, spec))

    constructor()

    /**
     * Checks membership before taking the lock, appends under the lock that getAddedFragments also
     * uses, and marks the fragment as added; a duplicate goes to failWith instead.
     */
    fun addFragment(fragment: AboutFragment) {
        val added = first as ArrayList<AboutFragment>
        if (!added.contains(fragment)) {
            synchronized(added) {
                added.add(fragment)
            }
            fragment.added = true
            return
        }
        PreferencesFileChecker.failWith("Fragment already added: ", fragment)
    }

    /**
     * Entries are keyed by the fragment's who; a non-null existing entry is kept, so the first
     * registration wins, while a null left by removeActiveFragment is overwritten.
     */
    fun addActiveFragment(stateManager: FragmentState) {
        val fragment: AboutFragment = stateManager.fragment
        val who: String = fragment.who
        val active = second as HashMap<String, FragmentState?>
        if (active.get(who) != null) {
            return
        }
        active.put(fragment.who, stateManager)
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Retained fragments are first handed to the callbacks in fourth; the active entry is cleared
     * only when it maps to this same state object, and its key is kept with a null value.
     */
    fun removeActiveFragment(stateManager: FragmentState) {
        val active = second as HashMap<String, FragmentState?>
        val fragment: AboutFragment = stateManager.fragment
        if (fragment.retainInstance) {
            (fourth as FragmentCallbacks).removeRetainedFragment(fragment)
        }
        // After the identity check, put returns that same non-null state, so the log runs whenever
        // verbose logging is on.
        if (active.get(fragment.who) === stateManager && active.put(fragment.who, null) != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    // Stores the bundle under the key, or removes the key when the bundle is null; returns the previous value
    fun putSavedState(key: String, bundle: Bundle?): Bundle? {
        val savedState = third as HashMap<String, Bundle?>
        if (bundle != null) {
            return savedState.put(key, bundle)
        }
        return savedState.remove(key)
    }

    fun findActiveFragment(who: String): AboutFragment? {
        val stateManager: FragmentState? = (second as HashMap<String, FragmentState?>).get(who)
        return stateManager?.fragment
    }

    /**
     * Searches depth-first through each active fragment's child fragment manager; the HashMap
     * gives no defined order, so with several matches any one of them may be returned.
     */
    fun findFragmentInChildren(who: String): AboutFragment? {
        for (stateManager in (second as HashMap<String, FragmentState?>).values) {
            if (stateManager != null) {
                var fragment: AboutFragment? = stateManager.fragment
                if (who != fragment!!.who) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentInChildren(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    fun getFragmentList(): ArrayList<FragmentState> {
        val arrayList: ArrayList<FragmentState> = ArrayList<FragmentState>()
        for (stateManager in (second as HashMap<String, FragmentState?>).values) {
            if (stateManager != null) {
                arrayList.add(stateManager)
            }
        }
        return arrayList
    }

    /**
     * Yields one element per key in the active map, including a null for each slot cleared by
     * removeActiveFragment.
     */
    fun getFragmentsWithNulls(): ArrayList<AboutFragment?> {
        val arrayList = ArrayList<AboutFragment?>()
        for (stateManager in (second as HashMap<String, FragmentState?>).values) {
            if (stateManager != null) {
                arrayList.add(stateManager.fragment)
            } else {
                arrayList.add(null)
            }
        }
        return arrayList
    }

    /**
     * An empty list returns the shared immutable empty list; otherwise a copy is taken under the
     * same lock addFragment uses, so callers can iterate it without holding the lock.
     */
    fun getAddedFragments(): List<*> {
        if ((first as ArrayList<*>).isEmpty()) {
            return Collections.emptyList<Any?>()
        } else {
            synchronized(first as ArrayList<AboutFragment?>) { return ArrayList(first as ArrayList<AboutFragment?>) }
        }
    }

    // Returns the horizontal helper, recreating it when the layout manager changed
    fun getHorizontalHelper(layoutManager: RecyclerLayoutManager): AxisHelper {
        // The horizontal helper is cached in fourth with orientation 0 and the vertical one in
        // third with orientation 1, so both axes can be cached at the same time.
        val helper = fourth as LayoutHelper?
        if (helper == null || helper.layoutManager !== layoutManager) {
            fourth = LayoutHelper(layoutManager, 0)
        }
        return fourth as LayoutHelper
    }

    // Returns the vertical helper, recreating it when the layout manager changed
    fun getVerticalHelper(layoutManager: RecyclerLayoutManager): AxisHelper {
        val helper = third as LayoutHelper?
        if (helper == null || helper.layoutManager !== layoutManager) {
            third = LayoutHelper(layoutManager, 1)
        }
        return third as LayoutHelper
    }

    /**
     * Vertical scrolling wins when both axes scroll; a layout manager that scrolls on neither axis
     * yields no snap view.
     */
    fun findSnapView(layoutManager: RecyclerLayoutManager): View? {
        if (layoutManager.canScrollVertically()) {
            return findClosestChild(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            return findClosestChild(layoutManager, getHorizontalHelper(layoutManager))
        }

        return null
    }

    /**
     * Returns {dx, dy}, the signed offsets from the target's centre to the container's centre; an
     * axis that cannot scroll contributes 0.
     */
    fun calculateSnapDistances(layoutManager: RecyclerLayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Attaching the view that is already attached does nothing; a previous view loses the listener
     * and has its b0 cleared. A new view whose b0 is already set is reported. Otherwise it gets
     * the listener, this object as b0, and an immediate snap.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val listener = second as ScrollListener
        val current = first as RecyclerView?
        if (current === recyclerView) return
        if (current != null) {
            current.l0?.remove(listener)
            (first as RecyclerView).b0 = null
        }
        first = recyclerView
        if (recyclerView != null) {
            if (recyclerView.b0 == null) {
                recyclerView.j(listener)
                (first as RecyclerView).b0 = this
                Scroller((first as RecyclerView).context, DecelerateInterpolator())
                snapToTarget()
            } else {
                ShizukuCrashReporter.reportIllegalState("An instance of OnFlingListener already set.")
            }
        }
    }

    /**
     * Stops quietly when there is no view, no layout manager in q_3, or no child to snap to, and
     * calls n0 only when at least one axis is off centre.
     */
    fun snapToTarget() {
        val recyclerView = first as RecyclerView? ?: return
        val layoutManager: RecyclerLayoutManager = recyclerView.q_3 ?: return
        val snapView: View = findSnapView(layoutManager) ?: return
        val snapDistance: IntArray = calculateSnapDistances(layoutManager, snapView)
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            (first as RecyclerView).n0(snapDistance[0], snapDistance[1], false)
        }
    }

    /**
     * The runnable is stored in the map in fourth under the lock in third before it is posted, so
     * cancelTask can find it. Scheduling the same task twice replaces the stored runnable, and
     * only the newer one can then be cancelled.
     */
    fun scheduleTask(task: Task) {
        val runnable = TaskRunnable(13, this, task)
        synchronized(third as Any) {
            (fourth as LinkedHashMap<Task, Runnable>).put(task, runnable)
        }
        // 90 minutes
        ((first as HandlerHolder).handler as Handler).postDelayed(runnable, 5400000L)
    }

    /**
     * Removes the entry under the same lock as scheduleTask, then unposts it outside the lock; an
     * unknown task does nothing.
     */
    fun cancelTask(task: Task) {
        val runnable: Runnable? = synchronized(third as Any) {
            (fourth as LinkedHashMap<Task, Runnable>).remove(task)
        }
        if (runnable != null) {
            ((first as HandlerHolder).handler as Handler).removeCallbacks(runnable)
        }
    }

    // Depth-first visit that appends the node after all of its dependencies
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Emits each node only after all nodes reachable through its edges, for example A→B→C
        // visited from A appends C, B, A. A node met again while still in visiting is a cycle: the
        // message is logged and that node is not appended.
        if (result.contains(node)) {
            return
        }
        if (!visiting.contains(node)) {
            visiting.add(node)
            val edges = (second as ObjectMap<Any?, Any?>).get(node) as ArrayList<Any?>?
            if (edges != null) {
                val size = edges.size
                for (index in 0 until size) {
                    visit(edges.get(index), result, visiting)
                }
            }
            visiting.remove(node)
            result.add(node)
            return
        }
        ErrorLogger.log("This graph contains cyclic dependencies")
    }

    // Applies the chaining function the given number of steps to the input
    fun chain(input: ByteArray, steps: Int, address: OtsAddress): ByteArray? {
        // The input must be exactly n bytes and steps at most params.c minus 1; any other input is
        // reported and null is returned.
        val hashFunction = second as KeyedHash
        val params = first as h_2
        val n = params.b
        val message: String
        if (input.size == n) {
            address.toBytes()
            if (steps <= params.c - 1) {
                if (steps == 0) {
                    return input
                }
                // Recurses to get the value at steps minus 1 first, so steps 2 runs step 1 on the
                // input and then step 2 on that result. Each step derives a key (keyAndMask 0) and
                // a mask (keyAndMask 1) from the seed in fourth at hash index steps minus 1.
                val previous = chain(input, steps - 1, address)
                val keyBuilder = AddressBuilder(1)
                keyBuilder.layer = address.layer
                keyBuilder.tree = address.tree
                keyBuilder.ots = address.ots
                keyBuilder.chain = address.chain
                keyBuilder.hash = steps - 1
                keyBuilder.keyAndMask = 0
                val keyAddress = OtsAddress(keyBuilder)
                val key = hashFunction.hash(fourth as ByteArray, keyAddress.toBytes())
                val maskBuilder = AddressBuilder(1)
                maskBuilder.layer = keyAddress.layer
                maskBuilder.tree = keyAddress.tree
                maskBuilder.ots = keyAddress.ots
                maskBuilder.chain = keyAddress.chain
                maskBuilder.hash = keyAddress.hash
                maskBuilder.keyAndMask = 1
                val maskAddress = OtsAddress(maskBuilder)
                val mask = hashFunction.hash(fourth as ByteArray, maskAddress.toBytes())
                val masked = ByteArray(n)
                for (index in 0 until n) {
                    // The previous value is XORed with the mask byte by byte before the keyed hash
                    // is applied with the key.
                    masked[index] = (previous!![index].toInt() xor mask[index].toInt()).toByte()
                }
                val keyLength = key.size
                val digestSize = hashFunction.digestSize
                val error: String
                // Both the derived key and n must match the digest size, otherwise the matching
                // length error is reported and null is returned.
                if (keyLength == digestSize) {
                    if (n == digestSize) {
                        return hashFunction.keyedHash(0, key, masked)
                    }
                    error = "wrong in length"
                } else {
                    error = "wrong key length"
                }
                ShizukuCrashReporter.reportIllegalArgument(error)
                return null
            }
            message = "max chain length must not be greater than w"
        } else {
            message = d_2.m("startHash needs to be ", n, "bytes")
        }
        ShizukuCrashReporter.reportIllegalArgument(message)
        return null
    }

    /**
     * For each chain index from 0 to params.d minus 1, builds an address that differs only in
     * chain and derives a start value by hashing the secret seed in third with the index encoded
     * by ByteUtils.intToBytes(32, index). It then runs the full params.c minus 1 chain steps and
     * collects the results into ChainKeys.
     */
    fun getPublicKey(address: OtsAddress): ChainKeys? {
        val params = first as h_2
        val keys = arrayOfNulls<ByteArray>(params.d)
        var current = address
        var index = 0
        while (true) {
            val length = params.d
            if (index >= length) {
                return ChainKeys(params, keys)
            }
            val builder = AddressBuilder(1)
            builder.layer = current.layer
            builder.tree = current.tree
            builder.ots = current.ots
            builder.chain = index
            builder.hash = current.hash
            builder.keyAndMask = current.keyAndMask
            current = OtsAddress(builder)
            if (index < 0 || index >= length) {
                break
            }
            keys[index] = chain((second as KeyedHash).hash(third as ByteArray, ByteUtils.intToBytes(32, index)), params.c - 1, current)
            index++
        }
        ShizukuCrashReporter.reportIllegalArgument("index out of bounds")
        return null
    }

    /**
     * Runs under the lock in fourth, so concurrent calls for the same key share one model. A
     * stored model is reused when modelClass.d accepts it, otherwise a new one is created and
     * stored.
     */
    fun getViewModel(modelClass: e_2, key: String): e1_2? {
        val viewModel: e1_2? = synchronized(fourth as SyncObject) {
            var model = (first as j1_2).a.get(key) as e1_2?
            if (modelClass.d(model)) {
                val factory = second as h1_2
                // Only an a1_2 factory whose d is set, with a v0_2 stored under the saved-state
                // tag whose f is false, gets g called with e and d. Depending on the state in
                // z_2.d, an f_2 observer is then added or scheduleRecreation runs.
                if (factory is a1_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e
                        val controller = model!!.getCloseable("androidx.lifecycle.savedstate.vm.tag") as v0_2?
                        if (controller != null && !controller.f) {
                            controller.g(registry, lifecycle)
                            val state = (lifecycle as z_2).d
                            if (state != o_2.INITIALIZED && !state.a(o_2.STARTED)) {
                                lifecycle.a(f_2(1, lifecycle, registry))
                            } else {
                                registry.scheduleRecreation()
                            }
                        }
                    }
                }
            } else {
                val extras = MutableExtras(third as Extras)
                extras.put(x0_2.e, key)
                val factory = second as h1_2
                // Each fallback runs only when the factory lacks the previous overload, which the
                // JVM signals with AbstractMethodError: first the extras variant with modelClass,
                // then with modelClass.a(), then the single-argument form.
                model = try {
                    factory.create(modelClass, extras)
                } catch (e1: AbstractMethodError) {
                    try {
                        factory.create(modelClass.a(), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.a())
                    }
                }
                // The new model replaces any entry under the same key, and the replaced model is
                // cleared.
                val previous = (first as j1_2).a.put(key, model) as e1_2?
                previous?.`clear$lifecycle_viewmodel_release`()
            }
            model
        }
        return viewModel
    }

    /**
     * Only layer, tree and ots are copied into the address, so its other fields keep the values
     * AddressBuilder(1) starts with.
     */
    fun hashWithAddress(data: ByteArray, address: OtsAddress): ByteArray {
        val builder = AddressBuilder(1)
        builder.layer = address.layer
        builder.tree = address.tree
        builder.ots = address.ots
        val keyAddress = OtsAddress(builder)
        return (second as KeyedHash).hash(data, keyAddress.toBytes())
    }

    /**
     * Both seeds must be exactly n bytes. When a check fails, the error is reported or logged and
     * the stored seeds stay unchanged.
     */
    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray?) {
        val length = secretKeySeed.size
        val n = (first as h_2).b
        if (length == n) {
            if (publicSeed != null) {
                if (publicSeed.size == n) {
                    third = secretKeySeed
                    fourth = publicSeed
                    return
                }
                ShizukuCrashReporter.reportIllegalArgument("size of publicSeed needs to be equal to size of digest")
                return
            }
            ErrorLogger.log("publicSeed == null")
            return
        }
        ShizukuCrashReporter.reportIllegalArgument("size of secretKeySeed needs to be equal to size of digest")
    }

    /**
     * The result vector is created from initialVelocity's shape on the first call and then reused,
     * so each call overwrites the vector returned before.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (third == null) {
            third = initialVelocity.newVector()
        }
        val size = (third as AnimVector).size()
        for (index in 0 until size) {
            (third as AnimVector).set(
                index,
                (first as SpecList).get(index).velocityFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return third as AnimVector
    }

    /**
     * Uses its own cached vector in fourth, so end velocities and per-frame velocities do not
     * overwrite each other.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (fourth == null) {
            fourth = initialVelocity.newVector()
        }
        val size = (fourth as AnimVector).size()
        for (index in 0 until size) {
            (fourth as AnimVector).set(
                index,
                (first as SpecList).get(index).endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return fourth as AnimVector
    }

    /**
     * The duration is the longest of the per-dimension durations; a zero-size vector gives 0.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (first as SpecList).get(index).durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return duration
    }

    /**
     * The value vector is cached in second and, like the velocity vectors, is overwritten on every
     * call.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (second == null) {
            second = initialValue.newVector()
        }
        val size = (second as AnimVector).size()
        for (index in 0 until size) {
            (second as AnimVector).set(
                index,
                (first as SpecList).get(index).valueFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return second as AnimVector
    }

    companion object {
        @JvmStatic
        fun distanceToCenter(targetView: View, helper: AxisHelper): Int {
            val childStart: Int = helper.decoratedStart(targetView)
            val childCenter: Int = helper.decoratedMeasurement(targetView) / 2 + childStart
            val start: Int = helper.startAfterPadding()
            return childCenter - (helper.totalSpace() / 2 + start)
        }

        @JvmStatic
        fun findClosestChild(layoutManager: RecyclerLayoutManager, helper: AxisHelper): View? {
            val childCount: Int = layoutManager.childCount()
            var closestChild: View? = null
            if (childCount == 0) return null
            val start: Int = helper.startAfterPadding()
            val distance = helper.totalSpace() / 2 + start
            var minDist = Int.MAX_VALUE

            // Find the child closest to the center
            for (i in 0 until childCount) {
                val child: View = layoutManager.childAt(i)
                val childStart: Int = helper.decoratedStart(child)
                val currentDistance: Int = Math.abs(helper.decoratedMeasurement(child) / 2 + childStart - distance)

                if (currentDistance < minDist) {
                    closestChild = child
                    minDist = currentDistance
                }
            }

            return closestChild
        }

        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): ListAdapterHelper? {
            val view = layoutInflater.inflate(R.layout.home_item_container, parent, false) as View

            val cardContentId = R.id.card_content
            val cardContent: FrameLayout? = PublicKeyInfoEncoder.findChildViewById(view, cardContentId) as FrameLayout?
            if (cardContent == null) {
                throwMissingViewError(view, cardContentId)
            } else {
                val dragHandleId = R.id.drag_handle
                val dragHandle: ImageView? = PublicKeyInfoEncoder.findChildViewById(view, dragHandleId) as ImageView?
                if (dragHandle == null) {
                    throwMissingViewError(view, dragHandleId)
                } else {
                    val editControlsId = R.id.edit_controls
                    val editControls: LinearLayout? =
                        PublicKeyInfoEncoder.findChildViewById(view, editControlsId) as LinearLayout?
                    if (editControls == null) {
                        throwMissingViewError(view, editControlsId)
                    } else {
                        val removeBtnId = R.id.remove_btn
                        val removeBtn: ImageButton? =
                            PublicKeyInfoEncoder.findChildViewById(view, removeBtnId) as ImageButton?
                        if (removeBtn == null) {
                            throwMissingViewError(view, removeBtnId)
                        } else {
                            return ListAdapterHelper(view as MaterialCardView, cardContent, dragHandle, removeBtn)
                        }
                    }
                }
            }

            return null
        }

        /**
         * Logs the missing view's resource name and returns normally, so inflate's null return
         * ends the lookup.
         */
        private fun throwMissingViewError(view: View, id: Int) {
            val resourceName: String = view.resources.getResourceName(id)
            ErrorLogger.log("Missing required view with ID: " + resourceName)
        }
    }
}
