package app.shizuku.compat

import app.ui.dispatch.e1_2
import app.ui.dispatch.i_2
import app.ui.dispatch.m0
import app.ui.dispatch.t_2

import af.shizuku.manager.R
import af.shizuku.manager.home.HomeActionLambda

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.f1_2
import androidx.lifecycle.x_2

import ui.event.d0_2

import com.google.android.material.card.MaterialCardView

import d3.n_2

import app.service.monitor.ShizukuCrashReporter

import hi.ServiceProviderHolder

import io.sentry.i4_2

import j3.d_2

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.util.Collections

import k4.p_2

import app.font.preference.s_2

import app.ui.lambdas.g
import app.ui.lambdas.l0

import o0.b0_2
import o0.z_2

import o1.a0_2

import p0.c
import p0.f_2

import r2.m_2
import r2.n1_2
import r2.q_2

import r6.r_2

import s4.h_2
import s4.w_2

import sc.e_2

/**
 * The abstract members are geometry and drag hooks that each subclass must supply. The companion
 * holds static helpers plus a few mutable flags shared by all callers.
 */
abstract class CompatUtils {

    companion object {

        @JvmField
        var sdkChecked = false

        @JvmField
        var reflectionAvailable = false

        @JvmField
        var loaderInitialized = false

        @JvmField
        var fallbackEnabled = false

        @JvmField
        var actionHandler: kc.a_2? = null

        @JvmField
        var homeViewModel: HomeActionLambda? = null

        @JvmField
        var homeState: HomeActionLambda? = null

        @JvmField
        var activityThreadField: Field? = null

        @JvmField
        var packageManagerField: Field? = null

        @JvmField
        var targetClass: Class<*>? = null

        @JvmField
        var nameField: Field? = null

        /**
         * Read by applyEditOverlay on every call. Holders already bound keep their old look until
         * it runs again for them.
         */
        @JvmField
        var editModeActive: Boolean = false

        //region ========================= Пакеты / Package Manager ==========================

        @JvmStatic
        @Throws(ReflectiveOperationException::class)
        fun getInstalledPackages(userId: Int, flags: Long): List<*>? {
            val intType = Int::class.javaPrimitiveType
            try {
                val pm = getPackageManagerReflective()

                val method = pm!!.javaClass.getMethod(
                    "getInstalledPackagesAsUser",
                    intType,
                    intType
                )

                // flags is narrowed to Int here, so bits above 31 are dropped for this overload.
                val result = invokeReflective(
                    pm,
                    method,
                    flags.toInt(),
                    userId
                )

                // A null result maps to an empty list. A non-List result makes the cast throw,
                // which also lands in the fallback path.
                if (result == null) return Collections.EMPTY_LIST
                return result as List<*>
            }

            catch (ignored: Exception) {

                val field = ServiceProviderHolder::class.java
                    .getDeclaredField("packageManager")
                // getDeclaredField can return a non-public field, so access is opened first.
                // Reading it with a null receiver requires the field to be static.
                field.isAccessible = true

                val holder = field.get(null)
                val getPm = holder.javaClass.getMethod("get")
                val pmProxy = getPm.invoke(holder)

                // From SDK 33 the proxy's method takes flags as a long. Older levels take an int,
                // which again drops the high bits.
                val result: Any? =
                    if (Build.VERSION.SDK_INT >= 33) {

                        val m = pmProxy.javaClass.getMethod(
                            "getInstalledPackages",
                            Long::class.javaPrimitiveType,
                            intType
                        )

                        invokeReflective(
                            pmProxy,
                            m,
                            flags,
                            userId
                        )

                    } else {

                        val m = pmProxy.javaClass.getMethod(
                            "getInstalledPackages",
                            intType,
                            intType
                        )

                        invokeReflective(
                            pmProxy,
                            m,
                            flags.toInt(),
                            userId
                        )
                    }


                if (result == null) return Collections.EMPTY_LIST

                val resultClass = result.javaClass.name
                // The proxy returns a parcel wrapper instead of a List. getList unwraps it, and a
                // null inner list becomes empty.
                if (resultClass.startsWith("android.content.pm.ParceledListSlice")
                    || resultClass.contains("PackageInfoList")
                ) {
                    val getList = result.javaClass.getMethod("getList")
                    val list = getList.invoke(result)
                    return if (list == null) Collections.EMPTY_LIST else list as List<*>
                }

                ShizukuCrashReporter.throwIllegalState(
                    "Unsupported getInstalledPackages return type: $resultClass"
                )
                return null
            }
        }

        @JvmStatic
        fun getInstalledPackagesSafe(userId: Int, flags: Long): List<*> {
            return try {
                getInstalledPackages(userId, flags) ?: Collections.EMPTY_LIST
            } catch (t: Throwable) {
                Log.w("InstalledPackagesCompat", "getInstalledPackages failed", t)
                Collections.EMPTY_LIST
            }
        }

        //endregion

        // region ========================= View Tree / Hierarchy ==========================

        @JvmStatic
        fun getViewTreeDisjointParent(view: View): ViewParent? {
            // The real parent wins. The tag is consulted only for a view with no parent, and a tag
            // that is not a ViewParent gives null.
            val parent = view.parent
            if (parent != null) return parent
            return view.getTag(h6.a_2.view_tree_disjoint_parent) as? ViewParent
        }

        @JvmStatic
        fun getSelectedText(value: w_2): g {
            return value.a.subSequence(l0.f(value.b), l0.e(value.b))
        }

        @JvmStatic
        fun getTextAfter(value: w_2, offset: Int): g {
            // end is clamped to the text length, so a large offset returns everything after the
            // position.
            val start = l0.e(value.b)
            val end = minOf(start + offset, value.a.e.length)
            return value.a.subSequence(start, end)
        }

        @JvmStatic
        fun getTextBefore(value: w_2, offset: Int): g {
            // start is clamped at 0, so an offset longer than the preceding text returns all of
            // it.
            val start = maxOf(0, l0.f(value.b) - offset)
            val end = l0.f(value.b)
            return value.a.subSequence(start, end)
        }

        // endregion

        // region ========================= UI / Graphics ==========================

        @JvmStatic
        fun applyEditOverlay(holder: q.a0_2) {

            val systemChip = holder.d as MaterialCardView
            val sortHandle = holder.f as ImageView
            val contentContainer = holder.e as FrameLayout

            i4_2.b("HomeEditMode: applyOverlay() isActive=$editModeActive")

            val addButton = holder.g_2 as ImageButton

            addButton.visibility = if (editModeActive) View.VISIBLE else View.GONE

            sortHandle.visibility = if (editModeActive) View.VISIBLE else View.GONE

            // A missing or non-Boolean tag counts as false.
            val tag = systemChip.tag as? Boolean ?: false

            // Only tagged chips in edit mode get the dimmed look with the add icon. Untagged chips
            // in edit mode, and every chip outside edit mode, get the close icon tinted with the
            // theme's colorError.
            if (editModeActive && tag) {

                contentContainer.alpha = 0.45f
                sortHandle.alpha = 0.35f

                addButton.setImageResource(R.drawable.ic_add_24)

                addButton.imageTintList = ColorStateList.valueOf(
                    systemChip.context.getColor(R.color.system_accent1_600)
                )

            } else {

                contentContainer.alpha = 1f
                sortHandle.alpha = 0.85f

                addButton.setImageResource(R.drawable.ic_close_24)

                val typedValue = TypedValue()
                systemChip.context.theme.resolveAttribute(
                    android.R.attr.colorError,
                    typedValue,
                    true
                )

                addButton.imageTintList = ColorStateList.valueOf(typedValue.data)
            }

            // 92dp of end padding is reserved while editing. At density 2.75 that is 253px, with
            // toInt truncating 253.0.
            val extraReserve = if (editModeActive) {
                (92 * contentContainer.resources.displayMetrics.density).toInt()
            } else 0

            val basePadding =
                contentContainer.resources.getDimensionPixelSize(
                    R.dimen.card_content_padding
                )

            // End padding is rebuilt from the base dimension on each call, so repeated calls never
            // stack the reserve.
            contentContainer.setPaddingRelative(
                contentContainer.paddingStart,
                contentContainer.paddingTop,
                basePadding + extraReserve,
                contentContainer.paddingBottom
            )
        }

        @JvmStatic
        fun OnBackPressedHandler(
            enabled: Boolean,
            onBack: kc.a_2,
            composer: q_2,
            changed: Int
        ) {
            composer.X(-361453782)
            // Each parameter gets a three-bit slot. enabled stores 4 when its value changed and 2
            // when it did not, and onBack stores 32 and 16. Caller bits from changed are merged
            // in.
            val dirty = (if (composer.g(enabled)) 4 else 2) or changed or (if (composer.h(onBack)) 32 else 16)

            // dirty and 0x13 equals 18 only when bit 0 is clear and both slots hold their
            // unchanged codes, 2 and 16.
            if (dirty and 0x13 == 18 && composer.z()) {
                composer.Q()
            } else {
                val currentOnBack = r2.b_2.v(onBack, composer)
                val empty = m_2.a

                // The callback is created once for this slot and reused across recompositions.
                // Later enabled values reach it only through the effect below.
                var callbackValue = composer.K()
                if (callbackValue == empty) {
                    callbackValue = c(enabled, currentOnBack)
                    composer.f0(callbackValue)
                }
                val callback = callbackValue as c

                // Re-runs the side effect that syncs the callback's enabled state
                val enabledChanged = dirty and 0xe == 4
                var enabledEffect = composer.K()
                if (enabledChanged || enabledEffect == empty) {
                    enabledEffect = p0.a_2(callback, enabled)
                    composer.f0(enabledEffect)
                }
                r2.b_2.g(enabledEffect as kc.a_2, composer)

                // Owner lookup order is the composition local first, then the view hierarchy from
                // the local view, then the context wrapper chain. The first non-null result wins.
                var owner = composer.j(f_2.a) as z_2?
                if (owner == null) {
                    composer.V(544166745)
                    val view = composer.j(AndroidCompositionLocals_androidKt.f) as View?
                    val parents = if (view == null) e_2.a else sc.g(n1_2(4, view), b0_2.f, 1)
                    val owners = sc.g(parents, b0_2.g, 2)
                    val nonNullOwners = sc.g(owners, s.a_2(2), 0)
                    val ownerIterator = sc.f_2(nonNullOwners)
                    owner = (if (!ownerIterator.hasNext()) null else ownerIterator.next()) as z_2?
                    composer.p(false)
                } else {
                    composer.V(544164296)
                    composer.p(false)
                }

                if (owner == null) {
                    composer.V(544168748)
                    var found: Context? = null
                    var current = composer.j(AndroidCompositionLocals_androidKt.b) as Context?
                    while (current is ContextWrapper) {
                        if (current is z_2) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    owner = found as z_2?
                    composer.p(false)
                } else {
                    composer.V(544164377)
                    composer.p(false)
                }

                // Reaching here without an owner is reported as an illegal state, and nothing is
                // registered.
                if (owner == null) {
                    ShizukuCrashReporter.throwIllegalState(
                        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                    )
                    return
                }

                val dispatcher = owner.a()

                val lifecycleOwner = composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as x_2

                // The non-short-circuit or evaluates both comparisons, so both keys are recorded
                // on every pass. The registration is rebuilt if either one changed.
                val ownersChanged = composer.h(dispatcher) or composer.h(lifecycleOwner)
                var registration = composer.K()
                if (ownersChanged || registration == empty) {
                    registration = c5.g(dispatcher, lifecycleOwner, callback, 5)
                    composer.f0(registration)
                }
                r2.b_2.c(lifecycleOwner, dispatcher, registration as kc.l_2, composer)
            }

            val scope = composer.r()
            if (scope != null) {
                // The restart lambda captures the original arguments, including changed, so a
                // restarted call sees the same inputs.
                scope.d = p0.b_2(enabled, onBack, changed)
            }
        }

        // endregion

        // region ========================= Math / Conversion ==========================

        @JvmStatic
        fun roundToLong(x: Double): Long {
            if (x.isNaN()) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Cannot round NaN value.")
                return 0L
            }
            return Math.round(x)
        }

        @JvmStatic
        fun roundToInt(x: Double): Int {
            if (java.lang.Double.isNaN(x)) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Cannot round NaN value.")
                return 0
            }

            // Clamping first stops the Long from Math.round from wrapping in toInt. For example,
            // 3e9 gives Int.MAX_VALUE instead of a negative number.
            return when {
                x > Int.MAX_VALUE -> Int.MAX_VALUE
                x < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(x).toInt()
            }
        }

