package app.snippets

import af.shizuku.manager.R
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import dhizuku.AppPreferences

/**
 * A dialog button's action; kind picks it. Kind 6 (Advanced, Reset ADB keys): drops the app's
 * stored ADB key ("adbkey", PreferenceAdbKeyStore), so the next start over ADB makes a new key
 * and asks to be authorized again.
 */
class DialogAction(val kind: Int, val context: Context, val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val removed = AppPreferences.preferences.edit().remove("adbkey").commit()
        Toast.makeText(
            context,
            if (removed) R.string.settings_reset_adb_keys_success else R.string.settings_reset_adb_keys_error,
            Toast.LENGTH_SHORT
        ).show()
    }
}
