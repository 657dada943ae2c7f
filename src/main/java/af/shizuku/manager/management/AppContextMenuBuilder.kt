/*
 * Builds and shows the long-press menu for one app row. The permission state is read once, up
 * front, through ShizukuPermissions. On an old server it does a user-level check, and otherwise it
 * asks the service for the uid's flags. Entries are added in a fixed order: open, app info,
 * grant/revoke, hide and freeze. Each entry can be switched off by its own preference key. When
 * the list is built, ShowContextMenu is run on the main dispatcher to display it.
 */
package af.shizuku.manager.management

import af.shizuku.manager.R
import android.content.Context
import android.content.pm.ApplicationInfo
import app.shizuku.support.UserPermissions
import dialog.ShowContextMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shizuku.service.ShizukuServiceStub
import dhizuku.AppPreferences
import app.shizuku.api.ShizukuPermissions

/**
 * Passed around as a suspend function value and run by the caller in a coroutine scope. Every menu
 * action gets the same holder, context, label and package name.
 */
class AppContextMenuBuilder(
    private val holder: AppItemHolder,
    private val context: Context,
    private val packageName: String,
    private val position: Int,
    private val label: String,
    private val info: ApplicationInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid: Int = info.uid
        // Any throwable counts as not granted, including a dead binder or a failing service call.
        // So the menu still opens, and the toggle entry then offers Grant.
        val hasPermission = try {
            if (ShizukuPermissions.pingBinder()) {
                if (ShizukuPermissions.useLegacyCheck) {
                    // Legacy check works per user id (uid / 100000)
                    UserPermissions.checkPermission(uid / 100000, packageName) == 0
                } else {
                    // Granted only when the bit with value 2 is set in the flags returned for mask
                    // 6. For example, a result of 6 passes and a result of 4 fails.
                    val list = ShizukuPermissions.requireService().getFlagsForUid(uid, 6)
                    (list and 2) == 2
                }
            } else {
                false
            }
        } catch (_: Throwable) {
            false
        }
        val pm = context.packageManager
        val menuItems = buildList {
            val cfg = AppPreferences.preferences
            // When the preferences object is null, the entry is shown. Each lp_ key also defaults
            // to true, so only an explicit false removes an entry.
            val isEnabled2 = if (cfg == null) true else cfg.getBoolean("lp_open_app", true)
            if (isEnabled2) {
                val arg2 = context.getString(R.string.app_management_context_open_app)
                add(ContextMenuItem(arg2, AppActionTask(label, packageName, pm, holder, context)))
            }
            val cfg2 = AppPreferences.preferences
            val isEnabled3 = if (cfg2 == null) true else cfg2.getBoolean("lp_app_info", true)
            if (isEnabled3) {
                val arg4 = context.getString(R.string.app_management_context_app_info)
                add(ContextMenuItem(arg4, AppMenuAction(label, packageName, holder, context)))
            }
            val cfg3 = AppPreferences.preferences
            val isEnabled4 = if (cfg3 == null) true else cfg3.getBoolean("lp_toggle_permission", true)
            if (isEnabled4) {
                // The label and AppOperationAction share the one hasPermission value read above.
                val str8 = if (hasPermission) context.getString(R.string.app_management_context_revoke) else context.getString(R.string.app_management_context_grant)
                val item = AppOperationAction(hasPermission, packageName, position, label, holder, context)
                add(ContextMenuItem(str8, item))
            }
            val cfg4 = AppPreferences.preferences
            val isEnabled5 = if (cfg4 == null) true else cfg4.getBoolean("lp_hide_from_list", true)
            if (isEnabled5) {
                val arg10 = context.getString(R.string.app_management_context_hide)
                // Hide uses AppMenuAction's other constructor.
                add(ContextMenuItem(arg10, AppMenuAction(context, label, packageName)))
            }
            // The freeze entry needs three things in turn: plus must be available, a binder must
            // be obtainable, and the activity-manager-plus interface must be obtainable. If any
            // step fails or throws, the entry is left out silently.
            if (AppPreferences.isPlusAvailable()) {
                val svc = try {
                    ShizukuPermissions.binder
                } catch (_: Exception) {
                    null
                }

                if (svc != null) {
                    val freezer = try {
                        ShizukuServiceStub.asInterface(svc).getActivityManagerPlus()
                    } catch (_: Exception) {
                        null
                    }

                    if (freezer != null) {
                        // If the hidden-state query throws, the app is treated as not hidden and
                        // the entry offers Freeze.
                        val hidden = try {
                            freezer.isHidden(packageName)
                        } catch (_: Exception) {
                            false
                        }
                        // These two labels are literal strings rather than string resources, so
                        // they are not translated.
                        val labelStr = if (hidden) "Unfreeze App (Enable)" else "Freeze App (Disable)"
                        val freezeItem = ApplyPackageStateAction(hidden, freezer, packageName, context, label, holder)
                        add(ContextMenuItem(labelStr, freezeItem))
                    }
                }
            }
        }
        // The list is finished before this point, so every permission and freezer check has
        // already run. Only creating the menu happens on the main thread.
        val payload = ShowContextMenu(menuItems, context, label, null, 3)
        withContext(Dispatchers.Main, payload)
    }
}
