package app.dispatch2

import af.shizuku.manager.home.HomeDeferredAction
import androidx.recyclerview.widget.RecyclerView
import af.shizuku.manager.R
import af.shizuku.manager.settings.RootCompatibilityActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row's su path: where the app is to find su (the bridge that the screen deployed). */
@Composable
fun AppInfo(activity: RootCompatibilityActivity, packageName: String) {
    val path = activity.exportName ?: activity.getString(R.string.su_bridge_no_export)
    BasicText(activity.getString(R.string.su_bridge_su_path_label) + " " + path)
}

/** A row's actions: set the app up with the su bridge (HomeDeferredAction mode 2), or copy the su path for the app's own su path setting. */
@Composable
fun AppActions(activity: RootCompatibilityActivity, packageName: String, runningAsRoot: Boolean, viewHolder: RecyclerView.ViewHolder) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        BasicText(
            activity.getString(R.string.su_bridge_magic_setup),
            Modifier.clickable { HomeDeferredAction(activity, packageName, viewHolder, 2).invoke() }.padding(vertical = 8.dp),
        )
        BasicText(
            activity.getString(R.string.su_bridge_copy_path),
            Modifier.clickable { copySuPath(activity) }.padding(vertical = 8.dp),
        )
    }
}

private fun copySuPath(activity: RootCompatibilityActivity) {
    val path = activity.exportName
    if (path == null) {
        Toast.makeText(activity, R.string.su_bridge_no_export, Toast.LENGTH_SHORT).show()
        return
    }
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("su", path))
    Toast.makeText(activity, R.string.su_bridge_path_copied, Toast.LENGTH_SHORT).show()
}