        @JvmStatic
        fun extractBits(value: Int, bitCount: Int): Int {
            return (value shr bitCount) and 0x1f
        }

        @JvmStatic
        fun roundFloat(x: Float): Int {
            // Math.round on a Float already returns a saturated Int, so only NaN needs handling.
            if (java.lang.Float.isNaN(x)) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Cannot round NaN value.")
                return 0
            }
            return Math.round(x)
        }

        // endregion

        // region ========================= Finite Field / GF Math ==========================

        @JvmStatic
        fun highestBitIndex(n: Int): Int {
            var count = -1
            var value = n
            while (value != 0) {
                count++
                value = value ushr 1
            }
            return count
        }

        /** Polynomial modulo using XOR */
        @JvmStatic
        fun polynomialMod(dividend: Int, divisor: Int): Int {
            // highestBitIndex(0) is -1, so a zero divisor would make the loop below never end.
            // That case returns 0 early instead.
            if (divisor == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            var result = dividend
            // Each pass clears the current top bit, so the loop ends once result's degree drops
            // below the divisor's. Example: 0b1011 mod 0b11 goes 0b1011, then 0b0111, then 0b0001.
            while (highestBitIndex(result) >= highestBitIndex(divisor)) {
                val shift = highestBitIndex(result) - highestBitIndex(divisor)
                result = result xor (divisor shl shift)
            }
            return result
        }

        /** Multiplication in finite field GF(2^n) */
        @JvmStatic
        fun multiplyInField(a: Int, b: Int, irreducible: Int): Int {
            // Both operands are reduced first, so inputs of any degree are accepted. A zero
            // operand gives 0.
            val dividend = polynomialMod(a, irreducible)
            val divisor = polynomialMod(b, irreducible)

            var result = 0
            if (divisor != 0) {
                // This is 2 raised to the degree of irreducible. Once currentB reaches it, XOR
                // with irreducible brings it back below that degree. With irreducible 0b1011
                // (degree 3), 4 times 4 gives 6, since x^4 reduces to x^2 + x.
                val bitWidth = 1 shl highestBitIndex(irreducible)
                var currentA = dividend
                var currentB = divisor
                while (currentA != 0) {
                    if (currentA and 1 == 1) {
                        result = result xor currentB
                    }
                    currentA = currentA ushr 1
                    currentB = currentB shl 1
                    if (currentB >= bitWidth) {
                        currentB = currentB xor irreducible
                    }
                }
            }
            return result
        }

        // endregion

        // region ========================= A11y / Translation ==========================

        @JvmStatic
        fun applyTranslationResponses(
            callback: f3.b_2,
            results: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = results.size()
            // Entries with a missing response, value, text, node or action are skipped. The Long
            // key is narrowed to Int for the lookup.
            for (index in 0 until size) {
                val virtualId = results.keyAt(index)
                val response = results.get(virtualId)
                if (response != null) {
                    val value = a6.i_2.k(response)
                    if (value != null) {
                        val translatedText = value.text
                        if (translatedText != null) {
                            val containerType = callback.e().e(virtualId.toInt()) as p_2?
                            val containerNode = containerType?.a
                            if (containerNode != null) {
                                val action = containerNode.d.d.g(k4.i_2.k) as k4.a_2?
                                if (action != null) {
                                    (action.b as kc.l_2?)?.invoke(
                                        g(translatedText.toString())
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun toSpannedText(flags: Int, html: String): Spanned {
            val mode = if (flags and (1 shl 0) != 0) 0 else 512
            return io.sentry.config.a_2.s(mode, html.toString())
        }

        // endregion

        // region ========================= Collections / Utilities ==========================

        @JvmStatic
        fun insertTwo(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            // The result is two slots longer, with first and second at index and index + 1. index
            // must lie in 0..size.
            val size = array.size
            val result = arrayOfNulls<Any?>(size + 2)

            wb.j_2.r0(array, result, 0, index, 6)
            wb.j_2.o0(array, result, index + 2, index, size)
            result[index] = first
            result[index + 1] = second

            return result
        }

        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            // The result is one slot shorter, so an empty array throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 1)

            wb.j_2.r0(array, result, 0, index, 6)
            wb.j_2.o0(array, result, index, index + 1, array.size)

            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops two slots starting at index. Arrays with fewer than two elements throw
            // NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 2)

            wb.j_2.r0(array, result, 0, index, 6)
            wb.j_2.o0(array, result, index, index + 2, array.size)

            return result
        }

        // endregion

        // region ========================= Networking / HTTP ==========================

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(value: String): d0_2 {
            val protocol: rd.n_2
            val prefixLength: Int

            // Accepts the prefixes "HTTP/1.0 " and "HTTP/1.1 ", and "ICY " read as HTTP/1.0. Then
            // comes a three-digit code and an optional message after one space. "HTTP/1.1 404 Not
            // Found" gives HTTP_1_1, 404 and "Not Found", while "ICY 200" gives HTTP_1_0, 200 and
            // "".
            if (value.startsWith("HTTP/1.")) {
                // Index 8 must be the space after the minor version digit at index 7.
                if (value.length < 9 || value[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $value")
                }

                prefixLength = 9
                protocol = when (value[7] - '0') {
                    0 -> rd.n_2.HTTP_1_0
                    1 -> rd.n_2.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $value")
                }
            } else if (value.startsWith("ICY ")) {
                prefixLength = 4
                protocol = rd.n_2.HTTP_1_0
            } else {
                throw ProtocolException("Unexpected status line: $value")
            }

            if (value.length < prefixLength + 3) {
                throw ProtocolException("Unexpected status line: $value")
            }

            val statusCode: Int = try {
                value.substring(prefixLength, prefixLength + 3).toInt()
            } catch (nfe: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $value")
            }

            val message = when {
                value.length <= prefixLength + 3 -> ""

                // Text right after the code must begin with a space, so "HTTP/1.1 2000" is
                // rejected.
                value[prefixLength + 3] != ' ' ->
                    throw ProtocolException("Unexpected status line: $value")

                else -> value.substring(prefixLength + 4)
            }

            return d0_2(protocol, statusCode, message, 9)
        }

        // endregion

        @JvmStatic
        fun DrawImageLayer(
            painter: p3.b_2,
            modifier: d3.q_2,
            alignment: d3.d_2,
            contentScale: a4.q0_2,
            alpha: Float,
            composer: q_2,
            changed: Int,
            defaults: Int
        ) {
            composer.X(1142754848)
            var dirty = (if (composer.h(painter)) 4 else 2) or changed
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }

            // Bits 8, 0x10 and 0x20 of defaults mark alignment, contentScale and alpha as omitted.
            // Their slots are marked static instead of compared.
            val alignmentDefault = defaults and 8
            var resolvedAlignment = alignment
            dirty = if (alignmentDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.f(alignment)) 2048 else 1024)
            }

            val contentScaleDefault = defaults and 0x10
            var resolvedContentScale = contentScale
            dirty = if (contentScaleDefault != 0) {
                dirty or 0x6000
            } else {
                dirty or (if (composer.f(contentScale)) 16384 else 8192)
            }

            val alphaDefault = defaults and 0x20
            var resolvedAlpha = alpha
            dirty = (if (alphaDefault != 0) dirty or 0x30000 else dirty or (if (composer.c(alpha)) 131072 else 65536)) or
                (if (defaults and 0x40 != 0) 1572864 else if (composer.f(null)) 1048576 else 524288)

            // 0x92493 keeps bit 0 and the lowest bit of each three-bit slot. The second argument
            // is false only when all those slot bits are set and bit 0 is clear.
            if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are resolved only on this path. Otherwise the resolved values keep what
                // was passed in, and those are what the restart lambda receives.
                if (alignmentDefault != 0) {
                    resolvedAlignment = d3.c.h
                }
                if (contentScaleDefault != 0) {
                    resolvedContentScale = i_2.a
                }
                if (alphaDefault != 0) {
                    resolvedAlpha = 1.0f
                }
                composer.V(1899393602)
                composer.p(false)

                val rendered = androidx.compose.ui.draw.a_2.d(
                    g8.q_2.o(modifier.c(n_2.a)),
                    painter,
                    resolvedAlignment,
                    resolvedContentScale,
                    resolvedAlpha,
                    null,
                    2
                )

                var measurePolicyValue = composer.K()
                if (measurePolicyValue == m_2.a) {
                    measurePolicyValue = o1.b0_2.a
                    composer.f0(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as m0

                val compositionId = java.lang.Long.hashCode(composer.T)
                val renderedModifier = d3.a_2.c(rendered, composer)
                val localMap = composer.l()
                val nodeFactory = c4.j_2.b

                composer.Z()

                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.i0()
                }

                r2.b_2.w(measurePolicy, c4.j_2.e, composer)
                r2.b_2.w(localMap, c4.j_2.d, composer)
                r2.b_2.w(renderedModifier, c4.j_2.c, composer)

                val setCompositeKeyHash = c4.j_2.f
                if (composer.S || composer.K() != compositionId) {
                    s4.n_2.j(
                        compositionId,
                        composer,
                        compositionId,
                        setCompositeKeyHash
                    )
                }

                composer.p(true)
            } else {
                composer.Q()
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = a0_2(painter, modifier, resolvedAlignment, resolvedContentScale, resolvedAlpha, changed, defaults)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Bounds are inclusive. Any other radix is passed to h_2.j together with the range
            // 2..36.
            if (radix in 2..36) return

            h_2.j(f8.y_2.m("radix ", radix, " was not in valid range "), qc.d_2(2, 36, 1))
        }

        // region ========================= Flow / Coroutines / Async ==========================

        /** Waits until an event arrives whose changes are all fresh, unconsumed presses, and returns its first change. */
        @JvmStatic
        suspend fun collectFirstReady(scope: w3.b0_2): Any? {
            while (true) {
                val event = scope.a(w3.k.Main) as w3.j_2
                val changes = event.a as List<*>
                // Events whose d has neither bit of 0x42 set are skipped. The loop has no other
                // exit, so it returns only once a qualifying event arrives.
                if (event.d and 0x42 != 0) {
                    var allReady = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as w3.q_2
                        if (change.b() || change.h || !change.d) {
                            allReady = false
                            break
                        }
                    }
                    if (allReady) {
                        return changes[0]
                    }
                }
            }
        }

        // endregion

        @JvmStatic
        fun setLightStatusBars(window: Window, light: Boolean) {

            when {

                Build.VERSION.SDK_INT >= 35 -> {
                    d6.i_2.f(window, light)
                }

                Build.VERSION.SDK_INT >= 30 -> {
                    d6.i_2.e(window, light)
                }

                else -> {

                    // Below SDK 30 the window uses systemUiVisibility. Only the 0x700 bits change,
                    // and all other flags are kept.
                    val decorView = window.decorView
                    val flags = decorView.systemUiVisibility

                    // Stable, hide-navigation and fullscreen layout flags
                    val newFlags = if (light) {

                        flags and 0x700.inv()

                    } else {

                        flags or 0x700
                    }

                    decorView.systemUiVisibility = newFlags
                }
            }
        }

        // region ========================= Reflective invoke helper ==========================

        @JvmStatic
        @Throws(ReflectiveOperationException::class)
        fun invokeReflective(
            owner: Any?,
            method: Method,
            vararg args: Any?
        ): Any? {

            return try {
                method.invoke(owner, *args)

            } catch (ex: InvocationTargetException) {

                when (val target = ex.cause) {
                    is ReflectiveOperationException -> throw target
                    is RuntimeException -> throw target
                    is Error -> throw target
                    else -> throw ex
                }
            }
        }

        // endregion

        // region ========================= ActivityThread / PackageManager reflection ==========================

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Prefers the PackageManager of the running Application. When there is no current
         * ActivityThread, or it has no Application yet, falls back to the system context obtained
         * through systemMain.
         */
        fun getPackageManagerReflective(): Any? {

            val activityThreadClass =
                Class.forName("android.app.ActivityThread")

            val activityThread =
                activityThreadClass.getMethod("currentActivityThread")
                    .invoke(null)

            if (activityThread != null) {

                val getApplication =
                    activityThreadClass.getMethod("getApplication")

                val app = getApplication.invoke(activityThread)

                if (app != null) {
                    return app.javaClass.getMethod("getPackageManager").invoke(app)
                }
            }

            val systemThread =
                activityThreadClass.getMethod("systemMain")
                    .invoke(null)

            val context =
                activityThreadClass.getMethod("getSystemContext")
                    .invoke(systemThread)

            val packageManagerMethod =
                context.javaClass.getMethod("getPackageManager")

            return packageManagerMethod.invoke(context)
        }

        // endregion

        @JvmStatic
        fun findEmojiFontProvider(context: Context): r_2? {

            // Only providers from system apps are considered, and the first in query order is
            // taken. Returns null when none is found or when its package can no longer be
            // resolved.
            val strategy: s_2 =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    r6.c()
                else
                    s_2()

            val packageManager = context.packageManager

            b9.g.r("Package manager required to locate emoji font provider", packageManager)

            val intent =
                Intent("androidx.content.action.LOAD_EMOJI_FONT")

            val providers =
                packageManager.queryIntentContentProviders(intent, 0)

            var resolvedInfo: ProviderInfo? = null

            for (resolveInfo in providers) {

                val providerInfo = resolveInfo.providerInfo ?: continue

                val appInfo = providerInfo.applicationInfo

                if (appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {

                    resolvedInfo = providerInfo
                    break
                }
            }

            var query: y5.c? = null

            if (resolvedInfo != null) {

                try {

                    val signatures =
                        strategy.b(packageManager, resolvedInfo.packageName)

                    val signatureList = ArrayList<ByteArray>()

                    for (signature in signatures) {

                        signatureList.add(signature.toByteArray())
                    }

                    // All signatures go into one inner list, so they form a single certificate
                    // set.
                    query = y5.c(
                        resolvedInfo.authority,
                        resolvedInfo.packageName,
                        "emojicompat-emoji-font",
                        listOf(signatureList)
                    )
                } catch (e: PackageManager.NameNotFoundException) {

                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                }
            }


            if (query != null) {

                return r_2(
                    r6.q_2(context, query)
                )
            }

            return null
        }

        @JvmStatic
        fun packColors(
            red: Float,
            green: Float,
            blue: Float,
            alpha: Float,
            colorSpace: Long
        ): d_2 {
            // Round-tripping each half through Float leaves the bits unchanged, so packedValue
            // equals colorSpace. That value is stored in all four slots.
            val r = Float.fromBits((colorSpace shr 32).toInt()).toRawBits().toLong() shl 32

            val packedColor =
                Float.fromBits((colorSpace and 4294967295L).toInt()).toRawBits().toLong()

            val packedValue = r or (packedColor and 4294967295L)

            return d_2(
                red,
                green,
                blue,
                alpha,
                packedValue,
                packedValue,
                packedValue,
                packedValue
            )
        }

        @JvmStatic
        fun writeNullableParcelable(dest: Parcel, value: Parcelable?) {
            // Writes a 1 or 0 presence marker before the payload, so the reader must read that Int
            // first. The 1 passed to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
            if (value != null) {
                dest.writeInt(1)
                value.writeToParcel(dest, 1)
            } else {
                dest.writeInt(0)
            }
        }

        @JvmStatic
        fun isValidFraction(value: Double?, default: Boolean): Boolean {
            // null returns the caller's default. NaN is rejected, and both 0.0 and 1.0 are
            // accepted.
            if (value == null) {
                return default
            }
            return !value.isNaN() && value >= 0.0 && value <= 1.0
        }

        @JvmStatic
        fun resolveSampleRate(rate: Double?, fraction: Double?, enable: Boolean?): Double? {

            // An explicit rate wins. Otherwise the random value is scaled below fraction when
            // enable is true, or into the span above it when false. With fraction 0.25 and random
            // 0.5 that gives 0.125 or 0.625. If either input is null, the raw random value is
            // returned.
            if (rate != null) return rate

            val sampleRand =
                io.sentry.util.j_2.a().c()

            return if (fraction != null && enable != null) {

                if (enable) {

                    fraction * sampleRand

                } else {

                    fraction + (1 - fraction) * sampleRand
                }

            } else {

                sampleRand
            }
        }

        @JvmStatic
        fun fillMissingSample(sample: f1_2): f1_2 {
            // Returns the same instance when f is already set. Otherwise returns a copy with f
            // derived from e and d, carrying the other fields over.
            if (sample.f as Double? != null) {
                return sample
            }
            val resolved = resolveSampleRate(
                null,
                sample.e as Double?,
                sample.d as Boolean?
            )
            return f1_2(
                sample.d as Boolean?,
                sample.e as Double?,
                resolved,
                sample.g_2 as Boolean?,
                sample.h as Double?
            )
        }

        @JvmStatic
        fun toComposeRect(bounds: t_2): j3.c {
            val rect = e1_2.f(bounds)
            val a2 = bounds.g(rect.d())
            val right = rect.c
            val bottom = rect.d
            // Right and bottom are packed as float bit patterns, right in the high half and bottom
            // in the low half. Each returned Long is unpacked the same way.
            val bottomRight = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
            val a1 = bounds.g(bottomRight)

            return j3.c(
                Float.fromBits((a2 shr 32).toInt()),
                Float.fromBits((a2 and 0xFFFFFFFFL).toInt()),
                Float.fromBits((a1 shr 32).toInt()),
                Float.fromBits((a1 and 0xFFFFFFFFL).toInt())
            )
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            var index = cursor.getColumnIndex(name)
            if (index >= 0) return index

            index = cursor.getColumnIndex("`$name`")
            if (index >= 0) return index

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                val columnNames = cursor.columnNames
                val suffix1 = ".$name"
                val suffix2 = ".$name`"
                for (i in columnNames.indices) {
                    val colName = columnNames[i]
                    // The length check requires at least one character before the dot, so ".id"
                    // alone does not match.
                    if (colName.length >= name.length + 2 &&
                        (colName.endsWith(suffix1) || colName[0] == '`' && colName.endsWith(suffix2))
                    ) return i
                }
            }

            // Building the column list for the report must not itself fail, so any error shows
            // "unknown".
            val columns =
                try {
                    wb.j_2.A0(cursor.columnNames, null, null, 63)
                } catch (ignored: Exception) {
                    "unknown"
                }

            ShizukuCrashReporter.throwIllegalArgumentFormat(
                "column '",
                name,
                "' does not exist. Available columns: ",
                columns
            )

            return 0
        }

        @JvmStatic
        fun parseTlsVersion(forVersion: String): rd.t_2? {
            // Names must match exactly, case included. Anything else is reported and yields null.
            return when (forVersion) {
                "TLSv1.3" -> rd.t_2.TLS_1_3
                "TLSv1.2" -> rd.t_2.TLS_1_2
                "TLSv1.1" -> rd.t_2.TLS_1_1
                "TLSv1" -> rd.t_2.TLS_1_0
                "SSLv3" -> rd.t_2.SSL_3_0
                else -> {
                    ShizukuCrashReporter.throwIllegalArgumentMessage("Unexpected TLS version: $forVersion")
                    null
                }
            }
        }

        @JvmStatic
        fun charsEqual(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            if (char1 == char2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Both the upper-case and the lower-case comparisons are needed, because some
            // characters only match after one of the two mappings.
            var c1 = Character.toUpperCase(char1)
            var c2 = Character.toUpperCase(char2)
            if (c1 == c2) {
                return true
            }

            c1 = Character.toLowerCase(c1)
            c2 = Character.toLowerCase(c2)
            return c1 == c2
        }

        @JvmStatic
        fun calculateConstraints(minWidth: Int, minHeight: Int, constraints: g9.f_2, defaultMin: Int, maxConstraints: g9.f_2): Long {
            // The result packs min width in the high 32 bits and min height in the low 32. A min
            // is capped by a bounded max only when it is not an Int.MIN_VALUE or Int.MAX_VALUE
            // marker from toIntConstraint.
            val effectiveMinWidth: Int
            val effectiveMinHeight: Int

            if (constraints != g9.f_2.c) {
                effectiveMinWidth = toIntConstraint(constraints.a, defaultMin)
                effectiveMinHeight = toIntConstraint(constraints.b, defaultMin)
            } else {
                effectiveMinWidth = minWidth
                effectiveMinHeight = minHeight
            }

            val maxW = maxConstraints.a
            val maxH = maxConstraints.b

            val finalMinWidth =
                if (maxW is g9.a_2 && effectiveMinWidth != Int.MIN_VALUE && effectiveMinWidth != Int.MAX_VALUE)
                    minOf(effectiveMinWidth, maxW.a)
                else
                    effectiveMinWidth

            val finalMinHeight =
                if (maxH is g9.a_2 && effectiveMinHeight != Int.MIN_VALUE && effectiveMinHeight != Int.MAX_VALUE)
                    minOf(effectiveMinHeight, maxH.a)
                else
                    effectiveMinHeight

            return (finalMinHeight.toLong() and 0xFFFFFFFFL) or (finalMinWidth.toLong() shl 32)
        }

        @JvmStatic
        fun toIntConstraint(constraint: g9.c, fallback: Int): Int =
            when (constraint) {
                is g9.a_2 -> constraint.a
                else -> when (f.c.b(fallback)) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> {
                        h_2.k()
                        0
                    }
                }
            }

        @JvmStatic
        fun calculateScale(widthPx: Int, heightPx: Int, containerMinPx: Int, containerMaxPx: Int, contentScale: Int, maxConstraints: g9.f_2): Double {
            // contentScale case 0 takes the larger ratio and case 1 the smaller, and bounded
            // maxima then cap it. For 100x50 with containerMinPx 200 and containerMaxPx 300, the
            // ratios are 2.0 and 6.0. Case 0 picks 6.0, and a max width of 400 caps it to 4.0. A
            // zero size gives Infinity rather than throwing.
            val scaleToMinWidth = containerMinPx / widthPx.toDouble()
            val scaleToMinHeight = containerMaxPx / heightPx.toDouble()

            var scale = when (f.c.b(contentScale)) {
                0 -> maxOf(scaleToMinWidth, scaleToMinHeight)
                1 -> minOf(scaleToMinWidth, scaleToMinHeight)
                else -> {
                    h_2.k()
                    return 0.0
                }
            }

            val maxW = maxConstraints.a
            if (maxW is g9.a_2) {
                val scaleToMaxWidth = maxW.a / widthPx.toDouble()
                if (scale > scaleToMaxWidth) scale = scaleToMaxWidth
            }

            val maxH = maxConstraints.b
            if (maxH is g9.a_2) {
                val scaleToMaxHeight = maxH.a / heightPx.toDouble()
                if (scale > scaleToMaxHeight) scale = scaleToMaxHeight
            }

            return scale
        }

        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                i6.c.b(edgeEffect)
            } else {
                // Before Android S the distance is not available, so it reads as 0.
                0f
            }
        }

        @JvmStatic
        fun onEdgeEffectPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                i6.c.c(edgeEffect, deltaDistance, displacement)
            } else {
                i6.b_2.a(edgeEffect, deltaDistance, displacement)
                // Before Android S the whole delta is reported as consumed.
                deltaDistance
            }
        }

        @JvmStatic
        fun isUniformLong(value: d_2): Boolean {
            // True only when all four slots match and the high and low halves are equal.
            // packColors output qualifies when its colorSpace has equal halves.
            val bits = value.e
            return bits ushr 32 == bits and 4294967295L &&
                    bits == value.f &&
                    bits == value.g_2 &&
                    bits == value.h
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean =
            Character.isWhitespace(c) || Character.isSpaceChar(c)


    }

    open fun onStateChanged(newState: Int) {}

    open fun onItemMoved(holder: e1.q_2) {}

    abstract fun getTopInset(): Int
    abstract fun getBottomInset(): Int
    abstract fun getExpandedHeight(): Int
    abstract fun getScrollRange(): Int
    abstract fun getChildOffset(v: View): Int
    abstract fun getParentHeight(parent: CoordinatorLayout): Int
    abstract fun getSnapOffset(): Int
    abstract fun getSwipeThreshold(): Int
    abstract fun getMarginOffset(v: View, params: ViewGroup.MarginLayoutParams): Int
    abstract fun getCollapsedHeight(): Int
    abstract fun animateTo(v: View, target: Int): ViewPropertyAnimator?
    abstract fun shouldSettle(velocity: Float): Boolean
    abstract fun isDependentView(v: View): Boolean
    abstract fun canDragView(): Boolean
    abstract fun canFling(velX: Float, velY: Float): Boolean
    abstract fun getMarginTop(params: ViewGroup.MarginLayoutParams): Int
    abstract fun canSwipeView(v: View, angle: Float): Boolean
    abstract fun getOffsetRatio(dy: Int): Float
    abstract fun setMarginTop(params: ViewGroup.MarginLayoutParams, value: Int)
    abstract fun setMarginsOffset(params: ViewGroup.MarginLayoutParams, top: Int, extra: Int)
    abstract fun getMarginBottom(params: ViewGroup.MarginLayoutParams): Int
}
