package app.dispatch2

import app.context.SettingsRoute

/**
 * Runs the task chosen by caseIndex; target must have the type that case casts to. Returns rows, a
 * shell result, a session or Unit, and null only for an unknown widget type.
 */
fun bridgeTask(caseIndex: Int, target: Any?): Any? {
    when (caseIndex) {
        0 -> { // Known root apps by category, then other installed apps requesting root permissions
            val activity = target as af.shizuku.manager.settings.RootCompatibilityActivity
            val rows = mutableListOf<ListRow>()
            val groups = SettingsRoute.groups()
            for ((header, packages) in groups) {
                rows.add(HeaderRow(header))
                for (pkg in packages) {
                    rows.add(AppRow(pkg))
                }
            }
            // Without GET_PERMISSIONS, requestedPermissions is null and no app would be detected.
            val installedPackages = activity.packageManager.getInstalledPackages(android.content.pm.PackageManager.GET_PERMISSIONS)
            val knownPackages = SettingsRoute.groups().values.flatMap { it }.toSet()
            // Skips this app and packages already under a header. Match is a case-insensitive
            // substring, and null permissions never match.
            val detected = installedPackages.filter { pkg ->
                pkg.packageName != activity.packageName &&
                        pkg.packageName !in knownPackages &&
                        pkg.requestedPermissions?.any { it.contains("ROOT", ignoreCase = true) || it.contains("SUPERUSER", ignoreCase = true) } == true
            }.map { it.packageName }
            // The extra header is added only when at least one app was detected.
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
            monitor.handle?.stop()
            monitor.handle = null
            return Unit
        }
        3 -> { // Shell.cmd(...).exec() for install
            val file = target as java.io.File
            // -r replaces an installed package and -d allows a downgrade. The quotes keep a path
            // with spaces as one argument.
            return com.topjohnwu.superuser.Shell.cmd("pm install -r -d \"${file.absolutePath}\"").exec()
        }
        4 -> { // Migration success toast
            val activity = target as af.shizuku.manager.MainActivity
            android.widget.Toast.makeText(activity, af.shizuku.manager.R.string.migration_success_message, android.widget.Toast.LENGTH_LONG).show()
            return Unit
        }
        5 -> { // Creates a text classification session for the widget type
            val holder = target as n2.o_2
            val context = holder.b
            val widget = holder.c
            val manager = context.getSystemService(android.view.textclassifier.TextClassificationManager::class.java)
            // Only ordinals 0 and 1 map to a type; any other returns null before a session is
            // created.
            val widgetType = when (widget.ordinal) {
                0 -> "edittext"
                1 -> "textview"
                else -> {
                    s4.h_2.k()
                    return null
                }
            }
            n2.g0_2.l()
            val classifier = manager.createTextClassificationSession(
                n2.g0_2.j(context.packageName, widgetType).build()
            )
            holder.f = classifier
            return classifier
        }
        6 -> { // Inserts a snippet inside a transaction
            val manager = scripts.ScriptSnippetManager.dao ?: error("ScriptSnippetManager not initialized")
            val snippets = target as af.shizuku.manager.database.ScriptSnippetRoom
            val db = manager.database
            // endTransaction runs in finally, and setTransactionSuccessful is reached only if
            // insert returns, so a throwing insert is not committed.
            db.assertNotSuspendingTransaction()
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
        7 -> { // Work spec trace
            val tag = r8.f_2.a
            val spec = target as androidx.work.impl.model.WorkSpec
            val logger = f8.t_2.c()
            java.util.Objects.toString(spec)
            logger.javaClass
            return Unit
        }
        else -> { // Trims the cache and rewrites the journal once enough operations have accumulated
            val cache = target as v8.d_2
            // The whole trim runs under the lock on k, and nothing happens unless p is set and q
            // is clear.
            synchronized(cache.k) {
                if (!cache.p || cache.q) {
                    return Unit
                }
                try {
                    cache.i0()
                } catch (e: java.io.IOException) {
                    // A failed trim sets r but still lets the journal rewrite run.
                    cache.r = true
                }
                try {
                    // The journal is rewritten only once m reaches 2000.
                    if (cache.m >= 2000) {
                        cache.u0()
                    }
                } catch (e: java.io.IOException) {
                    cache.s = true
                    cache.n = ee.w_2(ee.f_2())
                }
            }
            return Unit
        }
    }
}
