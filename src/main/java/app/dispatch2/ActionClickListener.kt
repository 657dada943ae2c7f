/*
 * Handles clicks for four unrelated screens from one listener class, choosing the behaviour by
 * `kind` and casting the four untyped captured values to what that branch needs. Kind 0 clears an
 * app picker's selection. Kind 1 toggles the picker's "selected only" filter. Kind 2 dismisses one
 * diagnostics warning. Any other kind flips a home layout visibility preference. The captured
 * values must match the kind's expected types and order, or the casts throw ClassCastException on
 * the first click.
 */
package app.dispatch2

import af.shizuku.manager.settings.HomeLayoutSimulatorPreference
import android.view.View

class ActionClickListener(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val selectedPackages = captured1 as MutableSet<String>
                val items = captured2 as List<AppItem>
                val adapter = captured3 as AppPickerAdapter
                val updateUi = captured4 as () -> Unit
                // The CONFIRM haptic exists only from API 30 (R), so older devices fall back to
                // LONG_PRESS.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    view.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
                } else {
                    view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
                }
                // Clears both the set and each item's checked flag so rows and selection agree;
                // the adapter is then redrawn and updateUi shows an empty title and a disabled
                // button.
                selectedPackages.clear()
                for (item in items) {
                    item.checked = false
                }
                adapter.notifyDataSetChanged()
                updateUi.invoke()
            }
            1 -> {
                val showSelectedOnly = captured1 as kotlin.jvm.internal.Ref.BooleanRef
                val button = captured2 as com.google.android.material.button.MaterialButton
                val adapter = captured3 as AppPickerAdapter
                val searchView = captured4 as androidx.appcompat.widget.SearchView
                // The BooleanRef is shared with the search query listener, so flipping it here
                // also changes later searches.
                showSelectedOnly.element = !showSelectedOnly.element
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                    view.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK)
                } else {
                    view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                }
                // The icon is tinted with the primary colour while the filter is on and with
                // on-surface-variant while it is off.
                val colorRes = if (showSelectedOnly.element) af.shizuku.manager.R.color.color_primary else af.shizuku.manager.R.color.color_on_surface_variant
                val colorStateList = androidx.core.content.ContextCompat.getColorStateList(button.context, colorRes)
                if (button.iconTint != colorStateList) {
                    button.iconTint = colorStateList
                }
                // Re-filters with the current query text, so the text and selected-only filters
                // apply together.
                adapter.filter(searchView.query.toString(), showSelectedOnly.element)
            }
            2 -> {
                val oldList = captured1 as Set<String>
                val prefs = captured2 as android.content.SharedPreferences?
                val preference = captured3 as af.shizuku.manager.settings.DiagnosticsDashboardPreference
                val item = captured4 as WarningItem
                // Builds a new set rather than adding to the captured one; the warning id is added
                // once even if it is already there.
                val newSet = oldList.toMutableSet()
                newSet.add(item.warningId)
                // With null prefs nothing is saved, but the preference is still refreshed.
                prefs?.edit()?.putStringSet("diagnostics_dismissed", newSet)?.apply()
                preference.refresh()
            }
            else -> {
                val self = captured1 as HomeLayoutSimulatorPreference
                val key = captured2 as String
                val container = captured3 as android.widget.LinearLayout
                val preview = captured4 as android.widget.ImageView
                val prefs = self.preferenceManager.sharedPreferences
                // Every key defaults to true except "show_start_adb_home", which defaults to
                // false; with no SharedPreferences current is true, so newValue becomes false.
                val current = prefs?.getBoolean(key, key != "show_start_adb_home") ?: true
                val newValue = !current
                self.preferenceManager.sharedPreferences?.edit()
                    ?.putBoolean(key, newValue)
                    ?.apply()
                // Applies the new visibility first, then syncs the matching switch if the screen
                // has one with this key.
                self.applyVisibility(container, preview, newValue)
                val pref = self.screen?.findPreference<androidx.preference.TwoStatePreference>(key)
                pref?.setChecked(newValue)
            }
        }
    }
}
