package io.sentry.config

import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.home.HomeDeferredAction
import af.shizuku.manager.home.HomeDialogClickListener
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.text.style.ParagraphStyle
import android.text.style.TypefaceSpan
import android.util.Log
import android.util.Xml
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.f1_2
import app.util.BodyChannel
import app.util.HeaderMap
import app.util.RequestData
import app.util.ResponseData
import bb.CutCorner
import bb.ElevatedDrawable
import bb.RoundedCorner
import bb.UrlBuilder
import reflect.BoundPropertyRef
import app.shizuku.api.ShizukuPermissions
import textfield.ValueLambda
import app.render.callbacks.BoundsLambda
import app.render.callbacks.DelegatingModifierNode
import app.render.callbacks.NodeUtils
import app.render.callbacks.TreeNode
import com.topjohnwu.superuser.f_2
import d3.EmptyUiModifier
import d3.ItemAlignment
import d3.ModifierNode
import d3.UiModifier
import d4.CompositionLocals
import d6.AuthParamsApi30
import d6.Listener
import app.service.monitor.ShizukuCrashReporter
import g8.CornerShape
import ge.AlgorithmId
import dhizuku.AppPreferences
import app.shizuku.support.CryptoUtils
import core.SettingsBackup
import h4.ScrollIntoViewParent
import io.sentry.q6_2
import j3.Bounds
import j8.EdgeEffectApi31
import k3.GraphicsHost
import l3.Errors
import app.font.preference.DefaultProvider
import app.font.preference.HtmlSchema
import app.font.preference.SpannedBuilderHandler
import app.ui.lambdas.LayoutResult
import o1.FlingConstants
import o1.Overscroll
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import p.BackupKeyMissingException
import pa.DialogBuilder
import q1.Axis
import q1.FlingHandler
import qe.DigestIds
import qh.HtmlParser
import r2.EqualityPolicy
import r2.GroupComposer
import r2.IntState
import r2.RuntimeHelpers
import r2.SlotMarkers
import r2.ValueHolder
import r4.Api31Helper
import r4.ApiLevelValue
import r4.ContextConfig
import rd.HeaderSet
import rd.HttpRequest
import rd.HttpResponse
import sd.HttpUtil
import t2.NodeStack
import timber.log.Timber
import u1.ContentPadding
import u1.ItemArrangement
import u7.SqlStatement
import ub.ShellProvider
import v0.AlertParams
import w1.BeyondBoundsState
import w1.ItemRange
import w1.ListMeasurePolicy
import w1.ListRestart
import w1.ListSemanticState
import w1.ScrollListState
import wc.TaskScope
import x1.DefaultPrefetch
import x1.LayoutHost
import x1.LayoutMeasurer
import x1.SemanticState
import z3.Checks
import z4.ScreenDensity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
abstract class a_2 : Listener {
    companion object {

        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun hasNetworkStatePermission(context: Context): Boolean {
            requireNonNull(
                "The application context is required.",
                context
            )
            // The permission is checked for this process's own pid and uid.
            return context.checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                android.os.Process.myPid(),
                android.os.Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            val serviceComponent = buildString {
                append(context.packageName)
                append("/")
                append(AdbPairingAccessibilityService::class.java.canonicalName)
            }

            val enabledServices =
                Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
                    ?.split(":")
            // The setting is a colon-separated list of "package/class" entries. Only an exact
            // match on the full canonical class name counts.
            return !enabledServices.isNullOrEmpty() && serviceComponent in enabledServices
        }

        @JvmStatic
        fun isFlagSet(flag: Int): Boolean {
            // Tests that bit alone: 0x8001 is true and 0x7fff is false.
            return (flag and 0x8000) != 0
        }

        @JvmStatic
        fun isSdkSupported(sdk: Int): Boolean {
            // Three values are always supported. One needs API 30 (R) or later, and one is
            // rejected only on API 28 and 29. Apart from 0, every other value is unsupported.
            when (sdk) {
                15, 255, 33023 -> return true

                32768 -> {
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                }

                32783 -> {
                    return Build.VERSION.SDK_INT !in Build.VERSION_CODES.P..Build.VERSION_CODES.Q
                }

                else -> return sdk == 0
            }
        }

        @JvmStatic
        fun buildHeaders(vararg inputHeaders: String): HeaderSet? {
            // Input alternates name, value, name, value; an odd count is rejected. Nulls are
            // possible from Java callers. Each rejection returns null if the reporter call
            // returns.
            if (inputHeaders.size % 2 != 0) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Expected alternating header names and values")
                return null
            }

            // The spread makes a copy, so trimming does not alter the caller's array. Trimming
            // happens before validation: ("Accept", " text/html ") is checked and stored as
            // "text/html".
            val headers = arrayOf(*inputHeaders)
            for (i in headers.indices) {
                val header: String? = headers[i]
                if (header == null) {
                    ShizukuCrashReporter.throwIllegalArgumentMessage("Headers cannot be null")
                    return null
                }
                headers[i] = header.trim()
            }

            for (i in headers.indices step 2) {
                val name = headers[i]
                val value = headers[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return HeaderSet(headers)
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // The check is case-sensitive and only "GET" and "HEAD" count as bodiless, so "get" is
            // treated as having a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun persistLocales(context: Context, locales: String) {
            // An empty string deletes the record file instead of writing an empty attribute.
            // readPersistedLocales treats empty the same way.
            if (locales == "") {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                return
            }
            val stream: FileOutputStream = try {
                context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
            } catch (e: FileNotFoundException) {
                Log.w(
                    "AppLocalesStorageHelper",
                    "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing "
                )
                return
            }
            val serializer = Xml.newSerializer()
            try {
                // A write failure is only logged; the stream is closed in finally either way.
                serializer.setOutput(stream, null)
                serializer.startDocument("UTF-8", true)
                serializer.startTag(null, "locales")
                serializer.attribute(null, "application_locales", locales)
                serializer.endTag(null, "locales")
                serializer.endDocument()
            } catch (e: Exception) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: $locales", e)
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun playTogetherWithDelay(
            animatorSet: AnimatorSet,
            animators: ArrayList<Animator>
        ) {

            var maxDuration: Long = 0L

            for (animator in animators) {
                val delay = animator.startDelay
                val duration = animator.duration
                maxDuration = Math.max(maxDuration, duration + delay)
            }

            // A no-op animator lasting the longest delay plus duration is put first, so the set's
            // total length covers every child. For example, delays 100 and 0 with durations 200
            // and 250 give 300. The caller's list is modified in place, and an empty list yields
            // duration 0.
            val maxDurationAnimator = ValueAnimator.ofInt(0, 0).apply {
                setDuration(maxDuration)
            }
            animators.add(0, maxDurationAnimator)
            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun readPersistedLocales(context: Context): String {
            var locales = ""
            val stream: FileInputStream = try {
                context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            } catch (e: FileNotFoundException) {
                Log.w(
                    "AppLocalesStorageHelper",
                    "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
                return ""
            }
            try {
                val parser = Xml.newPullParser()
                parser.setInput(stream, "UTF-8")
                val depth = parser.depth
                while (true) {
                    val type = parser.next()
                    // Reading stops at the end of the document or at an end tag at or above the
                    // starting depth. Only the first "locales" start tag is read.
                    if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) {
                        break
                    }
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT || parser.name != "locales") {
                        continue
                    }
                    locales = parser.getAttributeValue(null, "application_locales")
                    break
                }
            } catch (e: XmlPullParserException) {
                Log.w(
                    "AppLocalesStorageHelper",
                    "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
            } catch (e: IOException) {
                Log.w(
                    "AppLocalesStorageHelper",
                    "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
            // A missing attribute, a parse error or an empty value all return "", and the file is
            // then deleted.
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
            return locales
        }

        @JvmStatic
        fun requireNonNull(message: String, obj: Any?) {
            if (obj == null) {
                ShizukuCrashReporter.throwIllegalArgumentMessage(message)
            }
        }

        @JvmStatic
        fun updateElevation(view: View, drawable: ElevatedDrawable) {
            val overlay = drawable.state.overlay
            if (overlay != null && overlay.enabled) {
                var f = 0.0f
                var parent = view.parent
                // Sums the elevation of every View ancestor: parents at 2 and 4 give 6. The shadow
                // is refreshed only when the overlay is enabled and the sum has changed.
                while (parent is View) {
                    f += parent.elevation
                    parent = parent.getParent()
                }
                val state = drawable.state
                if (state.parentElevation != f) {
                    state.parentElevation = f
                    drawable.updateShadow()
                }
            }
        }

        @JvmStatic
        fun requestAccessibilityPermission(context: Context) {
            val hasSecureSettings =
                context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED
            val installSource = context.packageManager
                .getInstallerPackageName(context.packageName)
            // Treated as system-level when installed from the Play store package, when the
            // installer is unknown (null), or above API 34. Otherwise the ADB dialog is shown
            // instead of the enable dialog.
            val isSystemLevelAccessibility = installSource == "com.android.vending" ||
                installSource == null ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            // If the service is already on, the user is sent to development settings.
            if (isAccessibilityServiceEnabled(context)) {
                val builder = DialogBuilder(context)
                builder.setTitle(R.string.dialog_adb_pairing_title)
                builder.setMessage(R.string.dialog_adb_pairing_accessibility_navigate)
                builder.setPositiveButton(R.string.development_settings, HomeDialogClickListener(context, 2))
                builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
                builder.show()
                return
            }
            // With WRITE_SECURE_SETTINGS, this service is appended to the colon-separated list,
            // keeping existing entries: "a/A" becomes "a/A:<pkg>/<class>". If the re-check still
            // fails, the ADB grant dialog is shown instead.
            if (hasSecureSettings) {
                var serviceEnabled = true
                if (!isAccessibilityServiceEnabled(context)) {
                    // Try to enable accessibility service programmatically
                    val key = "enabled_accessibility_services"
                    val serviceComponent = buildString {
                        append(context.packageName)
                        append("/")
                        append(AdbPairingAccessibilityService::class.java.canonicalName)
                    }

                    val enabledServices =
                        Settings.Secure.getString(context.contentResolver, key)?.split(":")
                    val newValue = if (enabledServices == null || enabledServices.isEmpty()) {
                        serviceComponent
                    } else {
                        enabledServices.joinToString(":") + ":" + serviceComponent
                    }
                    Settings.Secure.putString(context.contentResolver, key, newValue)
                    serviceEnabled = isAccessibilityServiceEnabled(context)
                }
                if (serviceEnabled) {
                    return
                }
                showAdbPermissionDialog(context)
                return
            }
            if (!isSystemLevelAccessibility) {
                showAdbPermissionDialog(context)
                return
            }
            showAccessibilityEnableDialog(context)
        }

        @JvmStatic
        fun showAccessibilityEnableDialog(context: Context) {
            val builder = DialogBuilder(context)
            builder.setTitle(R.string.dialog_adb_pairing_title)
            builder.setMessage(R.string.dialog_adb_pairing_accessibility_enable)
            builder.setPositiveButton(R.string.enable, HomeDialogClickListener(context, 1))
            builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
            builder.show()
        }

        @JvmStatic
        fun showAdbPermissionDialog(context: Context) {
            val commandText = SpannableString(
                "adb shell cmd appops set ${context.packageName} ACCESS_RESTRICTED_SETTINGS allow"
            ).apply {
                setSpan(TypefaceSpan("monospace"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val builder = DialogBuilder(context)
            builder.setTitle(android.R.string.dialog_alert_title)
            (builder.params as AlertParams).message = TextUtils.expandTemplate(
                context.getString(R.string.dialog_adb_pairing_accessibility_permission),
                "ACCESS_RESTRICTED_SETTINGS",
                commandText
            )
            builder.setPositiveButton(R.string.action_continue, HomeDialogClickListener(context, 0))
            builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
            builder.show()
        }

        @JvmStatic
        fun stringResource(id: Int, composer: GroupComposer): String {
            // Resources is read from the composition, not from a Context.
            return (composer.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(id)
        }

        @JvmStatic
        fun inputTypeName(value: Int) = when (value) {
            0 -> "Unspecified"
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            9 -> "Decimal"
            else -> "Invalid"
        }

        @JvmStatic
        fun writeIntLittleEndian(into: ByteArray, value: Int, offset: Int) {
            // Low byte first: 0x12345678 at offset 0 writes 78 56 34 12. offset+3 must be inside
            // the array.
            into[offset + 0] = value.toByte()
            into[offset + 1] = (value ushr 8).toByte()
            into[offset + 2] = (value ushr 16).toByte()
            into[offset + 3] = (value ushr 24).toByte()
        }

        // Vertical lazy list layout; the bit masks track which arguments changed since the last composition.
        @JvmStatic
        fun lazyList(
            modifier: UiModifier,
            state: ScrollListState,
            contentPadding: ContentPadding,
            flingBehavior: FlingHandler,
            userScrollEnabled: Boolean,
            overscroll: Overscroll,
            alignment: ItemAlignment,
            arrangement: ItemArrangement,
            content: Function1<Any?, Unit>,
            composer: GroupComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(924924659)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(true)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(overscroll)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 536870912 else 268435456)
            }
            var dirty1 = (if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changed(arrangement)) 4 else 2)
            } else {
                changed1
            }) or 0x1b0
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // If nothing relevant changed since the last composition, the whole body is skipped
            // and the previous output is kept.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                val dirtyMasked = dirty and 0xf1ffffff.toInt()
                composer.endDefaults()
                val shifted = dirtyMasked shr 3
                val stateBits = shifted and 0xe
                val contentBits = stateBits or ((dirty1 shr 6) and 0x70)
                // The rememberedValue calls below must run in the same order on every composition,
                // because remembered slots are matched by position, not by name.
                val contentState = RuntimeHelpers.rememberUpdated(content, composer)
                val providerInvalid =
                    (((contentBits and 0xe) xor 6) > 4 && composer.changed(state)) || (contentBits and 6) == 4
                var providerRef = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The item provider is rebuilt when the state object or the content lambda
                // changes. Otherwise the remembered one is reused, and it reads the latest content
                // through rememberUpdated.
                if (providerInvalid || providerRef === empty) {
                    val range = ItemRange()
                    range.start = IntState(Int.MAX_VALUE)
                    range.end = IntState(Int.MAX_VALUE)
                    val policy = EqualityPolicy.STRUCTURAL
                    val latestContent = RuntimeHelpers.derived(ValueLambda(contentState, 5), policy)
                    val itemProviderState = RuntimeHelpers.derived(HomeDeferredAction(latestContent, state, range, 8), policy)
                    providerRef = BoundPropertyRef(
                        0, 1, ValueHolder::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;"
                    )
                    composer.updateRememberedValue(providerRef)
                }
                val itemProvider = providerRef as BoundPropertyRef
                val shifted9 = dirtyMasked shr 9
                val semanticBits = stateBits or (shifted9 and 0x70)
                val semanticStateChanged =
                    (((semanticBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticBits and 6) == 4
                val semanticInvalid = ((((semanticBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(true)) ||
                    (semanticBits and 0x30) == 32) or semanticStateChanged
                var semanticRef = composer.rememberedValue()
                if (semanticInvalid || semanticRef === empty) {
                    semanticRef = ListSemanticState(state)
                    composer.updateRememberedValue(semanticRef)
                }
                val semanticState = semanticRef as SemanticState
                var scopeRef = composer.rememberedValue()
                if (scopeRef === empty) {
                    scopeRef = RuntimeHelpers.createScope(composer)
                    composer.updateRememberedValue(scopeRef)
                }
                val coroutineScope = scopeRef as TaskScope
                val graphics = composer.consume(CompositionLocals.GRAPHICS) as GraphicsHost
                // Prefetch is disabled (null) in inspection mode.
                val prefetch = if (!(composer.consume(CompositionLocals.INSPECTION_MODE) as Boolean)) {
                    DefaultPrefetch.INSTANCE
                } else {
                    null
                }
                val shifted18 = dirty1 shl 18
                val policyBits = (dirtyMasked and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                    (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                val policyStateChanged =
                    (((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32
                val argumentsChanged = ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) ||
                    (policyBits and 0x180) == 256) or policyStateChanged or
                    ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false)) ||
                        (policyBits and 0xc00) == 2048) or
                    ((((0xe000 and policyBits) xor 0x6000) > 16384 && composer.changedBoolean(true)) ||
                        (policyBits and 0x6000) == 16384) or composer.changedInt(0) or
                    ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(alignment)) ||
                        (policyBits and 0x180000) == 1048576) or
                    (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(null))
                val policyInvalid = (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(null)) or
                    argumentsChanged or
                    ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(arrangement)) ||
                        (policyBits and 0x30000000) == 536870912) or
                    composer.changed(graphics) or composer.changed(prefetch)
                var policyRef = composer.rememberedValue()
                if (policyInvalid || policyRef === empty) {
                    policyRef = ListMeasurePolicy(
                        state, contentPadding, itemProvider, arrangement, coroutineScope, graphics, prefetch, alignment
                    )
                    composer.updateRememberedValue(policyRef)
                }
                val measurePolicy = policyRef as LayoutMeasurer
                val orientation = Axis.Vertical
                val scrollModifier: UiModifier
                if (userScrollEnabled) {
                    // Each branch opens a replace group with its own key. Toggling
                    // userScrollEnabled then swaps a whole group and does not misalign the slots
                    // remembered after it.
                    composer.startReplaceGroup(-2077085864)
                    val boundsInvalid = ((((shifted and 0xe) xor 6) > 4 && composer.changed(state)) ||
                        (shifted and 6) == 4) or composer.changedInt(0)
                    var boundsRef = composer.rememberedValue()
                    if (boundsInvalid || boundsRef === empty) {
                        boundsRef = BeyondBoundsState(state)
                        composer.updateRememberedValue(boundsRef)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                        boundsRef as BeyondBoundsState, state.beyondBoundsInfo, orientation
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2076657041)
                    composer.endGroup(false)
                    scrollModifier = EmptyUiModifier.INSTANCE
                }
                LayoutHost.render(
                    itemProvider,
                    androidx.compose.foundation.a_2.g(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider, semanticState, orientation, userScrollEnabled
                        ).then(scrollModifier).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, flingBehavior, state.interactionSource, false, overscroll, null
                    ),
                    state.prefetchState, measurePolicy, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures every argument, so a later recomposition can rerun this
            // function with the same inputs.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ListRestart(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, alignment,
                    arrangement, content, changed, changed1
                )
            }
        }

        @JvmStatic
        fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int {
            // Each byte is masked before shifting; `and` and `shl` bind left to right, so 0xff
            // reads as 255, not -1. Bytes 78 56 34 12 read back as 0x12345678. offset+3 must be
            // inside the array.
            var value = bytes[offset + 0].toInt() and 0xff
            value = value or (bytes[offset + 1].toInt() and 0xff shl 8)
            value = value or (bytes[offset + 2].toInt() and 0xff shl 16)
            value = value or (bytes[offset + 3].toInt() and 0xff shl 24)
            return value
        }

        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): Bounds {
            // Each Long packs the raw bits of two floats: x or width in the high 32 bits, y or
            // height in the low 32. An offset of (10,20) with a size of (30,40) gives
            // Bounds(10,20,40,60).
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return Bounds(left, top, right, bottom)
        }

        @JvmStatic
        fun absorbVelocity(effect: EdgeEffect, velocity: Float, size: Float, densityProvider: ScreenDensity): Float {
            val physicalCoefficient = (densityProvider.density() * 386.0878f * 160.0f * 0.84f).toDouble()
            val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
            val deceleration = FlingConstants.scrollFriction * physicalCoefficient
            val log = Math.log(scaledVelocity / deceleration)
            val distance = (Math.exp(
                FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log
            ) * deceleration).toFloat()
            val sdk = Build.VERSION.SDK_INT
            // Estimates how far a fling at this velocity would travel, then compares it with the
            // current stretch distance times size. When the fling fits, the edge effect absorbs it
            // and the velocity is returned as consumed; otherwise 0 is returned. Below API 31 the
            // stretch distance counts as 0, and onAbsorb runs only on a finished effect.
            if (distance <= (if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) * size) {
                val rounded = velocity.roundToInt()
                if (sdk >= 31) {
                    effect.onAbsorb(rounded)
                    return velocity
                }
                if (effect.isFinished) {
                    effect.onAbsorb(rounded)
                }
                return velocity
            }
            return 0.0f
        }

        @JvmStatic
        fun toResponseData(response: HttpResponse): ResponseData {
            val code = response.code
            val sentAt = response.sentAt
            val receivedAt = response.receivedAt
            val headers = response.headers
            val grouped = LinkedHashMap<String, MutableList<String>>()
            // Header names are lowercased with Locale.ROOT so casing does not change with the
            // device locale. Repeated headers keep arrival order under one key, e.g. two
            // "Set-Cookie" lines become a single two-item list. A response without a body gets a
            // null channel.
            for ((name, value) in headers) {
                val key = name.lowercase(Locale.ROOT)
                grouped.getOrPut(key) { ArrayList() }.add(value)
            }
            val headerMap = HeaderMap(grouped.toMap())
            val body = response.body
            val source = body?.source()
            val channel = if (source != null) BodyChannel(source) else null
            return ResponseData(code, sentAt, receivedAt, headerMap, channel, response)
        }

        @JvmStatic
        suspend fun toHttpRequest(data: RequestData): HttpRequest? {
            val builder = f1_2()
            var url = data.url
            if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) {
                url = "http:" + url.substring(3)
            } else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) {
                url = "https:" + url.substring(4)
            }
            val urlBuilder = UrlBuilder(1)
            urlBuilder.parse(null, url)
            builder.d = urlBuilder.build()
            builder.n(data.method, null)
            val namesAndValues = ArrayList<String>(20)
            // Each value of a multi-valued name becomes its own name/value pair. A name is checked
            // only when it has at least one value. The same char range as in checkHeaderName
            // applies.
            for ((key, values) in data.headers.byName) {
                for (value in values) {
                    if (key.length > 0) {
                        for (i in 0 until key.length) {
                            val c = key[i]
                            if (c < '!' || c >= '\u007f') {
                                ShizukuCrashReporter.throwInvalidArgument(
                                    HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, key)
                                )
                                return null
                            }
                        }
                        namesAndValues.add(key)
                        namesAndValues.add(value.trim())
                        continue
                    }
                    ShizukuCrashReporter.throwIllegalArgumentMessage("name is empty")
                    return null
                }
            }
            val array = namesAndValues.toTypedArray()
            val headers = q6_2()
            headers.a.addAll(array.asList())
            builder.f = headers
            return builder.g()
        }

        @JvmStatic
        fun bindArguments(statement: SqlStatement, args: Array<Any?>?) {
            if (args != null) {
                var index = 0
                while (index < args.size) {
                    val arg = args[index]
                    // SQL parameters are 1-based, so index is advanced before binding: args[0]
                    // binds at 1. Note that bindDouble takes the value first and the index second,
                    // unlike the other bind calls.
                    index++
                    when {
                        arg == null -> statement.bindNull(index)
                        arg is ByteArray -> statement.bindBlob(index, arg)
                        arg is Float -> statement.bindDouble(arg.toDouble(), index)
                        arg is Double -> statement.bindDouble(arg, index)
                        arg is Long -> statement.bindLong(index, arg)
                        arg is Int -> statement.bindLong(index, arg.toLong())
                        arg is Short -> statement.bindLong(index, arg.toLong())
                        arg is Byte -> statement.bindLong(index, arg.toLong())
                        arg is String -> statement.bindString(index, arg)
                        // Booleans are stored as 1 or 0, and Float is widened to Double. Any other
                        // type throws; a null args array binds nothing.
                        arg is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        @JvmStatic
        suspend fun requestScrollIntoView(node: TreeNode, boundsProvider: () -> Any?) {
            // Does nothing when the node is detached. It walks upward through the modifier chain
            // and every ancestor layout node. The first ScrollIntoViewParent found receives the
            // request, and if none is found no scroll happens.
            val self = node as ModifierNode
            val attached = self.node.isAttached
            if (attached) {
                if (!attached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }
                var current = self.node.parent
                var layoutNode = NodeUtils.layoutNodeOf(node)
                var found: ModifierNode? = null
                // Walks up the node tree, including delegates, for the nearest node able to scroll into view.
                search@ while (layoutNode != null) {
                    // A whole layout node is skipped when its aggregate kinds lack the bit, so
                    // only chains that hold a matching node are scanned.
                    if (((layoutNode.nodes.head as ModifierNode).aggregateKinds and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kinds and 0x80000) != 0) {
                                var candidate: ModifierNode? = current
                                var stack: NodeStack? = null
                                while (candidate != null) {
                                    if (candidate is ScrollIntoViewParent) {
                                        found = candidate
                                        break@search
                                    }
                                    // When a delegating node has exactly one matching delegate,
                                    // the walk follows it directly. With two or more, all are
                                    // pushed onto the stack, which starts at 16 slots, and popped
                                    // one by one. Popping an empty or null stack ends the inner
                                    // loop.
                                    if ((candidate.kinds and 0x80000) != 0 && candidate is DelegatingModifierNode) {
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // After leaving a layout node, the search resumes at the tail of the parent's
                    // chain, so nodes nearer the child are checked first.
                    layoutNode = layoutNode.parentNode()
                    current = layoutNode?.nodes?.tail
                }
                val parent = found as ScrollIntoViewParent? ?: return
                val coordinates = NodeUtils.coordinatesOf(node)
                parent.scrollIntoView(coordinates, BoundsLambda(7, boundsProvider, coordinates))
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Only chars from '!' (0x21) to '~' (0x7e) are allowed, so spaces, control chars and
            // non-ASCII are rejected. "X Y" fails at index 1, and only the first bad char is
            // reported.
            if (name.isNotEmpty()) {
                for (i in name.indices) {
                    val char = name[i]
                    if (char < '!' || char >= '\u007f') {
                        ShizukuCrashReporter.throwInvalidArgument(
                            HttpUtil.format("Unexpected char %#04x at %d in header name: %s", char.code, i, name)
                        )
                        break
                    }
                }
                return
            }
            ShizukuCrashReporter.throwIllegalArgumentMessage("name is empty")
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                // Values also allow space and tab. For sensitive header names the value is left
                // out of the error message.
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    ShizukuCrashReporter.throwInvalidArgument(
                        HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (HttpUtil.isSensitiveHeader(name)) "" else ": $value")
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun createCornerShape(type: Int): CornerShape {
            // Only 1 gives a cut corner; every other value, including unknown ones, gives a
            // rounded corner.
            return when (type) {
                0 -> RoundedCorner()
                1 -> CutCorner()
                else -> RoundedCorner()
            }
        }

        @JvmStatic
        fun createContextConfig(context: Context): ContextConfig {
            val provider = DefaultProvider()
            context.applicationContext
            // The level is 0 below API 31.
            val level = if (Build.VERSION.SDK_INT >= 31) Api31Helper.INSTANCE.resolve(context) else 0
            return ContextConfig(provider, ApiLevelValue(level))
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // Null-safe: two nulls are equal, and a null never equals a non-null.
            return a === b || (a != null && a.equals(b))
        }

        /**
         * Needs Shizuku or root; without either it returns false before writing anything. True
         * means only that the script was launched, not that the reinstall succeeded. Any exception
         * while writing or launching returns false.
         */
        @JvmStatic
        fun forceUpdate(context: Context, apkFile: File): Boolean {
            if (!ShizukuPermissions.isAvailable()) {
                val executor = f_2.d
                if (!ShellProvider.get().isRoot()) {
                    val tree = Timber.a
                    tree.o("UpdateInstaller")
                    tree.l("No root or Shizuku available for force update.")
                    return false
                }
            }

            // Settings are exported before the script runs because "pm uninstall" removes this
            // app's data. The backup goes to external Downloads when available, otherwise to
            // internal filesDir.
            try {
                val json = SettingsBackup.exportJson(context)
                val backupDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                val backupFile = if (backupDir != null) File(backupDir, "shizuku_plus_auto_backup.json") else null
                if (backupFile != null) {
                    backupFile.writeText(json)
                    val tree = Timber.a
                    tree.o("UpdateInstaller")
                    tree.f("Auto-exported settings to ${backupFile.absolutePath}")
                }

                val tempDir = context.cacheDir ?: context.filesDir ?: return false
                val tempScriptFile = File(tempDir, "force_update.sh")
                val packageName = context.packageName
                // The APK is copied out first so the install does not depend on a path that the
                // uninstall could delete. The "-r -d" flags allow replacing and downgrading. The
                // script deletes its own copy when done.
                tempScriptFile.writeText("""
                    #!/system/bin/sh
                    sleep 2
                    cp "${apkFile.absolutePath}" /data/local/tmp/update.apk
                    chmod 644 /data/local/tmp/update.apk
                    pm uninstall $packageName
                    pm install -r -d /data/local/tmp/update.apk
                    rm /data/local/tmp/update.apk
                 
                    # Enhance: Auto-grant crucial permissions and AppOps to ensure a truly seamless transition
                    pm grant $packageName android.permission.POST_NOTIFICATIONS 2>/dev/null
                    pm grant $packageName android.permission.WRITE_SECURE_SETTINGS 2>/dev/null
                    appops set $packageName SYSTEM_ALERT_WINDOW allow 2>/dev/null
                    appops set $packageName GET_USAGE_STATS allow 2>/dev/null
                 
                    am start -n $packageName/af.shizuku.manager.MainActivity
                    rm /data/local/tmp/force_update.sh
                """.trimIndent())

                // The script is copied to /data/local/tmp and started with nohup and a trailing &.
                // It keeps running after this process is killed by the uninstall it performs. The
                // "sleep 2" at its top gives this call time to return first.
                f_2.c(
                    "cp '${tempScriptFile.absolutePath}' /data/local/tmp/force_update.sh && " +
                        "chmod 755 /data/local/tmp/force_update.sh && " +
                        "nohup sh /data/local/tmp/force_update.sh >/dev/null 2>&1 &"
                ).c()
                return true
            } catch (e: Exception) {
                val tree = Timber.a
                tree.o("UpdateInstaller")
                tree.d(e, "Failed to force update with Shizuku")
                return false
            }
        }

        @JvmStatic
        fun fromHtml(flags: Int, source: String): Spanned? {
            // The parser is first wired as its own handler for every sink. The content sink is
            // later replaced by SpannedBuilderHandler, so only content events build the result. A
            // failure while setting the schema or parsing returns null after Errors.propagate.
            val parser = HtmlParser()
            parser.contentSink = parser
            parser.lexicalSink = parser
            parser.dtdSink = parser
            parser.errorSink = parser
            parser.resolver = parser
            parser.namespaces = true
            var start = 0
            parser.ignoreBogons = false
            parser.bogonsEmpty = false
            parser.rootBogons = true
            parser.defaultAttributes = true
            parser.translateColons = false
            parser.restartElements = true
            parser.ignorableWhitespace = false
            parser.cdataElements = true
            val features = HashMap<String, Boolean>()
            parser.features = features
            val yes = true
            val no = false
            features["http://xml.org/sax/features/namespaces"] = yes
            features["http://xml.org/sax/features/namespace-prefixes"] = no
            features["http://xml.org/sax/features/external-general-entities"] = no
            features["http://xml.org/sax/features/external-parameter-entities"] = no
            features["http://xml.org/sax/features/is-standalone"] = no
            features["http://xml.org/sax/features/lexical-handler/parameter-entities"] = no
            features["http://xml.org/sax/features/resolve-dtd-uris"] = yes
            features["http://xml.org/sax/features/string-interning"] = yes
            features["http://xml.org/sax/features/use-attributes2"] = no
            features["http://xml.org/sax/features/use-locator2"] = no
            features["http://xml.org/sax/features/use-entity-resolver2"] = no
            features["http://xml.org/sax/features/validation"] = no
            features["http://xml.org/sax/features/xmlns-uris"] = no
            features["http://xml.org/sax/features/xmlns-uris"] = no
            features["http://xml.org/sax/features/xml-1.1"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/ignore-bogons"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/bogons-empty"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/root-bogons"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/default-attributes"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/translate-colons"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/restart-elements"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/ignorable-whitespace"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/cdata-elements"] = yes
            parser.schema = null
            parser.scanner = null
            parser.autoDetected = false
            parser.autoDetector = null
            parser.newElement = null
            parser.attributeName = null
            parser.pendingText = null
            parser.currentStack = null
            parser.savedStack = null
            parser.entity = null
            parser.emptyStack = true
            try {
                parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HtmlSchema.INSTANCE)
            } catch (e: SAXNotRecognizedException) {
                Errors.propagate(e)
                return null
            } catch (e: SAXNotSupportedException) {
                Errors.propagate(e)
                return null
            }
            val handler = SpannedBuilderHandler()
            val builder = SpannableStringBuilder()
            handler.builder = builder
            handler.flags = flags
            parser.contentSink = handler
            try {
                parser.parse(InputSource(StringReader(source)))
            } catch (e: IOException) {
                Errors.propagate(e)
                return null
            } catch (e: SAXException) {
                Errors.propagate(e)
                return null
            }
            // A paragraph span that ends in a blank line ("\n\n") is shortened by one char so it
            // does not cover the separator. For example, a span over "abc\n\n" at 0..5 becomes
            // 0..4. A span left empty is removed instead of reset.
            val spans = builder.getSpans(0, builder.length, ParagraphStyle::class.java)
            for (i in spans.indices) {
                val spanStart = builder.getSpanStart(spans[i])
                var spanEnd = builder.getSpanEnd(spans[i])
                val beforeLast = spanEnd - 2
                if (beforeLast >= 0 && builder[spanEnd - 1] == '\n' && builder[beforeLast] == '\n') {
                    spanEnd--
                }
                if (spanEnd == spanStart) {
                    builder.removeSpan(spans[i])
                } else {
                    builder.setSpan(spans[i], spanStart, spanEnd, 51)
                }
            }
            // With this flag bit set, leading and trailing whitespace is cut off. subSequence
            // keeps the spans that fall inside the kept range.
            if ((flags and 0x200) > 0) {
                var end = builder.length
                while (true) {
                    val last = end - 1
                    if (last < 0 || !Character.isWhitespace(builder[last])) {
                        break
                    }
                    end = last
                }
                val trimmedEnd = builder.subSequence(0, end) as Spanned
                val length = trimmedEnd.length
                while (start < length && Character.isWhitespace(trimmedEnd[start])) {
                    start++
                }
                return trimmedEnd.subSequence(start, trimmedEnd.length) as Spanned
            }
            return builder
        }

        @JvmStatic
        @Throws(
            IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
            CertificateException::class, NoSuchPaddingException::class, BackupKeyMissingException::class
        )
        /**
         * Throws BackupKeyMissingException when the alias is absent instead of calling
         * getOrCreateKey directly. That call would generate a fresh key, and a fresh key can never
         * decrypt data sealed under the lost one. GCM here uses a 128-bit tag, and the IV must be
         * the one the encrypt cipher produced.
         */
        fun createDecryptCipher(requireAuth: Boolean, iv: ByteArray): Cipher {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(128, iv)
            var keyExists = false
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                keyExists = keyStore.containsAlias(
                    if (requireAuth) "ShizukuPlusBackupKey_v2" else "ShizukuPlusBackupKey_no_auth"
                )
            } catch (e: Exception) {
                // An unreadable key store counts as a missing key.
            }
            if (!keyExists) {
                throw BackupKeyMissingException(
                    "The encryption key for this backup no longer exists on this device. Settings backups are encrypted with a hardware-backed key that is destroyed when Shizuku+ is uninstalled or its data is cleared, so a backup can only be restored by the installation that created it."
                )
            }
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(requireAuth), spec)
            return cipher
        }

        @JvmStatic
        @Throws(
            IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
            CertificateException::class, NoSuchPaddingException::class
        )
        /**
         * No IV is passed, so the key store provider picks a fresh one for each init. The caller
         * must read cipher.iv and store it with the ciphertext, because createDecryptCipher needs
         * that exact IV.
         */
        fun createEncryptCipher(requireAuth: Boolean): Cipher {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            try {
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(requireAuth))
                return cipher
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated; drop it so a new one is generated.
                try {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore.deleteEntry(if (requireAuth) "ShizukuPlusBackupKey_v2" else "ShizukuPlusBackupKey_no_auth")
                } catch (e1: Exception) {
                }
                // This retry happens only once; a second failure propagates to the caller.
                // Anything encrypted under the deleted key can no longer be decrypted.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(requireAuth))
                return cipher
            }
        }

        @JvmStatic
        fun getDigest(digestName: String): AlgorithmId? {
            // Names must match exactly, including case. Anything else is reported and returns
            // null.
            return when (digestName) {
                "SHA-256" -> DigestIds.SHA256
                "SHA-512" -> DigestIds.SHA512
                "SHAKE128" -> DigestIds.SHAKE128
                "SHAKE256" -> DigestIds.SHAKE256
                else -> {
                    ShizukuCrashReporter.throwIllegalArgumentMessage("unrecognized digest: $digestName")
                    return null
                }
            }
        }

        @JvmStatic
        @Throws(
            IOException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class,
            NoSuchAlgorithmException::class, NoSuchProviderException::class, CertificateException::class
        )
        /**
         * Returns the stored key under the alias chosen by requireAuth, or generates a new
         * AES/GCM/NoPadding key under that alias. A missing entry, a non-secret entry or an entry
         * that throws on read all lead to regeneration. Regeneration makes earlier ciphertext for
         * that alias undecryptable.
         */
        fun getOrCreateKey(requireAuth: Boolean): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            var key: SecretKey? = null
            keyStore.load(null)
            val alias = if (requireAuth) "ShizukuPlusBackupKey_v2" else "ShizukuPlusBackupKey_no_auth"
            try {
                if (keyStore.containsAlias(alias)) {
                    val existing = keyStore.getKey(alias, null)
                    if (existing is SecretKey) {
                        key = existing
                    }
                    if (key != null) {
                        return key
                    }
                }
            } catch (e: Exception) {
                // An unreadable entry is removed and regenerated below.
                try {
                    keyStore.deleteEntry(alias)
                } catch (e1: Exception) {
                }
            }
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            val builder = KeyGenParameterSpec.Builder(alias, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
            // Only the auth variant requires user authentication; on API 30 and later it gets the
            // extra parameters from AuthParamsApi30.
            if (requireAuth) {
                builder.setUserAuthenticationRequired(true)
                if (Build.VERSION.SDK_INT >= 30) {
                    AuthParamsApi30.setAuthParameters(builder)
                }
            }
            generator.init(builder.build())
            return generator.generateKey()
        }

        @JvmStatic
        fun adjustOffset(layout: LayoutResult, offset: Int): Int {
            val input = layout.input
            val paragraphs = layout.paragraphs
            if (input.text.content.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                // An offset that shares its line with the char before or after it takes the
                // paragraph direction. An offset alone on its line, or any offset in empty text,
                // takes the bidi run direction. For example, in "ab" offset 1 is on the same line
                // as 0, so the paragraph direction is used.
                if ((offset != 0 && line == paragraphs.lineForOffset(offset - 1)) ||
                    (offset != input.text.content.length && line == paragraphs.lineForOffset(offset + 1))
                ) {
                    return layout.paragraphDirection(offset)
                }
            }
            return layout.bidiRunDirection(offset)
        }
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }

    abstract fun isChecked(): Boolean
    abstract fun setChecked(checked: Boolean)
    abstract fun setEnabled(enabled: Boolean)
    abstract fun setValue(state: Any?, value: Float)
    abstract fun setTransformationMethod(resultLauncher: TransformationMethod?): TransformationMethod?
    abstract fun applyInputFilters(selectionSpec: Array<InputFilter>?): Array<InputFilter>?
    abstract fun getValue(state: Any?): Float
}
