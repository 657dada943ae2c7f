/*
 * Runs one of several background jobs chosen by index, casting the untyped target to the type that
 * job needs. It returns the root compatibility row list, Unit, or the result of a shell install
 * command. Unhandled indices throw IllegalArgumentException.
 */
package app.dispatch2

import app.context.SettingsRoute

fun bridgeTask(caseIndex: Int, target: Any?): Any? {
    when (caseIndex) {
        0 -> { // Known root apps by category, then other installed apps requesting root permissions
            val activity = target as af.shizuku.manager.settings.RootCompatibilityActivity
            val rows = mutableListOf<ListRow>()
            val groups = SettingsRoute.groups()
            // Known groups come first, each as a header followed by its packages, in the map's
            // iteration order.
            for ((header, packages) in groups) {
                rows.add(HeaderRow(header))
                for (pkg in packages) {
                    rows.add(AppRow(pkg))
                }
            }
            // GET_PERMISSIONS is needed for requestedPermissions to be filled; without it no
            // package would match below.
            val installedPackages = activity.packageManager.getInstalledPackages(android.content.pm.PackageManager.GET_PERMISSIONS)
            val knownPackages = SettingsRoute.groups().values.flatMap { it }.toSet()
            // Skips this app and known packages, then keeps any package with a requested
            // permission containing "ROOT" or "SUPERUSER" in any case; a null permission list
            // fails the == true check.
            val detected = installedPackages.filter { pkg ->
                pkg.packageName != activity.packageName &&
                        pkg.packageName !in knownPackages &&
                        pkg.requestedPermissions?.any { it.contains("ROOT", ignoreCase = true) || it.contains("SUPERUSER", ignoreCase = true) } == true
            }.map { it.packageName }
            // The "other detected apps" header is added only when at least one package matched.
            if (detected.isNotEmpty()) {
                rows.add(HeaderRow(activity.getString(af.shizuku.manager.R.string.su_bridge_other_detected_apps)))
                for (pkg in detected) {
                    rows.add(AppRow(pkg))
                }
            }
            return rows
        }
        1 -> { // Runs the installer
            (target as installer.BridgeInstaller).install()
            return Unit
        }
        2 -> { // Stop monitor
            val monitor = target as observer.BridgeMonitor
            // Clearing the handle after stopping means a second call finds null and does nothing.
            monitor.handle?.stop()
            monitor.handle = null
            return Unit
        }
        3 -> { // Shell.cmd(...).exec() for install
            val file = target as java.io.File
            // In pm install, -r replaces an installed app and -d allows a downgrade; the path is
            // quoted so spaces survive.
            return com.topjohnwu.superuser.f_2.c("pm install -r -d \"${file.absolutePath}\"").exec()
        }
        4 -> { // Migration success toast
            val activity = target as af.shizuku.manager.MainActivity
            android.widget.Toast.makeText(activity, af.shizuku.manager.R.string.migration_success_message, android.widget.Toast.LENGTH_LONG).show()
            return Unit
        }
        6 -> { // Inserts a snippet inside a transaction
            val manager = scripts.ScriptSnippetManager.dao ?: error("ScriptSnippetManager not initialized")
            val snippets = target as af.shizuku.manager.database.ScriptSnippetRoom
            val db = manager.database
            db.assertNotSuspendingTransaction()
            // The insert is committed only if setTransactionSuccessful runs; an exception skips
            // it, and endTransaction in finally rolls back. The finally block still runs after the
            // return.
            db.beginTransaction()
            try {
                val dao = manager
                dao.insert(snippets)
                db.setTransactionSuccessful()
                return Unit
            } finally {
                db.endTransaction()
            }
        }
        // kinds 5 (Compose text classification), 7 (WorkManager trace) and the rest (coil's disk
        // cache trim): library code, in left-out/
        else -> throw IllegalArgumentException("kind $caseIndex")
    }
}
