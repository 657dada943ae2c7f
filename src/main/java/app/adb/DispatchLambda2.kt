/*
 * Behaves as one single-argument function object whose behavior is chosen by caseIndex, using up
 * to three captured values that each branch casts to the types it needs. Case 1 copies a text
 * field value into state and reports the text only when it changes. Case 3 applies edit commands
 * and passes the result to an input session and a callback. Cases 4 and 5 encrypt a settings
 * export to a Uri or decrypt and restore a backup string, taking the cipher from a CryptoObject
 * when one is supplied. Case 10 scrolls by each animation frame's change in value, and any other
 * index throws.
 */
package app.adb

import af.shizuku.manager.settings.ShizukuPlusSettingsFragment
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import core.SettingsBackup
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import javax.crypto.Cipher
import org.json.JSONObject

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

    /**
     * Selects the branch in invoke; a value with no branch throws IllegalArgumentException only
     * when invoked, not at construction.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The meaning of each capture depends on caseIndex, so constructor arguments must follow the
     * order the branch casts them in (case 4 expects Context, Cipher, Uri), or invoke throws
     * ClassCastException.
     */
    @JvmField
    val capture0: Any?

    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        // Every handled branch returns Unit, even after catching a failure.
        val unit = Unit
        return when (caseIndex) {
            1 -> {
                val onValueChange = capture0 as (Any?) -> Any?

                val valueState: MutableState<Any?> = capture1 as MutableState<Any?>
                val lastTextState: MutableState<Any?> = capture2 as MutableState<Any?>
                val newValue: TextFieldValue = arg0 as TextFieldValue

                // The full value, including selection, is stored on every call, even when the text
                // did not change.
                valueState.value = newValue

                // Compares against the previous text before it is overwritten; lastTextState must
                // hold a String, since a null fails the cast. Moving only the cursor in "abc"
                // keeps the text "abc", so the callback is skipped.
                val unchanged = (lastTextState.value as String) == newValue.annotatedString.text
                val text = newValue.annotatedString
                lastTextState.value = text.text
                if (!unchanged) {
                    onValueChange.invoke(text.text)
                }
                unit
            }
            3 -> {
                val processor = (capture0 as EditProcessor)

                val onValueChange = capture1 as (Any?) -> Any?

                val sessionRef = capture2 as kotlin.jvm.internal.Ref.ObjectRef<*>

                val commands = arg0 as List<EditCommand>

                // The ref may hold null, in which case only the callback runs.
                val session = (sessionRef.element as TextInputSession?)

                // The processor folds the command list into its buffer and returns the resulting
                // value.
                val newValue: TextFieldValue = processor.apply(commands)

                if (session != null) {
                    session.updateState(null, newValue)
                }

                // Unlike case 1, the callback gets the whole TextFieldValue rather than a String.
                onValueChange.invoke(newValue)
                unit
            }
            4 -> {
                val context: Context = (capture0 as Context)

                var cipher: Cipher = (capture1 as Cipher)

                val uri = (capture2 as Uri)

                // When the authentication result carries no CryptoObject or cipher, the captured
                // cipher is used as is.
                val result: CryptoObject? = arg0 as CryptoObject?

                if (result != null) {
                    val resultCipher: Cipher? = result.cipher
                    if (resultCipher != null) {
                        cipher = resultCipher
                    }
                }

                try {
                    val settings = SettingsBackup.exportJson(context)
                    val charset: Charset = Charsets.UTF_8
                    val encrypted = cipher.doFinal(settings.toByteArray(charset))
                    // The IV is read from the cipher after encryption and stored next to the data;
                    // case 5 reads only the data field.
                    val iv = cipher.iv
                    val json = JSONObject()
                    json.put("version", 1)
                    // Flag 2 is Base64.NO_WRAP, so the encoded strings contain no line breaks.
                    json.put("iv", Base64.encodeToString(iv, 2))
                    json.put("data", Base64.encodeToString(encrypted, 2))
                    val content = json.toString()
                    // If the resolver returns null, writing is skipped and the success toast below
                    // still shows.
                    val output: OutputStream? = context.contentResolver.openOutputStream(uri)
                    if (output != null) {
                        // use closes the writer and stream even when writing throws, and closing
                        // the writer flushes the text.
                        output.use { stream ->
                            OutputStreamWriter(stream, charset).use { writer -> writer.write(content) }
                        }
                    }
                    Toast.makeText(context, "Backup exported successfully", Toast.LENGTH_SHORT).show()
                } catch (error: Exception) {
                    // Any exception from export, encryption, JSON or IO ends up here; it is shown
                    // and not rethrown.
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
                    // A backup that is not JSON or has no "data" key throws JSONException, which
                    // is caught below.
                    val json = JSONObject(backup)
                    val data = json.getString("data")
                    val encrypted = Base64.decode(data, 2)
                    // A wrong key or altered data makes doFinal throw, which is reported as a
                    // restore failure.
                    val decrypted = cipher.doFinal(encrypted)
                    val charset: Charset = Charsets.UTF_8
                    val settings = String(decrypted, charset)
                    // A false result is turned into an exception so that it shares the failure
                    // toast.
                    if (!SettingsBackup.restore(context, settings)) {
                        throw Exception("Failed to import settings (invalid format)")
                    }
                    Toast.makeText(context, "Backup restored successfully. Please restart the app.", Toast.LENGTH_LONG).show()
                } catch (error: Exception) {
                    Toast.makeText(context, ShizukuPlusSettingsFragment.k0("Restore failed", error), Toast.LENGTH_LONG).show()
                }
                unit
            }

            // The library bodies (every other caseIndex) stand in left-out/.
            10 -> {
                val previousValue: kotlin.jvm.internal.Ref.FloatRef = capture0 as kotlin.jvm.internal.Ref.FloatRef
                val scrollScope: ScrollScope = capture1 as ScrollScope
                val velocity: kotlin.jvm.internal.Ref.FloatRef = capture2 as kotlin.jvm.internal.Ref.FloatRef
                val animation: AnimationScope<Any?, AnimationVector> = arg0 as AnimationScope<Any?, AnimationVector>

                // Frames report absolute values, so the change is taken from the previous one:
                // previous 100 and value 130 give a delta of 30.
                val delta = (animation.value as Number).toFloat() - previousValue.element
                val consumed = scrollScope.scrollBy(delta)
                // Updated after scrolling so that the next frame measures from this value;
                // velocity keeps the latest frame's velocity as a Float.
                previousValue.element = (animation.value as Number).toFloat()
                velocity.element = (animation.typeConverter.convertFromVector.invoke(animation.velocityVector) as Number).toFloat()

                // Stop the animation once scrolling no longer consumes the delta
                if (Math.abs(delta - consumed) > 0.5f) {
                    // With delta 30 and only 10 consumed, the gap of 20 exceeds 0.5, so the
                    // animation stops.
                    animation.cancelAnimation()
                }
                unit
            }
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }
}
