// From src/main/java/app/snippets/DispatchTask.kt: its kinds 1, 2, 4-8 and 13-28 and else, library code merged in by R8 (saved-state and lifecycle internals, Compose text/semantics/style nodes, WorkManager job scheduling, kotlinx.serialization descriptors, input connections) over ~55 absent invented names. Kinds 0, 3, 9, 10, 11 and 12 stay.
            1 -> {
                val scope = target as Scope
                val handler = scope.handler
                val lazyField = scope.value
                return if (lazyField != null) {
                    handler.resolve(scope, lazyField)
                } else {
                    // A missing value is logged, and null is returned rather than calling the
                    // handler.
                    Logger.stateError("Value should be initialized")
                    null
                }
            }
            2 -> {
                val holder = target as StateHolder
                val bundle: Bundle = Bundles.of()
                holder.store.saveTo(bundle)
                // An empty bundle is returned as null, so callers never get an empty saved state.
                return if (!bundle.isEmpty) bundle else null
            }
            4 -> {
                return x0_2.g(target as k1_2)
            }
            5 -> {
                val state = target as BinderState
                // Repeats until hasPending() is false, so changes recorded while a pass runs are
                // delivered by another pass instead of being dropped.
                do {
                    synchronized(state.lock) {
                        // A call made while notifying is already true does not walk the entries a
                        // second time.
                        if (!state.notifying) {
                            state.notifying = true
                            try {
                                val vec = state.entries
                                val arr = vec.content
                                val n = vec.size
                                var i = 0
                                while (i < n) {
                                    val entry = arr[i] as Entry
                                    val map = entry.changed
                                    val action = entry.onChanged
                                    val elements = map.elements
                                    val metadata = map.metadata
                                    // With fewer than two metadata words, lastIndex is negative
                                    // and nothing is visited, but the map is still cleared.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // skip groups that hold no occupied slot
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For every group before lastIndex this gives 8. For
                                                // lastIndex itself, (0).inv() ushr 31 is 1, so it
                                                // gives 7. With lastIndex 3, groups 0 to 2 read 8
                                                // slots and group 3 reads 7.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    // The action runs only for slot bytes with the high
                                                    // bit clear. Shifting right by 8 moves to the next
                                                    // slot's byte.
                                                    if ((slot and 0xFFL) < 0x80L) {
                                                        // Slot j of group g maps to element g * 8 + j. Group
                                                        // 2, slot 3 is element 19.
                                                        action.invoke(elements[(group shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // A group read with fewer than 8 slots is the last
                                                // group, so the scan stops there.
                                                if (count != 8) break
                                            }
                                            if (group == lastIndex) break
                                            group++
                                        }
                                    }
                                    // Clearing after each entry is delivered means a change
                                    // reaches onChanged once.
                                    map.clear()
                                    i++
                                }
                            } catch (t: Throwable) {
                                // The flag is reset before rethrowing. Otherwise every later call
                                // would skip notification.
                                state.notifying = false
                                throw t
                            }
                            state.notifying = false
                        }
                    }
                } while (state.hasPending())
                return Unit
            }
            6 -> {
                val provider = target as Provider
                val providedValue = (provider.owner.lazyValue.value as ProvidedValue)
                return providedValue
            }
            7 -> {
                val holder = target as NodeHolder
                return NodeWrapper(holder, 0.0f)
            }
            8 -> {
                val delayTask = target as DeferredValue
                return delayTask.compute()
            }
            13 -> {
                val scanner = target as ResourceScanner
                val classLoader = scanner.classLoader
                val fileSystem = scanner.fileSystem
                // directories on the class path
                val forName = Collections.list(classLoader.getResources(""))
                val classesWithContextParams = ArrayList<Any?>()
                for (url in forName) {
                    // Only file: URLs are kept. Other protocols are dropped.
                    val asFile = if (url.protocol == "file") {
                        val file = File(url.toURI()).toString()
                        val buffer = TextBuffer()
                        buffer.writeText(file)
                        val classesWithContext = PathParser.parse(buffer, false)
                        Pair(fileSystem, classesWithContext)
                    } else {
                        null
                    }
                    if (asFile != null) classesWithContextParams.add(asFile)
                }
                // jar files on the class path, found through their manifests
                val forName2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val classesWithContextResourceModifiers = ArrayList<Any?>()
                for (manifestUrl in forName2) {
                    val manifestURLString = manifestUrl.toString()
                    // Manifest URLs not inside a local jar are skipped.
                    val asFile = if (!manifestURLString.startsWith("jar:file:")) {
                        null
                    } else {
                        // The search starts at index 6. "jar:file:" holds no "!", so the first
                        // match ends the archive path.
                        val indexOfCh = StringIndex.find(manifestURLString, 6, "!")
                        if (indexOfCh == -1) {
                            null
                        } else {
                            // Dropping the leading "jar:" leaves the file URL.
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar",
                            // then the path "/a/b.jar".
                            val key = File(URI.create(manifestURLString.substring(4, indexOfCh))).toString()
                            val manifestBuffer = TextBuffer()
                            manifestBuffer.writeText(key)
                            val classesWithContext2 = PathParser.parse(manifestBuffer, false)
                            val filter = ArchiveOpener.open(classesWithContext2, fileSystem, EntryFilter(25))
                            val h = ResourceScanner.rootPath
                            Pair(filter, h)
                        }
                    }
                    if (asFile != null) classesWithContextResourceModifiers.add(asFile)
                }
                // Directory entries come before jar entries, each group in class loader order.
                return classesWithContextParams + classesWithContextResourceModifiers
            }
            14 -> {
                WorkRunner.run(target as WorkTask)
                return Unit
            }
            15 -> {
                val wmTaskFragment = target as WorkEnvironment
                val database = wmTaskFragment.database
                val appInfo = wmTaskFragment.context
                // Existing jobs are cancelled before anything is rescheduled, so stale jobs do not
                // run alongside the new ones.
                if (Build.VERSION.SDK_INT >= 34) JobSchedulers.forContext(appInfo).cancelAll()
                val jobScheduler = appInfo.getSystemService("jobscheduler") as JobScheduler
                val systemJobIds = SystemJobHelper.pendingJobs(appInfo, jobScheduler)
                if (systemJobIds != null && !systemJobIds.isEmpty()) {
                    for (w in systemJobIds) SystemJobHelper.cancelJob(jobScheduler, (w as JobInfo).id)
                }
                val obj = database.h()
                val workDatabase_Impl = obj.db
                workDatabase_Impl.assertNotSuspendingTransaction()
                val second = obj.updateStatement
                // The statement is acquired outside the transaction and released in the outer
                // finally, even when the update or commit throws.
                val sharedSQLiteStatementAcquire = second.a()
                try {
                    workDatabase_Impl.beginTransaction()
                    try {
                        sharedSQLiteStatementAcquire.executeUpdate()
                        workDatabase_Impl.setTransactionSuccessful()
                    } finally {
                        workDatabase_Impl.endTransaction()
                    }
                } finally {
                    second.f(sharedSQLiteStatementAcquire)
                }
                // Scheduling runs only after the update has committed.
                SchedulerHelper.schedule(wmTaskFragment.config, database, wmTaskFragment.schedulerList)
                return Unit
            }
            16 -> {
                EventDispatcher.dispatch(target as Event)
                return Unit
            }
            17 -> return (target as EditorState).snapshot()
            18 -> {
                (target as Handle).close()
                return Unit
            }
            19 -> {
                val remote = target as RemoteAction
                val pendingIntent = remote.actionIntent
                // On SDK 34 and later, the intent is sent with options from OptionsHelper, and a
                // cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val makeBasic = ActivityOptions.makeBasic()
                        val optionsBridge = OptionsHelper.prepare(makeBasic)
                        pendingIntent.send(optionsBridge.toBundle())
                        return Unit
                    } catch (CanceledException: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent" + " error: " + CanceledException)
                        return Unit
                    }
                }
                // Below SDK 34, a PendingIntent.CanceledException from send() propagates to the
                // caller.
                pendingIntent.send()
                return Unit
            }
            20 -> {
                val serializer = target as TypeSerializer
                return Descriptors.build(serializer, serializer.elements)
            }
            21 -> {
                val node = target as SelectableNode
                val isActive = node.isActive
                if (isActive) {
                    // An inactive node yields Defaults.EMPTY instead of a new empty list.
                    return listOf(node)
                }
                return Defaults.EMPTY
            }
            22 -> {
                val enumSource = target as EnumSource
                val values = enumSource.values
                // The layout is sized to the number of values and filled in iteration order.
                val layout = EnumLayout(values.size)
                val iterator: Iterator<Enum<*>> = values.iterator()
                while (iterator.hasNext()) {
                    layout.addElement(iterator.next().name, false)
                }
                return layout
            }
            23 -> {
                val table = target as Host
                // Throws ClassCastException when the owner is not a View.
                val view = table.owner as View
                val context = view.context
                val requireNonNull = context.getSystemService("input_method")
                val inputMethodManager = requireNonNull as InputMethodManager
                return inputMethodManager
            }
            24 -> {
                val node = target as InputTarget
                val node2 = node.view
                // false marks the connection as not a full editor.
                return (BaseInputConnection(node2, false))
            }
            25 -> {
                val asyncResult = target as AsyncResult
                return Results.unwrap(asyncResult.result())
            }
            26 -> {
                val treeNode = target as TreeNode
                // The pending value is cleared before invalidating. Measure, layout and draw are
                // then all invalidated, and true is returned.
                treeNode.pending = null
                NodeHelpers.invalidateMeasure(treeNode)
                NodeHelpers.invalidateLayout(treeNode)
                NodeHelpers.invalidateDraw(treeNode)
                return true
            }
            27 -> {
                val styledNode = target as StyledNode
                val style = NodeHelpers.currentValue(styledNode, StyleKeys.STYLE) as Style?
                styledNode.style = style
                // A null style clears resolvedStyle too, so the two fields never disagree.
                styledNode.resolvedStyle = if (style != null) ResolvedStyle(style.a, style.b, style.c, style.d) else null
                return Unit
            }
            28 -> {
                val overlayHelper = target as StateSource
                return FlowValues.unwrap(overlayHelper.current()) as NodeEntry
            }
            else -> {
                val pagerAdapter = target as NodeList
                val items = pagerAdapter.items
                return items
            }
