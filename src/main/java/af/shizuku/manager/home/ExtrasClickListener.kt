package af.shizuku.manager.home

import af.shizuku.manager.R
import android.content.Context
import android.view.View
import androidx.lifecycle.f1_2
import app.shizuku.support.CryptoUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import dhizuku.AppPreferences

/**
 * Kind 1, the automation sheet's extras start icon: after a confirmation, a new token replaces the
 * old (shell requests with the old one are refused from then on) and the extras show it encrypted.
 */
class ExtrasClickListener(val kind: Int, val context: Context, val binding: f1_2) : View.OnClickListener {
    override fun onClick(view: View) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.home_automation_regenerate_token)
            .setMessage(R.string.home_automation_regenerate_token_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                AppPreferences.preferences.edit().remove("auth_token").commit()
                (binding.f as TextInputEditText).setText("auth:" + CryptoUtils.encrypt(AppPreferences.getToken()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
