/*
 * Fills and shows the app picker dialog. Saved packages are read as a comma-separated string,
 * installed packages are loaded and marked checked, and an adapter keeps `selectedPackages` in
 * sync as rows are toggled. That same mutable set and the `showSelectedOnly` flag are shared with
 * the button, search and OK listeners, so each sees the others' changes. The dialog is shown last,
 * after all views are wired. `AppPickerLoader` wraps the function as a coroutine body.
 */
package app.dispatch2

import af.shizuku.manager.settings.AppPickerPreference
import android.view.View
import android.widget.TextView
import androidx.lifecycle.f1_2
import androidx.recyclerview.widget.RecyclerView
import app.snippets.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun loadAppPicker(
    preference: AppPickerPreference,
    loadingView: android.view.View,
    recyclerView: RecyclerView,
    confirmButton: com.google.android.material.button.MaterialButton,
    selectAllButton: com.google.android.material.button.MaterialButton,
    searchView: androidx.appcompat.widget.SearchView,
    customView: View,
    titleView: TextView,
    emptyView: android.view.View
) {
    val context = preference.context
    // Blank parts are dropped: "com.a,,com.b" gives {com.a, com.b}, and an empty saved string
    // gives an empty set.
    val selectedPackages = preference.getPersistedString("").split(",").filter { it.isNotBlank() }.toSet().toMutableSet()
    val showSelectedOnly = Ref.BooleanRef()
    // Shows the current selection and enables the clear button while something is selected
    fun updateUi() {
        titleView.text = selectedPackages.joinToString(", ")
        confirmButton.isEnabled = selectedPackages.isNotEmpty()
    }
    updateUi()
    // The loading view is shown only while AppPickerPreference.packageList is null, and is hidden
    // again once packages are loaded.
    if (AppPickerPreference.packageList == null) {
        loadingView.visibility = android.view.View.VISIBLE
    }
    val items = AppPickerPreference.appManager.loadPackages(context)
    for (item in items) {
        // Rows start checked only if their package was in the saved selection.
        item.checked = selectedPackages.contains(item.packageName)
    }
    loadingView.visibility = android.view.View.GONE
    // Each row toggle adds or removes its package and refreshes the title and button state.
    val adapter = AppPickerAdapter(items) { packageName: String, checked: Boolean ->
        if (checked) {
            selectedPackages.add(packageName)
        } else {
            selectedPackages.remove(packageName)
        }
        updateUi()
    }
    recyclerView.adapter = adapter
    // The first filter uses an empty query with selected-only off, so every loaded app is listed.
    adapter.filter("", false)
    // Kind 0 clears the selection and kind 1 toggles the selected-only filter in
    // ActionClickListener.
    confirmButton.setOnClickListener(ActionClickListener(selectedPackages, items, adapter, ::updateUi, 0))
    selectAllButton.setOnClickListener(ActionClickListener(showSelectedOnly, selectAllButton, adapter, searchView, 1))
    val queryRef = Ref.ObjectRef<String>()
    searchView.setOnQueryTextListener(f1_2(queryRef, preference, adapter, showSelectedOnly, emptyView))
    // The positive button gets the live selectedPackages set, so it sees every change made while
    // the dialog was open; cancel just dismisses.
    MaterialAlertDialogBuilder(context).setView(customView).setPositiveButton(android.R.string.ok, DialogClickListener(9, selectedPackages, preference)).setNegativeButton(android.R.string.cancel, null as android.content.DialogInterface.OnClickListener?).show()
}

/** The picker dialog's task (AppPickerPreference's click): runs [loadAppPicker] with its views. */
class AppPickerLoader(
    private val preference: AppPickerPreference,
    private val loadingView: View,
    private val recyclerView: RecyclerView,
    private val confirmButton: com.google.android.material.button.MaterialButton,
    private val selectAllButton: com.google.android.material.button.MaterialButton,
    private val searchView: androidx.appcompat.widget.SearchView,
    private val customView: View,
    private val titleView: TextView,
    private val emptyView: View,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the constructor's continuation are not used; the call only forwards the stored
     * views.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        loadAppPicker(preference, loadingView, recyclerView, confirmButton, selectAllButton, searchView, customView, titleView, emptyView)
}
