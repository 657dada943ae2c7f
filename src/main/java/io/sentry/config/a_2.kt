/*
 * Collects static helpers from unrelated areas, plus an abstract Listener base whose attach and
 * detach hooks do nothing and whose remaining accessors are left to subclasses. The companion
 * covers several jobs: handing a binder to a requesting app after an optional token check,
 * detecting or enabling an accessibility service with dialog fallbacks, storing and reading app
 * locales in one private XML file, packing ints and floats into bytes and longs, a root-driven
 * self-reinstall, and AES-GCM ciphers backed by the Android key store. The cipher helpers all go
 * through getOrCreateKey, which picks one of two aliases from requireAuth, so encrypt and decrypt
 * must be called with the same flag to reach the same key. persistLocales and readPersistedLocales
 * share one file name, tag and attribute, so changing one side means changing the other.
 */
package io.sentry.config

import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.home.HomeDialogClickListener
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.text.style.TypefaceSpan
import android.util.Log
import android.util.Xml
import androidx.compose.ui.geometry.Rect
import app.service.monitor.ShizukuCrashReporter
import app.shizuku.api.ShizukuPermissions
import app.shizuku.support.CryptoUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.topjohnwu.superuser.f_2
import com.topjohnwu.superuser.internal.MainShell
import core.SettingsBackup
import d6.AuthParamsApi30
import d6.Listener
import dhizuku.AppPreferences
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import p.BackupKeyMissingException
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The suppression covers deprecated platform calls such as PackageManager.getInstallerPackageName
 * used further down.
 */
@Suppress("DEPRECATION")
abstract class a_2 : Listener {
    companion object {

        @JvmField
        var enabled: Boolean = false

        /**
         * Returns true only when the action matches one of the two accepted names, the token check
         * passes (when checkAuth is set), the extras carry a binder, and the transaction is sent
         * without throwing; every other path returns false.
         */
        @JvmStatic
        fun sendShizukuBinder(
            context: Context,
            intent: Intent,
            checkAuth: Boolean
        ): Boolean {
            if (intent.action != "rikka.shizuku.intent.action.REQUEST_BINDER"
                && intent.action != "${context.packageName}.intent.action.REQUEST_BINDER"
            ) return false

            if (checkAuth) {
                // A missing "auth" extra becomes null, which fails the check below, so an
                // unauthenticated request is rejected rather than compared.
                val auth = intent.getStringExtra("auth").let { if (it != null) CryptoUtils.decrypt(it) else null }
                val tpm = AppPreferences.getToken()

                // MessageDigest.isEqual compares the whole arrays instead of stopping at the first
                // differing byte, and both sides are encoded as UTF-8 so equal strings give equal
                // bytes.
                if (auth == null || !MessageDigest.isEqual(
                        auth.toByteArray(Charsets.UTF_8),
                        tpm.toByteArray(Charsets.UTF_8)
                    )) {
                    return false
                }
            }

            // The caller must put a Bundle under "data" with its binder under "binder"; if either
            // is absent, nothing is sent.
            val data = intent.getBundleExtra("data") ?: return false
            val binder = data.getBinder("binder") ?: return false

            // Reading ShizukuPermissions.binder can throw; the error is logged and reported as
            // false instead of propagating to the intent handler.
            val shizukuBinder = try {
                ShizukuPermissions.binder
            } catch (e: Exception) {
                Timber.tag("ShizukuManager")
                Timber.e(e, "getBinder failed")
                return false
            }
            if (shizukuBinder == null) {
                Timber.tag("ShizukuManager")
                Timber.e("shizuku binder is null")
                return false
            }

            // Both parcels come from the pool and are recycled in the finally block on every exit,
            // including the early return inside catch.
            val parcel = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The receiver has to read in this order: the strong binder first, then the APK
                // source path string.
                parcel.writeStrongBinder(shizukuBinder)
                parcel.writeString(context.applicationInfo.sourceDir)
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so the call does
                // not wait for the receiver and the reply parcel is never read.
                binder.transact(1, parcel, reply, 1)
            } catch (e: Exception) {
                Timber.tag("ShizukuManager")
                Timber.e(e, "transact")
                return false
            } finally {
                parcel.recycle()
                reply.recycle()
            }

            return true
        }

