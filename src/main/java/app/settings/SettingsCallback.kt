/*
 * Runs one of four two-argument behaviors chosen by kind: a composable body that builds a click
 * handler for h0_2.e (kind 0), two zip extra-field readers (kinds 1 and 2), and a pass-through to
 * x_2.a (any other kind). The four untyped fields hold captured values that each branch casts to
 * its own types, so kind must match what the constructor stored. The readers write their results
 * into Ref.ObjectRef holders given at construction, so whoever holds those refs sees the values.
 * They return null on malformed data and Unit otherwise.
 */
package app.settings

import af.shizuku.manager.management.ManagementLambda
import kotlin.jvm.internal.Ref
import p2.h0_2
import r2.m_2
import r2.u0_2
import x1.e0_2
import x1.v_2
import x1.x_2

class SettingsCallback(
    @JvmField val callback: Any?,
    @JvmField val state: Any?,
    @JvmField val host: Any?,
    @JvmField val ctx: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores painter in callback and onDownClick in state, the order in which the default branch
     * casts them back, and fixes kind at 3 so that branch is taken.
     */
    constructor(
        onDownClick: Function0<*>,
        painter: d3.q_2,
        alphaProvider: e0_2,
        angleProvider: v_2,
        flags: Int
    ) : this(painter, onDownClick, alphaProvider, angleProvider, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val layout = callback as Function1<*, *>
                val scrollAction = state as Function0<*>
                val hostState = host as u0_2
                val ctxState = ctx as u0_2
                val composer = p1 as r2.q_2
                val changed = p2 as Int
                // Example: changed 2 gives N the arguments 0 and false, because 2 and 3 equals 2;
                // any other value in the low two bits makes the second argument true. When N
                // returns false, only composer.Q runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val changedLayout = composer.f(layout)
                    val changedScroll = composer.f(scrollAction)
                    var handler = composer.K()
                    // The non-short-circuit or makes both composer.f calls run every time. A new
                    // ManagementLambda of kind 2 is built only when either call returns true or
                    // the value from composer.K equals m_2.a; otherwise the stored handler is
                    // reused.
                    if (changedLayout or changedScroll || handler == m_2.a) {
                        handler = ManagementLambda(
                            layout,
                            scrollAction,
                            hostState,
                            ctxState,
                            2
                        )
                        composer.f0(handler)
                    }
                    h0_2.e(
                        handler as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        SettingsComposables.iconButtonContent,
                        composer,
                        196608
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            1 -> {
                val ignoreMtime = callback as Ref.ObjectRef<Any?>
                val streamInfoTimes = state as ee.y_2
                val bufferedFileInfo = host as Ref.ObjectRef<Any?>
                val ctime = ctx as Ref.ObjectRef<Any?>
                // p1 is the extra tag and p2 its data size; any tag other than 1 is skipped and
                // still yields Unit.
                val individualFile = p1 as Int
                val entry = p2 as Long
                // NTFS extra attribute tag 0x0001 holds three 8-byte timestamps
                when (individualFile) {
                    1 -> {
                        // A non-null first holder means tag 1 was already read into these refs, so
                        // the data is rejected rather than overwritten.
                        if (ignoreMtime.element != null) {
                            d7.u_2.t("bad zip: NTFS extra attribute tag 0x0001 repeated")
                            return null
                        }
                        // The size must be exactly 24; a size of 16 or 32 is rejected just the
                        // same.
                        if (entry != 24L) {
                            d7.u_2.t("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                            return null
                        }
                        // The three values are read in sequence: the first lands in ignoreMtime,
                        // the second in bufferedFileInfo and the third in ctime. Reordering these
                        // lines changes which holder gets which value.
                        ignoreMtime.element = streamInfoTimes.z()
                        bufferedFileInfo.element = streamInfoTimes.z()
                        ctime.element = streamInfoTimes.z()
                    }
                }
                return Unit
            }

            2 -> {
                val streamIn = callback as ee.i_2
                val mtime = state as Ref.ObjectRef<Any?>
                val atime = host as Ref.ObjectRef<Any?>
                val truncatedMtime = ctx as Ref.ObjectRef<Any?>
                val tag = p1 as Int
                val byteCount = p2 as Long
                // Only tag 21589 is read, which the error messages treat as the extended timestamp
                // extra; every other tag returns Unit with the holders untouched.
                when (tag) {
                    21589 -> {
                        // At least the flag byte must be present before readByte is called.
                        if (byteCount < 1) {
                            d7.u_2.t("bad zip: extended timestamp extra too short")
                            return null
                        }
                        // The flag byte tells which 4-byte timestamps follow
                        val flags = streamIn.readByte().toInt()
                        val hasMtime = (flags and 0x1) == 0x1
                        val hasAtime = (flags and 0x2) == 0x2
                        val hasCtime = (flags and 0x4) == 0x4
                        // required counts the flag byte plus four bytes per set flag. For flags
                        // 0x5 it is 1 + 4 + 4 = 9, so a byteCount of 5 is rejected.
                        var required = 1L
                        if (hasMtime) required += 4L
                        if (hasAtime) required += 4L
                        if (hasCtime) required += 4L
                        if (byteCount < required) {
                            d7.u_2.t("bad zip: extended timestamp extra too short")
                            return null
                        }
                        // Reads follow bit order: 0x1 into mtime, 0x2 into atime, then 0x4 into
                        // truncatedMtime. Holders whose flag is clear keep whatever value they
                        // had.
                        if (hasMtime) mtime.element = streamIn.L()
                        if (hasAtime) atime.element = streamIn.L()
                        if (hasCtime) truncatedMtime.element = streamIn.L()
                    }
                }
                return Unit
            }

            else -> {
                // These casts undo the constructor's swap. p2 is not read, and x_2.a receives
                // r2.b_2.z(1) as its last argument.
                val onDownClick = state as Function0<*>
                val painter = callback as d3.q_2
                val alphaProvider = host as e0_2
                val angleProvider = ctx as v_2
                val composer = p1 as r2.q_2
                x_2.a(
                    onDownClick,
                    painter,
                    alphaProvider,
                    angleProvider,
                    composer,
                    r2.b_2.z(1)
                )
                return Unit
            }
        }
    }
}
