package app.adb

import af.shizuku.manager.settings.ShizukuPlusSettingsFragment
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.biometric.BiometricPrompt.CryptoObject
import core.SettingsBackup
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import javax.crypto.Cipher
import org.json.JSONObject

/**
 * Each instance runs one of thirteen bodies in invoke(), chosen by caseIndex, and keeps up to
 * three captured values whose meaning depends on that index.
 */
class DispatchLambda2 : (Any?) -> Any? {
    constructor(first: Any?, second: Any?, third: Any?, extra: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        capture0 = first
        capture1 = second
        capture2 = third
    }

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        capture0 = first
        capture1 = second
        capture2 = third
    }

    @JvmField
    val caseIndex: Int

    @JvmField
    val capture0: Any?

    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            4 -> {
                val context: Context = (capture0 as Context)

                var cipher: Cipher = (capture1 as Cipher)

                val uri = (capture2 as Uri)

                val result: CryptoObject? = arg0 as CryptoObject?

                if (result != null) {
                    // A cipher carried by the result replaces the captured one. The captured
                    // cipher is used only when the result or its cipher is null.
                    val resultCipher: Cipher? = result.cipher
                    if (resultCipher != null) {
                        cipher = resultCipher
                    }
                }

                try {
                    val settings = SettingsBackup.exportJson(context)
                    val charset: Charset = Charsets.UTF_8
                    val encrypted = cipher.doFinal(settings.toByteArray(charset))
                    // The IV is read from the cipher after doFinal, so it is the one that matches
                    // the encrypted data.
                    val iv = cipher.iv
                    val json = JSONObject()
                    json.put("version", 1)
                    // Flag 2 is Base64.NO_WRAP, so the stored strings contain no line breaks.
                    json.put("iv", Base64.encodeToString(iv, 2))
                    json.put("data", Base64.encodeToString(encrypted, 2))
                    val content = json.toString()
                    val output: OutputStream? = context.contentResolver.openOutputStream(uri)
                    if (output != null) {
                        output.use { stream ->
                            OutputStreamWriter(stream, charset).use { writer -> writer.write(content) }
                        }
                    }
                    Toast.makeText(context, "Backup exported successfully", Toast.LENGTH_SHORT).show()
                } catch (error: Exception) {
                    Toast.makeText(context, ShizukuPlusSettingsFragment.k0("Backup failed", error), Toast.LENGTH_LONG).show()
                }
                unit
            }
            5 -> {
                val context: Context = (capture0 as Context)

                val backup: String = (capture1 as String)

                var cipher: Cipher = (capture2 as Cipher)

                val result: CryptoObject? = arg0 as CryptoObject?

                if (result != null) {
                    val resultCipher: Cipher? = result.cipher
                    if (resultCipher != null) {
                        cipher = resultCipher
                    }
                }

                try {
                    val json = JSONObject(backup)
                    // Only "data" is read; decryption uses the cipher as given, so it must already
                    // be set up with the IV that matches the stored data.
                    val data = json.getString("data")
                    val encrypted = Base64.decode(data, 2)
                    val decrypted = cipher.doFinal(encrypted)
                    val charset: Charset = Charsets.UTF_8
                    val settings = String(decrypted, charset)
                    if (!SettingsBackup.restore(context, settings)) {
                        // A rejected import is thrown so that it reaches the same failure toast as
                        // parse and decrypt errors.
                        throw Exception("Failed to import settings (invalid format)")
                    }
                    Toast.makeText(context, "Backup restored successfully. Please restart the app.", Toast.LENGTH_LONG).show()
                } catch (error: Exception) {
                    Toast.makeText(context, ShizukuPlusSettingsFragment.k0("Restore failed", error), Toast.LENGTH_LONG).show()
                }
                unit
            }

            // The library bodies (every other caseIndex) stand in left-out/.
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }
}
