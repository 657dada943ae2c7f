// From src/main/java/app/adb/CleanupTask.kt: its caseId 0, Compose runtime-saveable's rememberSaveable holder update (Scope, ValueAdapter, StateStore: library code merged in by R8, absent from the tree and named by no served class), which cannot compile; the other case (AdbStartWorker's teardown) stays.
            0 -> {
                val scope = first as Scope
                val adapter = second as ValueAdapter
                val store = third as StateStore
                val key = fourth as String
                val inputs = sixth as Array<Any?>

                // Only store and key count as changes; adapter, value and inputs are replaced
                // every time without re-registering.
                var changed = false
                // Identity check, so an equal but distinct store still counts as a change.
                if (scope.store !== store) {
                    scope.store = store
                    changed = true
                }
                if (scope.key != key) {
                    scope.key = key
                    changed = true
                }

                scope.adapter = adapter
                scope.value = fifth
                scope.inputs = inputs

                val holder = scope.holder
                // A scope without a holder is not registered here; only an existing registration
                // is released and redone.
                if (holder != null && changed) {
                    holder.release()
                    scope.holder = null
                    scope.register()
                }
            }
