/*
 * Gathers static helpers that smooth over Android API-level differences, plus an abstract set of
 * layout callbacks that subclasses fill in. The crash-log lookup tries device-protected storage
 * first and then the application context. Installed-package listing first asks the current
 * process's package manager by reflection, then falls back to a holder-provided manager. Both
 * paths rely on invokeReflective to surface the real exception. The rest are independent utilities
 * for text selection, rounding, GF(2) polynomial arithmetic, array edits, cursor columns, emoji
 * font lookup and image sizing. Mutable companion flags are shared process-wide, and
 * editModeActive drives applyEditOverlay.
 */
package app.shizuku.compat

import af.shizuku.manager.R

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.widget.EdgeEffect

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.core.view.WindowCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig

import app.binding.HomeItemContainerBinding

import app.service.monitor.ShizukuCrashReporter

import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size

import hi.ServiceProviderHolder

import io.sentry.Sentry

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections

abstract class CompatUtils {

    companion object {

        /**
         * Process-wide mutable state shared by every caller, with no synchronization or volatile
         * marking.
         */
        @JvmField
        var sdkChecked = false

        @JvmField
        var reflectionAvailable = false

        @JvmField
        var loaderInitialized = false

        @JvmField
        var fallbackEnabled = false

        @JvmField
        var actionHandler: (() -> Unit)? = null

        // home.HomeActionLambda (a Function1, left out) is what these held
        @JvmField
        var homeViewModel: ((Any?) -> Any?)? = null

        @JvmField
        var homeState: ((Any?) -> Any?)? = null

        @JvmField
        var activityThreadField: Field? = null

        @JvmField
        var packageManagerField: Field? = null

        @JvmField
        var targetClass: Class<*>? = null

        @JvmField
        var nameField: Field? = null

        /**
         * applyEditOverlay reads this on each call, so set it first and then reapply so the views
         * match.
         */
        @JvmField
        var editModeActive: Boolean = false

        /**
         * Passes requireExisting as true, so only a file that already exists is read. Read errors
         * become null rather than propagating.
         */
        @JvmStatic
        fun readLastCrashLog(context: Context): String? {
            val file = getCrashLogFile(context, true) ?: return null
            if (!file.exists()) return null
            return try {
                file.readText()
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Walks two contexts in order and, within each, uses cacheDir, or filesDir when cacheDir
         * is null, creating the directory if missing. With requireExisting false it returns the
         * first usable location even when the file isn't there yet, so a writer can create it.
         * With true, a missing file moves on to the next context, and null means neither had one.
         */
        @JvmStatic
        fun getCrashLogFile(context: Context, requireExisting: Boolean): File? {
            val contexts = mutableListOf<Context>()
            // Device-protected storage is reachable before the user unlocks the device, so a log
            // stored there can be read early.
            contexts.add(context.createDeviceProtectedStorageContext())
            contexts.add(context.applicationContext)

            val iterator = contexts.listIterator(0)
            while (iterator.hasNext()) {
                val candidate = iterator.next() as Context
                val baseDir = candidate.cacheDir ?: candidate.filesDir ?: continue
                if (!baseDir.exists()) baseDir.mkdirs()
                // mkdirs can fail without throwing; rechecking existence skips a context whose
                // directory couldn't be made.
                if (!baseDir.exists()) continue

                val logFile = File(baseDir, "last_crash.txt")
                if (requireExisting && !logFile.exists()) continue
                return logFile
            }
            return null
        }

        //region ========================= Пакеты / Package Manager ==========================

        @JvmStatic
        @Throws(ReflectiveOperationException::class)
        fun getInstalledPackages(userId: Int, flags: Long): List<*>? {
            // First path: the current process's package manager, called as
            // getInstalledPackagesAsUser(int flags, int userId). Any exception there, including a
            // null manager or a result that isn't a List, drops into the catch branch. Exceptions
            // thrown inside that second path propagate to the caller.
            val intType = Int::class.javaPrimitiveType
            try {
                val pm = getPackageManagerReflective()

                val method = pm!!.javaClass.getMethod(
                    "getInstalledPackagesAsUser",
                    intType,
                    intType
                )

                val result = invokeReflective(
                    pm,
                    method,
                    flags.toInt(),
                    userId
                )

                // A null result is reported as an empty list, never as null.
                if (result == null) return Collections.EMPTY_LIST
                return result as List<*>
            }

            catch (ignored: Exception) {

                // Fallback: ServiceProviderHolder's static packageManager field holds an object
                // whose get() returns the manager proxy. setAccessible lets the read succeed even
                // if the field isn't public.
                val field = ServiceProviderHolder::class.java
                    .getDeclaredField("packageManager")
                field.isAccessible = true

                val holder = field.get(null)
                val getPm = holder.javaClass.getMethod("get")
                val pmProxy = getPm.invoke(holder)

                // From API 33 the call takes the flags as a long; earlier levels take an int, so
                // flags is narrowed there.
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

                // This path may hand back a wrapper instead of a list. Such wrappers are matched
                // by class name and unwrapped with getList, and a null inner list becomes empty.
                val resultClass = result.javaClass.name
                if (resultClass.startsWith("android.content.pm.ParceledListSlice")
                    || resultClass.contains("PackageInfoList")
                ) {
                    val getList = result.javaClass.getMethod("getList")
                    val list = getList.invoke(result)
                    return if (list == null) Collections.EMPTY_LIST else list as List<*>
                }

                // Any other return type is reported through the crash reporter helper. The null
                // after it is what callers get if that helper returns instead of throwing.
                ShizukuCrashReporter.throwIllegalState(
                    "Unsupported getInstalledPackages return type: $resultClass"
                )
                return null
            }
        }

        /**
         * Never throws and never returns null. Any Throwable from either reflective path is logged
         * under InstalledPackagesCompat and becomes an empty list.
         */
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
        fun getSelectedText(value: TextFieldValue): AnnotatedString {
            // selection.min and max keep a reversed selection working; e.g. a selection from 5
            // back to 2 yields characters 2 until 5.
            return value.annotatedString.subSequence(value.selection.min, value.selection.max)
        }

        @JvmStatic
        fun getTextAfter(value: TextFieldValue, offset: Int): AnnotatedString {
            // Takes up to offset characters after the selection end, clamped to the text length;
            // e.g. length 10, selection end 8, offset 5 gives 8 until 10.
            val start = value.selection.max
            val end = minOf(start + offset, value.text.length)
            return value.annotatedString.subSequence(start, end)
        }

        @JvmStatic
        fun getTextBefore(value: TextFieldValue, offset: Int): AnnotatedString {
            // Mirrors getTextAfter but clamps at 0; e.g. selection start 3 with offset 5 gives 0
            // until 3.
            val start = maxOf(0, value.selection.min - offset)
            val end = value.selection.min
            return value.annotatedString.subSequence(start, end)
        }

        // endregion

        // region ========================= UI / Graphics ==========================

        @JvmStatic
        fun applyEditOverlay(holder: HomeItemContainerBinding) {

            // The binding's host, dragHandle, registry and removeBtn get local names here;
            // removeBtn is shown as addButton and switches between add and close icons.
            val systemChip = holder.host
            val sortHandle = holder.dragHandle
            val contentContainer = holder.registry

            // Records a Sentry breadcrumb on every call, so the edit-mode state appears alongside
            // later reports.
            Sentry.addBreadcrumb("HomeEditMode: applyOverlay() isActive=$editModeActive")

            val addButton = holder.removeBtn

            addButton.visibility = if (editModeActive) View.VISIBLE else View.GONE

            sortHandle.visibility = if (editModeActive) View.VISIBLE else View.GONE

            // The host view's tag marks the item; a missing or non-Boolean tag counts as false.
            val tag = systemChip.tag as? Boolean ?: false

            // Only a tagged item in edit mode is dimmed and shows the add icon in the accent
            // color. Every other case restores full content opacity and the close icon tinted with
            // the theme's colorError, even while the button is hidden outside edit mode.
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

            // Edit mode reserves 92 dp at the end for the visible controls; e.g. density 2.75
            // gives 253 px.
            val extraReserve = if (editModeActive) {
                (92 * contentContainer.resources.displayMetrics.density).toInt()
            } else 0

            val basePadding =
                contentContainer.resources.getDimensionPixelSize(
                    R.dimen.card_content_padding
                )

            // End padding is rebuilt from the base dimension on every call, so repeated calls
            // don't stack the reserve. Start, top and bottom keep their current values.
            contentContainer.setPaddingRelative(
                contentContainer.paddingStart,
                contentContainer.paddingTop,
                basePadding + extraReserve,
                contentContainer.paddingBottom
            )
        }

        // endregion

        // region ========================= Math / Conversion ==========================

        @JvmStatic
        fun roundToLong(x: Double): Long {
            // NaN goes to the crash reporter helper, and 0 is returned only if that helper
            // returns. Infinities need no check because Math.round saturates at the Long bounds.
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

            // Clamping before rounding keeps the long-to-int narrowing from wrapping; e.g. 3.0e9
            // becomes Int.MAX_VALUE instead of a negative number.
            return when {
                x > Int.MAX_VALUE -> Int.MAX_VALUE
                x < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(x).toInt()
            }
        }

        @JvmStatic
        fun extractBits(value: Int, bitCount: Int): Int {
            // Shifts right by bitCount and keeps the low five bits; e.g. value 224 (0b11100000)
            // with bitCount 5 gives 7.
            return (value shr bitCount) and 0x1f
        }

        @JvmStatic
        fun roundFloat(x: Float): Int {
            if (java.lang.Float.isNaN(x)) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Cannot round NaN value.")
                return 0
            }
            // Math.round on a float already returns an Int and saturates at the Int bounds for
            // out-of-range values.
            return Math.round(x)
        }

        // endregion

        // region ========================= Finite Field / GF Math ==========================

        @JvmStatic
        fun highestBitIndex(n: Int): Int {
            // Counts shifts until the value is empty: 0 gives -1 and 11 (0b1011) gives 3. ushr
            // makes a negative input report 31 instead of looping forever.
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
            // A zero divisor is not thrown; it prints to stderr and answers 0.
            if (divisor == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            var result = dividend
            // Each pass aligns the divisor's top bit with the result's and XORs it away, as in
            // long division over GF(2), until the result's degree falls below the divisor's. E.g.
            // 8 (0b1000) mod 3 (0b11): 8^12=4, then 4^6=2, then 2^3=1, giving 1. A dividend of 0
            // has index -1 and returns 0 at once.
            while (highestBitIndex(result) >= highestBitIndex(divisor)) {
                val shift = highestBitIndex(result) - highestBitIndex(divisor)
                result = result xor (divisor shl shift)
            }
            return result
        }

        /** Multiplication in finite field GF(2^n) */
        @JvmStatic
        fun multiplyInField(a: Int, b: Int, irreducible: Int): Int {
            // Both operands are reduced first so they fit below the modulus' degree; dividend here
            // is a and divisor is b.
            val dividend = polynomialMod(a, irreducible)
            val divisor = polynomialMod(b, irreducible)

            var result = 0
            // If b reduces to 0, the product is 0 and the loop is skipped.
            if (divisor != 0) {
                // bitWidth is 2 to the modulus' degree; once the shifted b reaches it, XOR with
                // the modulus brings it back into the field.
                val bitWidth = 1 shl highestBitIndex(irreducible)
                var currentA = dividend
                var currentB = divisor
                // Shift-and-add: for each set bit of a, XOR in the current multiple of b. E.g.
                // a=3, b=5, modulus 11 (0b1011, bitWidth 8): result becomes 5, b becomes 10^11=1,
                // then result becomes 5^1=4, so the product is 4.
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
        fun toSpannedText(flags: Int, html: String): Spanned {
            // Bit 0 of flags selects mode 0; when that bit is clear, 512 is passed to
            // Html.fromHtml as the mode.
            val mode = if (flags and (1 shl 0) != 0) 0 else 512
            return Html.fromHtml(html.toString(), mode)
        }

        // endregion

        // region ========================= Collections / Utilities ==========================

        @JvmStatic
        fun insertTwo(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            // Returns a new array two longer, with first and second at index and index+1 and the
            // tail shifted right; index must be within 0..size. E.g. [a,b,c] at 1 gives
            // [a,first,second,b,c]. The input array is left unchanged.
            val size = array.size
            val result = arrayOfNulls<Any?>(size + 2)

            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, size)
            result[index] = first
            result[index + 1] = second

            return result
        }

        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            // Returns a copy one shorter without the element at index, which must be in 0 until
            // size; an empty array fails on the negative size. E.g. [a,b,c] at 1 gives [a,c].
            val result = arrayOfNulls<Any?>(array.size - 1)

            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)

            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the two adjacent elements at index and index+1, so index+2 must not exceed the
            // size; e.g. [a,b,c,d] at 1 gives [a,d].
            val result = arrayOfNulls<Any?>(array.size - 2)

            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)

            return result
        }

        // endregion

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Bounds are inclusive. Any other radix throws, with the range 2..36 in the message.
            if (radix in 2..36) return

            throw IllegalArgumentException("radix $radix was not in valid range " + IntRange(2, 36))
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, light: Boolean) {

            // Branches run newest first, so the first matching API level wins. 35 and up call the
            // Window method directly, 30 to 34 go through WindowCompat, and older levels edit the
            // decor view's systemUiVisibility.
            when {

                Build.VERSION.SDK_INT >= 35 -> {
                    window.setDecorFitsSystemWindows(light)
                }

                Build.VERSION.SDK_INT >= 30 -> {
                    WindowCompat.setDecorFitsSystemWindows(window, light)
                }

                else -> {

                    val decorView = window.decorView
                    val flags = decorView.systemUiVisibility

                    // Stable, hide-navigation and fullscreen layout flags
                    val newFlags = if (light) {

                        // true clears the three layout flags so content fits inside the system
                        // bars, while false sets them. All other bits in systemUiVisibility are
                        // kept as they were.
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

            // Unwraps InvocationTargetException so callers see the target's own exception when it
            // is a ReflectiveOperationException, RuntimeException or Error. Any other cause, such
            // as a checked exception, leaves the wrapper thrown as is. Exceptions from invoke
            // itself, like IllegalAccessException, pass through untouched.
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
         * Prefers the package manager of the current process's Application, taken from the current
         * ActivityThread. If there is no current thread, or it has no application yet, it asks
         * systemMain for a thread and uses that thread's system context. Lookup failures surface
         * as the declared reflective exceptions.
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
        fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {

            // The helper depends only on the API level: P (28) and up gets the API 28 helper,
            // older levels the API 19 one. It is used only to read the provider package's
            // signatures.
            val strategy: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
                else
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19()

            val packageManager = context.packageManager

            // A null package manager throws here rather than failing later inside the query.
            Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

            val intent =
                Intent("androidx.content.action.LOAD_EMOJI_FONT")

            val providers =
                packageManager.queryIntentContentProviders(intent, 0)

            var resolvedInfo: ProviderInfo? = null

            // Takes the first provider whose application carries FLAG_SYSTEM. Entries lacking
            // providerInfo or applicationInfo are skipped, and if none qualifies no config is
            // built.
            for (resolveInfo in providers) {

                val providerInfo = resolveInfo.providerInfo ?: continue

                val appInfo = providerInfo.applicationInfo

                if (appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {

                    resolvedInfo = providerInfo
                    break
                }
            }

            var query: FontRequest? = null

            if (resolvedInfo != null) {

                try {

                    // Each signature's bytes go into one certificate set, passed to FontRequest as
                    // a single-element list along with the provider's authority and package.
                    val signatures =
                        strategy.getSigningSignatures(packageManager, resolvedInfo.packageName)

                    val signatureList = ArrayList<ByteArray>()

                    for (signature in signatures) {

                        signatureList.add(signature.toByteArray())
                    }

                    query = FontRequest(
                        resolvedInfo.authority,
                        resolvedInfo.packageName,
                        "emojicompat-emoji-font",
                        listOf(signatureList)
                    )
                } catch (e: PackageManager.NameNotFoundException) {

                    // A package that disappears between the query and this lookup is logged via
                    // wtf and leaves query null, so the method returns null.
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                }
            }


            if (query != null) {

                return FontRequestEmojiCompatConfig(context, query)
            }

            return null
        }

        /**
         * Writes 1 and then the object, or just 0 for null. A reader must read the int first and
         * unparcel only when it is 1.
         */
        @JvmStatic
        fun writeNullableParcelable(dest: Parcel, value: Parcelable?) {
            if (value != null) {
                dest.writeInt(1)
                value.writeToParcel(dest, 1)
            } else {
                dest.writeInt(0)
            }
        }

        @JvmStatic
        fun isValidFraction(value: Double?, default: Boolean): Boolean {
            if (value == null) {
                return default
            }
            // Null takes the caller's default; otherwise the range 0.0..1.0 is inclusive and NaN
            // fails. E.g. 1.0 passes and 1.0001 fails.
            return !value.isNaN() && value >= 0.0 && value <= 1.0
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // Lookup order is the exact name, then the name in backticks, then, on API 25 and
            // below, a suffix match across all columns.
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
                    // The length test needs at least one character before the dot, so ".id" alone
                    // is rejected. E.g. name id matches users.id or `users.id`, returning the
                    // first such column.
                    if (colName.length >= name.length + 2 &&
                        (colName.endsWith(suffix1) || colName[0] == '`' && colName.endsWith(suffix2))
                    ) return i
                }
            }

            // Column names are gathered only for the message; if reading them fails, "unknown" is
            // used.
            val columns =
                try {
                    cursor.columnNames.joinToString()
                } catch (ignored: Exception) {
                    "unknown"
                }

            // Reports the missing column through the crash reporter; 0 is returned only if that
            // helper returns.
            ShizukuCrashReporter.throwIllegalArgumentFormat(
                "column '",
                name,
                "' does not exist. Available columns: ",
                columns
            )

            return 0
        }

        @JvmStatic
        fun charsEqual(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match at once; case folding is tried only when ignoreCase is set.
            if (char1 == char2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            var c1 = Character.toUpperCase(char1)
            var c2 = Character.toUpperCase(char2)
            if (c1 == c2) {
                return true
            }

            // Lowercasing the uppercased chars catches pairs whose uppercase forms differ but
            // whose lowercase forms agree.
            c1 = Character.toLowerCase(c1)
            c2 = Character.toLowerCase(c2)
            return c1 == c2
        }

        @JvmStatic
        fun calculateConstraints(minWidth: Int, minHeight: Int, constraints: Size, defaultMin: Scale, maxConstraints: Size): Long {
            val effectiveMinWidth: Int
            val effectiveMinHeight: Int

            // Size.ORIGINAL means no requested size, so the passed minimums are used. Otherwise
            // each side comes from the requested Dimension.
            if (constraints != Size.ORIGINAL) {
                effectiveMinWidth = toIntConstraint(constraints.width, defaultMin)
                effectiveMinHeight = toIntConstraint(constraints.height, defaultMin)
            } else {
                effectiveMinWidth = minWidth
                effectiveMinHeight = minHeight
            }

            val maxW = maxConstraints.width
            val maxH = maxConstraints.height

            // A minimum is capped to a pixel maximum, but the Int.MIN_VALUE and Int.MAX_VALUE
            // sentinels from toIntConstraint pass through unchanged.
            val finalMinWidth =
                if (maxW is Dimension.Pixels && effectiveMinWidth != Int.MIN_VALUE && effectiveMinWidth != Int.MAX_VALUE)
                    minOf(effectiveMinWidth, maxW.px)
                else
                    effectiveMinWidth

            val finalMinHeight =
                if (maxH is Dimension.Pixels && effectiveMinHeight != Int.MIN_VALUE && effectiveMinHeight != Int.MAX_VALUE)
                    minOf(effectiveMinHeight, maxH.px)
                else
                    effectiveMinHeight

            // Packs width into the high 32 bits and height into the low 32. Masking the height
            // stops a negative value's sign bits from overwriting the width. E.g. width 300 and
            // height 200 give (300 shl 32) or 200.
            return (finalMinHeight.toLong() and 0xFFFFFFFFL) or (finalMinWidth.toLong() shl 32)
        }

        /**
         * Pixel dimensions give their px. Any other Dimension maps by the fallback's ordinal, 0 to
         * Int.MIN_VALUE and 1 to Int.MAX_VALUE, and other ordinals throw.
         */
        @JvmStatic
        fun toIntConstraint(constraint: Dimension, fallback: Scale): Int =
            when (constraint) {
                is Dimension.Pixels -> constraint.px
                else -> when (fallback.ordinal) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
            }

        @JvmStatic
        fun calculateScale(widthPx: Int, heightPx: Int, containerMinPx: Int, containerMaxPx: Int, contentScale: Scale, maxConstraints: Size): Double {
            // The ratios divide containerMinPx by the width and containerMaxPx by the height, as
            // the parameters stand.
            val scaleToMinWidth = containerMinPx / widthPx.toDouble()
            val scaleToMinHeight = containerMaxPx / heightPx.toDouble()

            // Ordinal 0 takes the larger ratio and ordinal 1 the smaller; either is then capped by
            // any pixel maximum. E.g. 100x50 with 200 and 200 gives 2.0 and 4.0; ordinal 0 picks
            // 4.0, and a max width of 300 px lowers it to 3.0.
            var scale = when (contentScale.ordinal) {
                0 -> maxOf(scaleToMinWidth, scaleToMinHeight)
                1 -> minOf(scaleToMinWidth, scaleToMinHeight)
                else -> throw NoWhenBranchMatchedException()
            }

            val maxW = maxConstraints.width
            if (maxW is Dimension.Pixels) {
                val scaleToMaxWidth = maxW.px / widthPx.toDouble()
                if (scale > scaleToMaxWidth) scale = scaleToMaxWidth
            }

            val maxH = maxConstraints.height
            if (maxH is Dimension.Pixels) {
                val scaleToMaxHeight = maxH.px / heightPx.toDouble()
                if (scale > scaleToMaxHeight) scale = scaleToMaxHeight
            }

            return scale
        }

        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            // EdgeEffect.getDistance exists from API 31 (S); older levels report 0, as if no
            // stretch were active.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.distance
            } else {
                0f
            }
        }

        @JvmStatic
        fun onEdgeEffectPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the effect reports how much of the pull it consumed. Before that onPull
            // returns nothing, so the whole delta is reported as consumed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.onPullDistance(deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        /**
         * isSpaceChar adds Unicode space separators, such as the no-break space, that isWhitespace
         * excludes.
         */
        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean =
            Character.isWhitespace(c) || Character.isSpaceChar(c)


    }

    /** The server's state as the home screen takes it: whether it runs, and as which uid. */
    class ActivityServicesBundle(val running: Boolean, val uid: Int)

    /**
     * Empty by default, so subclasses override it only when they react to a change; the int is not
     * interpreted here.
     */
    open fun onStateChanged(newState: Int) {}

    /**
     * Subclasses must implement every abstract member below. The base class gives them no default,
     * and its companion never calls them.
     */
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
    /**
     * Declared nullable, so an implementation may return no animator and callers must handle null.
     */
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
