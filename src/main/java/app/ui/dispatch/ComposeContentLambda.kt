/*
 * Runs one of nine two-argument behaviours picked by opcode, casting the captured receiver and
 * argument and the two call arguments to the types each branch needs, and returns Unit. Seven
 * branches take q as the first call argument and an integer mask as the second, and in branches 0,
 * 3, 5, 6 and 7 the mask's low two bits decide whether the work runs or q.Q() is called instead.
 * Branches 3 and 5 share one sequence: q.Z(), then q.k(factory) when q.S is set or q.i0()
 * otherwise, then measure policy, local map and modifier pushed through r2.b_2.w, then content,
 * then closing q.p calls.
 */
package app.ui.dispatch

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import d4.c2_2

import p2.f3_2
import p2.i3_2

import r2.v1_2

import kotlin.jvm.internal.Lambda

/**
 * The same instance is called as a function of arity two, declared through Lambda(2), and the
 * opcode fixed at construction picks the branch on every call.
 */
class ComposeContentLambda(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Reorders its parameters into the primary constructor, so argument must be a two-argument
     * function when built this way.
     */
    constructor(
        receiver: Any?,
        argument: (Any?, Any?) -> Any?,
        mpic: Int,
        opcode: Int,
    ) : this(
        opcode,
        receiver,
        argument)

    /**
     * Every branch returns Unit. If receiver or argument has the wrong type for the chosen opcode,
     * the cast throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once up front. Only branches 3 and 5 chain further modifiers onto this base value.
        val modifier = d3.n_2.a
        val result = Unit
        when (opcode) {
            0 -> {
                val q = first as r2.q_2
                val changed = (second as Number).toInt()
                // Worked example: changed = 2 passes 0 and false to q.N, while changed = 3 passes
                // 1 and true. When q.N returns false, the whole body is replaced by q.Q().
                if (q.N(changed and 1, (changed and 3) != 2)) {
                    val booleanValue = (receiver as a4.z_2).g.getValue() as Boolean
                    val content = argument as (Any?, Any?) -> Any?
                    q.Y(booleanValue)
                    // The result of q.g is used only when the flag is false, where it picks
                    // between q.P() and the range path below.
                    val reusing = q.g(booleanValue)
                    if (booleanValue) {
                        // When the flag is true, the wrapped content runs with q and a zero mask.
                        content.invoke(q, 0)
                    } else {
                        // q.l must be zero here, or r2.r_2.c is called with the emitted-nodes
                        // message.
                        if (q.l != 0) {
                            r2.r_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While q.S is set, neither q.P() nor the range path runs.
                        if (!q.S) {
                            if (!reusing) {
                                q.P()
                            } else {
                                // Reuse path: the reader's g and h bound the range passed to
                                // r2.r_2.a with q.s. This happens after change list M gets
                                // d(false) and j0, and before q.G.t() is called.
                                val reader = q.G
                                val start = reader.g
                                val end = reader.h
                                val changeList = q.M
                                changeList.d(false)
                                changeList.b.a.j0(s2.i_2.c)
                                r2.r_2.a(q.s, start, end)
                                q.G.t()
                            }
                        }
                    }

                    // Once y is set and the reader's i has reached z, z resets to -1 and y to
                    // false, so the check fires once per marker.
                    if (q.y && q.G.i == q.z) {
                        q.z = -1
                        q.y = false
                    }
                    q.p(false)
                } else {
                    q.Q()
                }
                return result
            }
            1 -> {
                // Branch 1: canvas and layer are stored only when layoutNode.X() holds, and then
                // argument runs through observer L with c4.f_2.g. K ends false after that run, and
                // true when X() fails.
                val canvas = first as k3.m_2
                val layer = second as n3.b_2
                val nodeContext = receiver as c4.h1_2
                val layoutNode = nodeContext.r
                if (layoutNode.X()) {
                    nodeContext.H = canvas
                    nodeContext.G = layer
                    val snapshotObserver = (c4.l0.a(layoutNode) as d4.t_2).L
                    snapshotObserver.a(nodeContext, c4.f_2.g, argument as c4.e1_2)
                    nodeContext.K = false
                } else {
                    nodeContext.K = true
                }
                return result
            }
            2 -> {
                val q = first as r2.q_2
                (second as Number).toInt()
                // Branch 2 ignores the mask but still casts it, so a non-Number second argument
                // throws. It forwards receiver, content, q and r2.b_2.z(1).
                AndroidCompositionLocals_androidKt.a(receiver as d4.t_2, argument as (Any?, Any?) -> Any?, q, r2.b_2.z(1))
                return result
            }
            3 -> {
                val q = first as r2.q_2
                val changed = (second as Number).toInt()
                val popup = receiver as d5.n_2
                if (q.N(changed and 1, (changed and 3) != 2)) {
                    // Each q.K()/q.f0 pair reads a remembered slot and stores a new value only
                    // when the slot holds the empty marker r2.m_2.a. So semantics and policy are
                    // created once, while onPositioned is also rebuilt whenever q.h(popup) reports
                    // a change.
                    var semantics = q.K()
                    val empty = r2.m_2.a
                    if (semantics === empty) {
                        semantics = d5.d_2.g
                        q.f0(semantics)
                    }
                    val semanticsModifier = k4.l_2.a(modifier, semantics as (Any?) -> Any?)
                    val popupChanged = q.h(popup)
                    var onPositioned = q.K()
                    if (popupChanged || onPositioned === empty) {
                        onPositioned = d5.e_2(popup, 1)
                        q.f0(onPositioned)
                    }
                    // Alpha is 1.0f when popup.u holds true and 0.0f otherwise, applied over the
                    // semantics and onPositioned modifiers.
                    val alphaModifier = wb.v_2.j(
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, onPositioned as (Any?) -> Any?),
                        if (popup.u.getValue() as Boolean) 1.0f else 0.0f)
                    val content = (argument as r2.u0_2).getValue() as (Any?, Any?) -> Any?
                    var policy = q.K()
                    if (policy === empty) {
                        policy = d5.h_2.a
                        q.f0(policy)
                    }
                    val measurePolicy = policy as a4.m0
                    val hashCode = q.T.hashCode()
                    val localMap = q.l()
                    val materialized = d3.a_2.c(alphaModifier, q)
                    val factory = c4.j_2.b
                    // When q.S is set the node is built through factory, otherwise q.i0() is
                    // called. The r2.b_2.w pushes below follow in both cases.
                    q.Z()
                    if (q.S) {
                        q.k(factory)
                    } else {
                        q.i0()
                    }
                    r2.b_2.w(measurePolicy, c4.j_2.e, q)
                    r2.b_2.w(localMap, c4.j_2.d, q)
                    val f2 = c4.j_2.f
                    // s4.n_2.j runs for a new node, or when the remembered value differs from
                    // hashCode. For example, stored 17 against current 42 triggers it, while
                    // stored 42 skips it.
                    if (q.S || q.K() != hashCode) {
                        s4.n_2.j(hashCode, q, hashCode, f2)
                    }
                    r2.b_2.w(materialized, c4.j_2.c, q)
                    content.invoke(q, 0)
                    q.p(true)
                } else {
                    q.Q()
                }
                return result
            }
            4 -> {
                // Branch 4 adds item at index to collected and calls k_2.k with Unit, but only
                // when receiver.b.b(item.g_2) returns false.
                val index = (first as Number).toInt()
                val item = second as k4.o_2
                val collected = argument as f3.b_2
                if (!(receiver as c2_2).b.b(item.g_2)) {
                    collected.j(index, item)
                    collected.k_2.k(result)
                }
                return result
            }
            5 -> {
                val q = first as r2.q_2
                // Branches 5, 6 and 7 skip through q.Q() only when the mask's low bits equal 2 and
                // q.z() is true. Mask 6 has low bits 2 and may skip, while mask 7 has low bits 3
                // and always runs the body.
                if (((second as Number).toInt() and 3) == 2 && q.z()) {
                    q.Q()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.b_2.a(modifier, p2.n_2.b, p2.n_2.c),
                        receiver as u1.g0_2)
                    val e2 = u1.i_2.e
                    val n1 = d3.c.n
                    val content = argument as z2.e_2
                    // The four q.p calls at the end are in reverse order of the three q.W calls
                    // and the q.Z() opened here, so changes to one side need matching changes to
                    // the other.
                    q.W(693286680)
                    val measurePolicy = u1.l0.a(e2, n1, q, 54)
                    q.W(-1323940314)
                    val hashCode = q.T.hashCode()
                    val localMap = q.l()
                    val factory = c4.j_2.b
                    val skippable = a4.e1_2.j(rowModifier)
                    q.Z()
                    if (q.S) {
                        q.k(factory)
                    } else {
                        q.i0()
                    }
                    r2.b_2.w(measurePolicy, c4.j_2.e, q)
                    r2.b_2.w(localMap, c4.j_2.d, q)
                    val f2 = c4.j_2.f
                    if (q.S || q.K() != hashCode) {
                        s4.n_2.j(hashCode, q, hashCode, f2)
                    }
                    // skippable receives a v1_2 wrapping q before content runs, and content then
                    // gets u1.n0_2.a, q and mask 6.
                    skippable.invoke(v1_2(q), q, 0)
                    q.W(2058660585)
                    content.invoke(u1.n0_2.a, q, 6)
                    q.p(false)
                    q.p(true)
                    q.p(false)
                    q.p(false)
                }
                return result
            }
            6 -> {
                val q = first as r2.q_2
                if (((second as Number).toInt() and 3) == 2 && q.z()) {
                    q.Q()
                } else {
                    // Passes the receiver's j and the content to f3_2.a with mask 0.
                    f3_2.a((receiver as i3_2).j, argument as z2.e_2, q, 0)
                }
                return result
            }
            7 -> {
                val q = first as r2.q_2
                if (((second as Number).toInt() and 3) == 2 && q.z()) {
                    q.Q()
                } else {
                    (receiver as (Any?, Any?, Any?) -> Any?).invoke(argument as ArrayList<*>, q, 0)
                }
                return result
            }
            else -> {
                // Any opcode below 0 or above 7 lands here. As in branch 2, the mask is cast but
                // ignored, and r2.b_2.z(1) is passed.
                val q = first as r2.q_2
                (second as Number).toInt()
                f3_2.a(receiver as n4.m0, argument as (Any?, Any?) -> Any?, q, r2.b_2.z(1))
                return result
            }
        }
    }

}
