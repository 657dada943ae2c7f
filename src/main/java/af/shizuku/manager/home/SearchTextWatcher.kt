package af.shizuku.manager.home

import af.shizuku.manager.management.ApplicationManagementActivity
import android.text.Editable
import android.text.TextWatcher

/**
 * Kind picks the behaviour: 0 ignores changes (and clears the pairing code's error after an
 * edit), 1 forwards the text to an ApplicationManagementActivity. target must match kind or the
 * cast throws.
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
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Only kind 0 acts once the edit is complete; other kinds do nothing here.
            0 -> (target as AdbPairingDialogFragment).binding.pairingCode.error = null
        }
    }
}
