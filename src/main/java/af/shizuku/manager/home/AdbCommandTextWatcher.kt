package af.shizuku.manager.home

import af.shizuku.manager.R
import androidx.lifecycle.f1_2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText

/** The automation sheet's start/stop toggle: the action field follows the checked button. */
class AdbCommandTextWatcher(val state: ConfigState, val binding: f1_2) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        val action = if (checkedId == R.id.buttonStop) "af.shizuku.plus.api.STOP" else "af.shizuku.plus.api.START"
        (binding.d as TextInputEditText).setText(action)
    }
}
