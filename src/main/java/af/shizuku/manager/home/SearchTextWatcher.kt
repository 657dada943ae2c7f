package af.shizuku.manager.home

import af.shizuku.manager.management.ApplicationManagementActivity
import af.shizuku.manager.settings.AppPickerPreference
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import picker.AppSearchTask
import search.SearchTarget

/**
 * Kind picks the behaviour: 0 ignores changes, 1 forwards the text to an
 * ApplicationManagementActivity, anything else treats target as a SearchView. target must match
 * kind or the cast throws.
 */
class SearchTextWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val activity = target as ApplicationManagementActivity
                // A null text is passed on as an empty query.
                activity.viewModel.setSearch(s?.toString() ?: "")
            }
            else -> {
                val view = target as SearchView
                TextUtils.isEmpty(view.s.text)
                view.x.visibility = View.GONE
                view.z.visibility = View.GONE
                view.n()
                view.v.visibility = View.GONE
                // A search starts only when J is set and the text differs from the last stored P,
                // so repeating the same text launches nothing.
                if (view.J != null && !TextUtils.equals(s, view.P)) {
                    val listener = view.J
                    val query = s.toString()
                    // Cancels the previous search before starting a new one
                    @Suppress("UNCHECKED_CAST")
                    val searchJob = listener.d as Ref.ObjectRef<Job?>
                    searchJob.element?.cancel()
                    // The new job goes back into the shared ref so the next change can cancel it.
                    searchJob.element = (listener.e as AppPickerPreference).scope.launch(
                        block = AppSearchTask(
                            listener.f as SearchTarget,
                            query,
                            listener.g_2 as Ref.BooleanRef,
                            listener.h as View,
                            null,
                            3,
                        ),
                    )
                }
                // Stored after the comparison, so the next change is compared against this text.
                view.P = s.toString()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Only kind 0 acts once the edit is complete; other kinds do nothing here.
            0 -> (target as AdbPairingDialogFragment).binding.pairingCode.n(null)
        }
    }
}
