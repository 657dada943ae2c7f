package app.permission.ui

import af.shizuku.manager.authorization.RequestPermissionActivity

/**
 * Sends the user's answer to the request ([uid], [pid], [requestCode]) to the server: [answer] 1
 * allows, 2 denies (for good, not once).
 */
fun handlePermissionRequest(activity: RequestPermissionActivity, uid: Int, pid: Int, requestCode: Int, answer: Int) {
    RequestPermissionActivity.dispatchConfirmation(activity, uid, pid, requestCode, answer == 1, false)
}
