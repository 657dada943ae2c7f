/*
 * Handles clicks in several dialogs, and the integer kind fixed at construction picks the
 * behaviour: saving a script snippet (kind 0), applying an su path preset (kind 1), storing
 * app-picker selections (kind 9) and copying a self-test report (kind 15). Each constructor packs
 * its arguments into the generic slots, and onClick casts them back, so the kind and the slot
 * contents must match or a ClassCastException follows.
 */
package app.snippets

import af.shizuku.manager.R
import af.shizuku.manager.database.ScriptSnippetRoom
import af.shizuku.manager.settings.RootIntegrationSettingsFragment
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import dhizuku.AppPreferences
import kotlinx.coroutines.launch

/**
 * What each slot holds depends on the kind: for kind 0, primary and secondary are the title and
 * script inputs, owner is the fragment and extra is the snippet; for kind 1, primary holds the
 * preset values, secondary the fragment, owner the preference and extra the labels.
 */
class DialogClickListener private constructor(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
    val context: Context,
    val owner: Any,
    val extra: Any?,
) : DialogInterface.OnClickListener {

    constructor(
        titleInput: EditText,
        scriptInput: EditText,
        context: Context,
        fragment: ScriptingFragment,
        snippet: ScriptSnippetRoom?,
    ) : this(0, titleInput, scriptInput, context, fragment, snippet)

    constructor(
        presetValues: Array<String>,
        fragment: RootIntegrationSettingsFragment,
        preference: EditTextPreference,
        context: Context,
        presetLabels: Array<String>,
    ) : this(1, presetValues, fragment, context, preference, presetLabels)

    /** Kind 15: the su bridge self-test dialog's Copy button (the report to the clipboard). */
    constructor(kind: Int, context: Context, result: app.context.BridgeSelfTestResult) : this(kind, result, result, context, result, null)

    /** Kind 9: the app picker's OK (the picked packages stored, comma-separated, and summarised). */
    constructor(kind: Int, selected: MutableSet<String>, preference: af.shizuku.manager.settings.AppPickerPreference) :
        this(kind, selected, preference, preference.context, preference, null)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kind 1 has no branch of its own and falls into else, as does any kind not listed here.
        when (kind) {
            9 -> {
                val selected = primary as MutableSet<String>
                val preference = owner as af.shizuku.manager.settings.AppPickerPreference
                // Joins in the set's iteration order, so {"a", "b"} is stored as "a,b" and an
                // empty set as an empty string.
                val value = selected.joinToString(",")
                // When there are no SharedPreferences nothing is saved, but the summary below is
                // still updated from the joined value.
                preference.sharedPreferences?.edit()?.putString(preference.key, value)?.apply()
                preference.updateHiddenSummary(value)
            }
            15 -> {
                val result = primary as app.context.BridgeSelfTestResult
                // Throws NullPointerException if the clipboard service is unavailable, before
                // anything is copied or shown.
                val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)!!
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("su bridge self-test", result.report))
                Toast.makeText(context, R.string.su_bridge_self_test_copied, Toast.LENGTH_SHORT).show()
            }
            0 -> {
                val titleInput = primary as EditText
                val scriptInput = secondary as EditText
                val fragment = owner as ScriptingFragment
                val snippet = extra as ScriptSnippetRoom?
                val name = titleInput.text.toString().trim()
                val scriptStr = scriptInput.text.toString().trim()
                // Both fields were trimmed first, so a title of three spaces counts as empty and
                // only the toast appears.
                if (name.length == 0 || scriptStr.length == 0) {
                    Toast.makeText(context, R.string.scripting_title_and_script_required, Toast.LENGTH_SHORT).show()
                } else {
                    // Runs in the fragment's view lifecycle scope, so the work is cancelled if the
                    // view is destroyed; a null snippet is passed through unchanged.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(block = TaskCoroutine(snippet, name, scriptStr, null, 1))
                }
            }
            else -> {
                val presetValues = primary as Array<String>
                val fragment = secondary as RootIntegrationSettingsFragment
                val preference = owner as EditTextPreference
                val presetLabels = extra as Array<String>
                // which is the index of the chosen list item and indexes both arrays, so the
                // arrays must be parallel and at least that long.
                val value = presetValues[which]
                // The custom entry opens the preference's own editing dialog instead of writing a
                // value; for example, if presetValues[2] is custom, picking the third item stores
                // nothing.
                if (value == "custom") {
                    fragment.onDisplayPreferenceDialog(preference)
                } else {
                    preference.text = value
                    AppPreferences.notifyChanged()
                    val message = "SU path preset applied: " + presetLabels[which]
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
