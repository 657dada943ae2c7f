package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout

/** View binding of adb_pair_dialog: code and port fields, progress and status, the two mode texts. */
class AdbPairDialogBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val pairingCode: TextInputLayout,
    @JvmField val port: TextInputLayout,
    @JvmField val progress: LinearProgressIndicator,
    @JvmField val status: TextView,
    @JvmField val text1: TextView,
    @JvmField val text2: LinearLayout,
)