        @JvmStatic
        fun hasNetworkStatePermission(context: Context): Boolean {
            requireNonNull(
                "The application context is required.",
                context
            )
            // Checks against this process's own pid and uid, so the result reflects whether this
            // app holds ACCESS_NETWORK_STATE.
            return context.checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                android.os.Process.myPid(),
                android.os.Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            // Builds the "package/fully.qualified.Class" form that the secure setting uses for
            // each enabled service.
            val serviceComponent = buildString {
                append(context.packageName)
                append("/")
                append(AdbPairingAccessibilityService::class.java.canonicalName)
            }

            val enabledServices =
                Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
                    ?.split(":")
            // The setting is a colon-separated list, and only an exact entry match counts; for
            // example "a/B:pkg/x.Svc" yields two entries. A null setting returns false.
            return !enabledServices.isNullOrEmpty() && serviceComponent in enabledServices
        }

        @JvmStatic
        fun isFlagSet(flag: Int): Boolean {
            // Tests bit 15 only: 0x8001 gives true, 0x7FFF gives false.
            return (flag and 0x8000) != 0
        }

        @JvmStatic
        fun isSdkSupported(sdk: Int): Boolean {
            // Three values are accepted on any release, 32768 only from API 30, 32783 everywhere
            // except API 28–29, and 0 is accepted too; for example 32783 on API 29 returns false
            // and on API 31 returns true.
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
        fun hasRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" or "head" in lower case counts as having
            // a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun persistLocales(context: Context, locales: String) {
            // An empty list deletes the record instead of writing an empty attribute;
            // readPersistedLocales then takes its not-found path and returns "".
            if (locales == "") {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                return
            }
            val stream: FileOutputStream = try {
                // Mode 0 is private and truncates any earlier record.
                context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
            } catch (e: FileNotFoundException) {
                Log.w(
                    "AppLocalesStorageHelper",
                    "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing "
                )
                return
            }
            // Writes a standalone document holding a single <locales application_locales="..."/>
            // element, which is the element readPersistedLocales looks for.
            val serializer = Xml.newSerializer()
            try {
                serializer.setOutput(stream, null)
                serializer.startDocument("UTF-8", true)
                serializer.startTag(null, "locales")
                serializer.attribute(null, "application_locales", locales)
                serializer.endTag(null, "locales")
                serializer.endDocument()
            } catch (e: Exception) {
                // Serializer errors are only logged; the stream is still closed in finally, and a
                // failing close is ignored.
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

            // The set must last until the latest child ends, counting its start delay. Example: A
            // with delay 100 ms and duration 300 ms, B with delay 0 and duration 250 ms gives 400
            // ms.
            var maxDuration: Long = 0L

            for (animator in animators) {
                val delay = animator.startDelay
                val duration = animator.duration
                maxDuration = Math.max(maxDuration, duration + delay)
            }

            // A ValueAnimator with no change in value, stretched to that maximum, goes at index 0
            // so the set's total time covers every child. The caller's list is modified in place.
            val maxDurationAnimator = ValueAnimator.ofInt(0, 0).apply {
                setDuration(maxDuration)
            }
            animators.add(0, maxDurationAnimator)
            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun readPersistedLocales(context: Context): String {
            var locales = ""
            // A missing file returns "" at once without deleting anything.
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
                // The depth is taken before the first event, so an end tag back at that level ends
                // the loop.
                val depth = parser.depth
                while (true) {
                    val type = parser.next()
                    if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) {
                        break
                    }
                    // Skips end tags, text and any element not named "locales"; the first matching
                    // start tag supplies the attribute and stops the scan.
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
            // An empty or unreadable record is deleted, so later reads go straight to the
            // not-found path.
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
        @JvmName("Q")
        fun requestAccessibilityPermission(context: Context) {
            val hasSecureSettings =
                context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED
            val installSource = context.packageManager
                .getInstallerPackageName(context.packageName)
            // True when the installer is that named package, when no installer is recorded (null),
            // or on any release above UPSIDE_DOWN_CAKE. Only when this is false does the user get
            // the ADB command dialog.
            val isSystemLevelAccessibility = installSource == "com.android.vending" ||
                installSource == null ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            if (isAccessibilityServiceEnabled(context)) {
                val builder = MaterialAlertDialogBuilder(context)
                builder.setTitle(R.string.dialog_adb_pairing_title)
                builder.setMessage(R.string.dialog_adb_pairing_accessibility_navigate)
                // Each dialog passes a different int (2, 1 or 0) to HomeDialogClickListener, which
                // selects what the positive button does.
                builder.setPositiveButton(R.string.development_settings, HomeDialogClickListener(context, 2))
                builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
                builder.show()
                return
            }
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
                    // The existing entries are kept and the component is appended. Example: "a/B"
                    // becomes "a/B:pkg/Svc"; a missing setting becomes just the component.
                    val newValue = if (enabledServices == null || enabledServices.isEmpty()) {
                        serviceComponent
                    } else {
                        enabledServices.joinToString(":") + ":" + serviceComponent
                    }
                    Settings.Secure.putString(context.contentResolver, key, newValue)
                    // Reads the setting back to confirm the write took effect; on success it
                    // returns without showing any dialog.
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
        @JvmName("R")
        fun showAccessibilityEnableDialog(context: Context) {
            val builder = MaterialAlertDialogBuilder(context)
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
                // The monospace span covers the whole command, so it stays fixed-width inside the
                // message.
                setSpan(TypefaceSpan("monospace"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(android.R.string.dialog_alert_title)
            // TextUtils.expandTemplate replaces ^1 and ^2 in the string resource with the op name
            // and the styled command, and keeps the span.
            builder.setMessage(TextUtils.expandTemplate(
                context.getString(R.string.dialog_adb_pairing_accessibility_permission),
                "ACCESS_RESTRICTED_SETTINGS",
                commandText
            ))
            builder.setPositiveButton(R.string.action_continue, HomeDialogClickListener(context, 0))
            builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
            builder.show()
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
            into[offset + 0] = value.toByte()
            into[offset + 1] = (value ushr 8).toByte()
            into[offset + 2] = (value ushr 16).toByte()
            into[offset + 3] = (value ushr 24).toByte()
        }

        @JvmStatic
        fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int {
            var value = bytes[offset + 0].toInt() and 0xff
            value = value or (bytes[offset + 1].toInt() and 0xff shl 8)
            value = value or (bytes[offset + 2].toInt() and 0xff shl 16)
            value = value or (bytes[offset + 3].toInt() and 0xff shl 24)
            return value
        }

        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): Rect {
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun createCornerShape(type: Int): CornerTreatment {
            // Only 1 picks the cut treatment; 0 and every unknown value fall back to rounded.
            return when (type) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the === check; a null a with a non-null b gives false,
            // without calling equals.
            return a === b || (a != null && a.equals(b))
        }

        /**
         * Needs root; without root it returns false before writing anything. True
         * means only that the script was launched, not that the reinstall succeeded. Any exception
         * while writing or launching returns false.
         */
        @JvmStatic
        fun forceUpdate(context: Context, apkFile: File): Boolean {
            // The executor value read here takes no part in what follows.
            if (!MainShell.get().r()) {
                val executor = f_2.d
                Timber.tag("UpdateInstaller")
                Timber.e("No root available for force update.")
                return false
            }

            try {
                // Settings are exported to a fixed file name in the app's external downloads
                // folder, or in filesDir when that folder is unavailable, and any earlier backup
                // is overwritten.
                val json = SettingsBackup.exportJson(context)
                val backupDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                val backupFile = if (backupDir != null) File(backupDir, "shizuku_plus_auto_backup.json") else null
                if (backupFile != null) {
                    backupFile.writeText(json)
                    Timber.tag("UpdateInstaller")
                    Timber.i("Auto-exported settings to ${backupFile.absolutePath}")
                }

                // If neither the cache dir nor the files dir is available, the method gives up
                // before staging a script.
                val tempDir = context.cacheDir ?: context.filesDir ?: return false
                val tempScriptFile = File(tempDir, "force_update.sh")
                val packageName = context.packageName
                // The script waits 2 s, copies the APK to /data/local/tmp, uninstalls, then
                // reinstalls with -r -d (replace and allow a lower version), re-grants permissions
                // and app ops while ignoring errors, launches MainActivity and deletes itself.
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

                // The command string, built to copy the script to /data/local/tmp, make it
                // executable and start it under nohup in the background, is passed to f_2.c and
                // then exec() is called. Running from /data/local/tmp and detached lets the script
                // outlive this process once the uninstall kills it.
                f_2.c(
                    "cp '${tempScriptFile.absolutePath}' /data/local/tmp/force_update.sh && " +
                        "chmod 755 /data/local/tmp/force_update.sh && " +
                        "nohup sh /data/local/tmp/force_update.sh >/dev/null 2>&1 &"
                ).exec()
                return true
            } catch (e: Exception) {
                Timber.tag("UpdateInstaller")
                Timber.e(e, "Failed to force update with Shizuku")
                return false
            }
        }


        @JvmStatic
        @Throws(
            IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
            CertificateException::class, NoSuchPaddingException::class, BackupKeyMissingException::class
        )
        /**
         * Uses AES-GCM with a 128-bit tag; iv must be the one produced when the data was
         * encrypted.
         */
        fun createDecryptCipher(requireAuth: Boolean, iv: ByteArray): Cipher {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(128, iv)
            var keyExists = false
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                // The alias is checked first so that a missing key raises
                // BackupKeyMissingException; otherwise getOrCreateKey would quietly make a new key
                // that cannot decrypt the old data.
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
         * No IV is given, so init generates one; callers must save cipher.iv and pass it later to
         * createDecryptCipher.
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
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(requireAuth))
                return cipher
            }
        }

        @JvmStatic
        fun getDigest(digestName: String): ASN1ObjectIdentifier? {
            return when (digestName) {
                "SHA-256" -> NISTObjectIdentifiers.id_sha256
                "SHA-512" -> NISTObjectIdentifiers.id_sha512
                "SHAKE128" -> NISTObjectIdentifiers.id_shake128
                "SHAKE256" -> NISTObjectIdentifiers.id_shake256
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
         * Returns the stored key when the alias holds a SecretKey; otherwise it generates a new
         * AES key under the same alias. The alias depends on requireAuth, so the two flags never
         * share a key.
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
            // Purpose 3 is encrypt plus decrypt (1 | 2), restricted to GCM without padding to
            // match the ciphers above.
            val builder = KeyGenParameterSpec.Builder(alias, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
            // Only the auth-requiring alias demands user authentication; from API 30 the extra
            // parameters are applied by AuthParamsApi30.setAuthParameters.
            if (requireAuth) {
                builder.setUserAuthenticationRequired(true)
                if (Build.VERSION.SDK_INT >= 30) {
                    AuthParamsApi30.setAuthParameters(builder)
                }
            }
            generator.init(builder.build())
            return generator.generateKey()
        }

    }

    /**
     * Both listener hooks are left as no-ops, so subclasses only override them when they need
     * them.
     */
    override fun onAttached() {
    }

    override fun onDetached() {
    }

    /**
     * The abstract accessors must be supplied by subclasses; setTransformationMethod and
     * applyInputFilters each return a value of the type they take.
     */
    abstract fun isChecked(): Boolean
    abstract fun setChecked(checked: Boolean)
    abstract fun setEnabled(enabled: Boolean)
    /**
     * setValue and getValue pass an untyped state object through alongside the float.
     */
    abstract fun setValue(state: Any?, value: Float)
    abstract fun setTransformationMethod(resultLauncher: TransformationMethod?): TransformationMethod?
    abstract fun applyInputFilters(selectionSpec: Array<InputFilter>?): Array<InputFilter>?
    abstract fun getValue(state: Any?): Float
}
