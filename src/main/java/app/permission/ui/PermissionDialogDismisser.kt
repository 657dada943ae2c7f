package app.permission.ui

import af.shizuku.manager.authorization.RequestPermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PermissionDialogDismisser(
    activity: RequestPermissionActivity,
    uid: Int,
    pid: Int,
    configMode: Int,
    configPackageName: Int
) {
    // Runs the request work off the main thread, then closes the dialog while the activity is still alive.
    withContext(Dispatchers.IO) {
        // A configPackageName of zero is passed on as 1, and any other value as 2.
        handlePermissionRequest(
            activity,
            uid,
            pid,
            configMode,
            if (configPackageName == 0) 1 else 2
        )
    }
    if ((!activity.isFinishing && !activity.isDestroyed)) {
        // requestState must be set by now, or the !! throws.
        activity.requestState!!.dismiss()
    }
}
