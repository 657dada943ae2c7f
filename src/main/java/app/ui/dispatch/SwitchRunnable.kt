/*
 * Runs one of twenty-nine zero-argument actions chosen by opcode, casting the single captured
 * receiver to whatever its branch needs. Each action returns either Unit or a computed value such
 * as a view, a store, a compiled statement, a flag or an open helper. Three branches take locks: 3
 * on a7.m_2.d, 11 on the receiver's f, and 17 on m6.x_2.j. Every opcode outside 0 to 27 falls to
 * the last branch, which builds an SQLiteOpenHelper from a configuration.
 */
package app.ui.dispatch

import af.shizuku.manager.home.HomeActivity

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.work.Worker

import textfield.u1_2

import java.io.File

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Declared with arity zero via Lambda(0), so each call takes no input beyond the receiver fixed at
 * construction.
 */
class SwitchRunnable(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val nodeState = receiver as a4.z_2
                // c.m() is called only when the state's g value is false, and a null c is skipped.
                if (!(nodeState.g.getValue() as Boolean)) {
                    nodeState.c?.m()
                }
                Unit
            }
            1 -> {
                val state = (receiver as a4.i1_2).a()
                val d = state.d
                val f = ((d.r() as j1.b0_2).e as t2.b_2).f
                // Nothing happens unless state.q differs from f, which is read through d.r() and
                // its nested e and f.
                if (state.q != f) {
                    val nodeStates = state.i
                    val elements = nodeStates.c
                    val metadata = nodeStates.a
                    // Metadata is scanned word by word. A size of 2 gives index 0, so one word is
                    // read, while a size below 2 gives a negative index and skips the scan.
                    val lastMetadataIndex = metadata.size - 2
                    // Walk the open-addressed table and flag every occupied slot
                    if (lastMetadataIndex >= 0) {
                        var slotIndex = 0
                        while (true) {
                            var word = metadata[slotIndex]
                            // Words whose masked test equals the constant are skipped whole, and
                            // the other words are examined byte by byte.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // bitCount is 8 for every word before the last and 7 for the last.
                                // For slotIndex 3 and lastMetadataIndex 5, (-2).inv() is 1, ushr
                                // 31 gives 0, so the count is 8. For slotIndex 5, 0.inv() is -1,
                                // ushr 31 gives 1, so the count is 7.
                                val bitCount = 8 - ((slotIndex - lastMetadataIndex).inv() ushr 31)
                                for (i in 0 until bitCount) {
                                    // A low byte below 128 selects the element at slotIndex*8 + i;
                                    // for example, word 2, byte 3 reads elements[19].
                                    if ((word and 0xffL) < 128L) {
                                        val containerState = elements[(slotIndex shl 3) + i] as a4.z_2
                                        containerState.d = true
                                    }
                                    word = word shr 8
                                }
                                // A count other than 8 occurs only on the last word, so the loop
                                // ends there.
                                if (bitCount != 8)
                                    break
                            }
                            if (slotIndex == lastMetadataIndex)
                                break
                            slotIndex++
                        }
                    }
                    // With d.j set, s0 runs unless d.x() is true. Otherwise u0 runs unless d.B()
                    // is true. Both calls pass false and 7.
                    if (d.j != null) {
                        if (!d.x())
                            c4.i0_2.s0(d, false, 7)
                    } else if (!d.B())
                        c4.i0_2.u0(d, false, 7)
                }
                Unit
            }
            // Inflates splash_screen_view with no parent, using the receiver's d as the
            // HomeActivity context, and returns it as a ViewGroup.
            2 -> View.inflate((receiver as l2.i_2).d as HomeActivity, a6.f_2.splash_screen_view, null) as ViewGroup
            3 -> {
                val registry = receiver as a7.m_2
                val lock = a7.m_2.d
                // The store is built from the lock and registry.a only while the static field f is
                // null, and later calls return the stored instance.
                synchronized(lock) {
                    var store = a7.m_2.f
                    if (store == null) {
                        store = a7.k.a(lock, registry.a)
                        a7.m_2.f = store
                    }
                    store
                }
            }
            // Compiles the SQL text from it.c() on the receiver's d and returns the statement.
            4 -> (receiver as androidx.room.v_2).let {
                val sql = it.c()
                (it.d as androidx.room.p_2).compileStatement(sql)
            }
            5 -> {
                val recycler = receiver as a6.o_2
                val modifierNodes = recycler.d as t2.b_2
                val modifierLocalNodes = recycler.c_2 as t2.b_2
                val modifierNodeResetStates = recycler.f as t2.b_2
                // a_3 is cleared before the lists are drained.
                recycler.a_3 = false
                val updatedLocalModifiers = HashSet<c4.d_2>()
                val layoutNodeChangedModifierNodes = recycler.e as t2.b_2
                val content = layoutNodeChangedModifierNodes.d
                val size = layoutNodeChangedModifierNodes.f
                // Index i in list e pairs with index i in f, just as c_2 pairs with d below. Each
                // provider whose q is true goes to a6.o_2.t along with the shared set.
                for (index in 0 until size) {
                    val layoutNode = content[index] as c4.i0_2
                    val modifierNodeResetState = modifierNodeResetStates.d[index] as b4.f_2
                    val modifierNodeProvider = layoutNode.F.g_2 as d3.p_2
                    if (modifierNodeProvider.q)
                        a6.o_2.t(modifierNodeProvider, modifierNodeResetState, updatedLocalModifiers)
                }
                // Each pair of lists is cleared with h() once its loop ends.
                layoutNodeChangedModifierNodes.h()
                modifierNodeResetStates.h()
                val modifierNode = modifierLocalNodes.d
                val localSize = modifierLocalNodes.f
                for (index in 0 until localSize) {
                    val modifierNodeProvider = modifierNode[index] as c4.d_2
                    val modifierNodeResetState = modifierNodes.d[index] as b4.f_2
                    if (modifierNodeProvider.q)
                        a6.o_2.t(modifierNodeProvider, modifierNodeResetState, updatedLocalModifiers)
                }
                modifierLocalNodes.h()
                modifierNodes.h()
                // Because the nodes are collected in a HashSet, a node passed to t twice still
                // gets J0 only once.
                for (node in updatedLocalModifiers) {
                    node.J0()
                }
                Unit
            }
            // Sets B on the receiver's t().p, and sets w on q only when q is non-null.
            6 -> (receiver as c4.i0_2).let {
                val renderNode = it.t()
                val compositingStrategy = renderNode.p
                compositingStrategy.B = true
                val composeViewRef = renderNode.q
                composeViewRef?.w = true
                Unit
            }
            7 -> {
                // The block runs on the shared scope c4.h1_2.M. scope.s is then recomputed from m
                // with o, q and p, so changes the block made to those fields show up in s.
                val block = receiver as (Any?) -> Any?
                val scope = c4.h1_2.M
                block.invoke(scope)
                scope.s = scope.m.a(scope.o, scope.q, scope.p)
                Unit
            }
            8 -> {
                // Passes the receiver's f and null to wc.v_2.f.
                wc.v_2.f((receiver as d4.n0_2).f, null)
                Unit
            }
            // Opcode 9 does nothing and returns Unit.
            9 -> Unit
            10 -> (receiver as d5.n_2).let {
                val coordinates = it.s.getValue() as a4.t_2?
                val activityState = if (coordinates == null || !coordinates.F()) null else coordinates
                activityState != null && (it.r.getValue() as z4.l_2?) != null
            }
            11 -> (receiver as d7.f_2).let {
                val currentTimeNanos = System.nanoTime()

                val initialFrameTimeNanos = Ref.LongRef()
                val frameIntervalNanos = Ref.LongRef()

                // Worked example under lock it.f: g = 60 gives an interval of 16_666_666 ns, and h
                // = 500 with now = 10_000 gives 9_500. g must be non-zero, or the division throws.
                synchronized(it.f) {
                    initialFrameTimeNanos.element = currentTimeNanos - it.h
                    frameIntervalNanos.element = 1_000_000_000L / it.g
                }

                // The two Ref holders, the receiver and the capture time go into a u1_2, which
                // wc.v_2.v receives with it.d, null, 0 and 3.
                wc.v_2.v(it.d, null, 0, u1_2(
                    initialFrameTimeNanos,
                    frameIntervalNanos,
                    it,
                    currentTimeNanos,
                    null), 3)
                Unit
            }
            12 -> (receiver as Worker).c()
            13 -> {
                (receiver as i3.r_2).I0()
                Unit
            }
            // Returns an all-null k8.c array the size of the receiver array, so 3 entries in give
            // 3 nulls out.
            14 -> arrayOfNulls<k8.c>((receiver as Array<zc.h_2>).size)
            15 -> (receiver as m1.x0_2).let {
                val postExit = l1.l_2.PostExit
                // True only when both c() and d's current value equal PostExit.
                it.c() == postExit && it.d.getValue() == postExit
            }
            16 -> (receiver as l4.a_2).let {
                // g is cleared before dispatch. b() runs inside the OnPositionedDispatch trace
                // section, which is ended even if b() throws.
                it.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    it.b()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            17 -> (receiver as m6.x_2).let {
                // The file comes from factory a. If its absolute path is already in m6.x_2.i,
                // check throws IllegalStateException; otherwise the path is recorded under the
                // lock and the file is returned.
                val file = (it.a as () -> Any?).invoke() as File
                val absolutePath = file.absolutePath
                synchronized(m6.x_2.j) {
                    val activeFiles = m6.x_2.i
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            18 -> {
                val m = (receiver as o2.a_2).m
                // Flips the boolean held in m, so false becomes true and true becomes false.
                m.setValue(!(m.getValue() as Boolean))
                Unit
            }
            // Converts the provider's number to Float and passes it with 0f and 1f to a.a_2.n.
            19 -> a.a_2.n(((receiver as () -> Any?).invoke() as Number).toFloat(), 0f, 1f)
            20 -> {
                val file = (receiver as c4.h0_2).invoke() as File
                // The file is returned only when tc.g.z0 with '.' and "" gives preferences_pb. Any
                // other file is passed to s4.h_2.e with the mismatch message, and null follows.
                if (tc.g.z0('.', file.name, "") != "preferences_pb") {
                    s4.h_2.e(file, " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: ")
                    null
                } else {
                    file
                }
            }
            21 -> (receiver as g8.o_2).let {
                val database = it.c
                // The cj.w_2 task runs inside a database transaction first, and g8.h_2.b is called
                // with b, the database and e afterwards.
                database.runInTransaction(cj.w_2(database, "adb_start_worker", it, 9))
                g8.h_2.b(it.b, database, it.e)
                Unit
            }
            22 -> (receiver as q3.h0_2).let {
                val counter = it.h
                // The counter advances only when k matches its current value: k = 4 with g() = 4
                // gives 5, while any other k leaves it unchanged.
                if (it.k == counter.g()) {
                    counter.h(counter.g() + 1)
                }
                Unit
            }
            // Returns the receiver unchanged, cast to List.
            23 -> receiver as List<*>
            // Looks up the input method service from the context of the receiver's e_3 and returns
            // it as nullable.
            24 -> ((receiver as o8.i_2).e_3 as d4.t_2)
                .context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            25 -> BaseInputConnection((receiver as s4.z_2).a, false)
            26 -> (receiver as o8.f_2).d as wc.u_2?
            27 -> (receiver as v3.f_2).H0()
            else -> {
                val databaseConfiguration = receiver as v7.g
                val eqp = databaseConfiguration.f
                val name = databaseConfiguration.e

                // When a name exists and flag g is set, the helper gets an absolute path under the
                // context's noBackupFilesDir. Otherwise it gets e as given, which may be null.
                val openHelper: SQLiteOpenHelper = if (name != null && databaseConfiguration.g) {
                    val databaseFile = File(databaseConfiguration.d.noBackupFilesDir, name)
                    v7.f_2(
                        databaseConfiguration.d,
                        databaseFile.absolutePath,
                        v7.c(),
                        eqp,
                        databaseConfiguration.h)
                } else {
                    v7.f_2(
                        databaseConfiguration.d,
                        databaseConfiguration.e,
                        v7.c(),
                        eqp,
                        databaseConfiguration.h)
                }

                // Write-ahead logging is set from flag j before the helper is returned.
                openHelper.setWriteAheadLoggingEnabled(databaseConfiguration.j)

                openHelper
            }
        }
    }
}
