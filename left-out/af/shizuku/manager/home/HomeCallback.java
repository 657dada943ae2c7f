// From src/main/java/af/shizuku/manager/home/HomeCallback.java (invoke): its cases 4 and 8-27 and the default case, Compose runtime/foundation/ui
// internals merged in by R8 (saveable-state holders and the lazy saveable-state holder, anchored-drag observers and fling, nested scroll, derived-state reads,
// Recomposer's job completion writing its private stateLock/closeCause/_state, lazy-list intervals, overscroll placement, insets listeners, FieldCallback
// disposables) under invented names; javac cannot reach those private members nor name the internal classes.
            case 4: {
                runtime.StateProvider state = (runtime.StateProvider) this.receiver;
                observers.ObserverRegistry keyedState = (observers.ObserverRegistry) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                // The input is not read. Each call returns a new FieldCallback over the captured
                // pair.
                return new FieldCallback(0, state, keyedState);
            }
            case 8: {
                holders.ItemTracker state = (holders.ItemTracker) this.receiver;
                holders.TrackedItem item = (holders.TrackedItem) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                // Every call adds the item again and marks the tracker active. The returned
                // FieldCallback carries the same pair.
                state.items.add(item);
                state.active.setValue(Boolean.TRUE);
                return new FieldCallback(3, state, item);
            }
            case 9: {
                coroutines.CoroutineScope coroutineScope = (coroutines.CoroutineScope) this.receiver;
                holders.SaveableStateHolder holder = (holders.SaveableStateHolder) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                // The input is not read. Every call launches a new StateEffect for the holder.
                coroutines.CoroutineLauncher.launch(coroutineScope, null, 4, new StateEffect(holder, null), 1);
                return new holders.EmptyDisposable();
            }
            case 10: {
                holders.SaveableStateHolder holder = (holders.SaveableStateHolder) this.receiver;
                holders.SaveableStateHolder descendant = (holders.SaveableStateHolder) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                // Repeated calls add the same descendant again.
                holder.children.add(descendant);
                return new FieldCallback(4, holder, descendant);
            }
            case 11: {
                holders.SaveableStateHolder holder = (holders.SaveableStateHolder) this.receiver;
                holders.HolderKey state = (holders.HolderKey) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                return new FieldCallback(5, holder, state);
            }
            case 12: {
                holders.SaveableStateHolder holder = (holders.SaveableStateHolder) this.receiver;
                holders.HolderEntry state = (holders.HolderEntry) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                // Repeated calls add the same entry again.
                holder.entries.add(state);
                return new FieldCallback(6, holder, state);
            }
            case 13: {
                functions.UnitAction originalCallback = (functions.UnitAction) this.receiver;
                functions.UnitAction predicate = (functions.UnitAction) this.extra;
                handles.CloseableHandle lifecycle = (handles.CloseableHandle) input;
                // The wrapped callback always runs first. The handle is closed when there is no
                // predicate or the predicate returns true.
                originalCallback.invoke();
                boolean shouldRemove = predicate != null ? ((Boolean) predicate.invoke()).booleanValue() : true;
                if (shouldRemove) {
                    lifecycle.close();
                }
                return base.Unit.INSTANCE;
            }
            case 14: {
                graphics.DrawPaint paint = (graphics.DrawPaint) this.receiver;
                graphics.DrawColorFilter colorFilter = (graphics.DrawColorFilter) this.extra;
                drawing.DrawScope drawScope = (drawing.DrawScope) input;
                // The content is drawn first, so the paint and color filter layer on top of it.
                drawScope.drawContent();
                drawutils.ComposeUtils.draw(drawScope, paint, colorFilter, 0.0f, null, 60);
                return base.Unit.INSTANCE;
            }
            case 15: {
                graphics.BrushHolder brushHolder = (graphics.BrushHolder) this.receiver;
                graphics.DrawColorFilter colorFilter = (graphics.DrawColorFilter) this.extra;
                drawing.DrawScope drawScope = (drawing.DrawScope) input;
                // Same order as case 14, using the holder's brush in place of a paint.
                drawScope.drawContent();
                drawutils.ComposeUtils.draw(drawScope, brushHolder.brush, colorFilter, 0.0f, null, 60);
                return base.Unit.INSTANCE;
            }
            case 16: {
                observers.ObserverRegistry state = (observers.ObserverRegistry) this.receiver;
                observers.RegisteredObserver listener = (observers.RegisteredObserver) this.extra;
                Throwable lambdaParam = (Throwable) input;
                // The Throwable input is ignored. The listener is unregistered for any completion,
                // with or without an error.
                state.unregister(listener);
                return base.Unit.INSTANCE;
            }
            case 17: {
                gestures.AnchoredDragState anchoredDraggableState = (gestures.AnchoredDragState) this.receiver;
                gestures.InvalidationObserver anchoredDraggableInvalidationObserver = (gestures.InvalidationObserver) this.extra;
                Throwable lambdaParam = (Throwable) input;
                // Removes the observer for any completion cause.
                anchoredDraggableState.observers.remove(anchoredDraggableInvalidationObserver);
                return base.Unit.INSTANCE;
            }
            case 18: {
                gestures.FlingHandler anchoredDraggableState = (gestures.FlingHandler) this.receiver;
                gestures.DragInfo anchoredDraggableInfo = (gestures.DragInfo) this.extra;
                long endVelocity = geometry.VelocityMath.scale(1.0f, ((gestures.Velocity) input).packed);
                gestures.Orientation orientation = anchoredDraggableInfo.orientation;
                gestures.SnapBehavior shouldSnap = gestures.SnapDefaults.DEFAULT;
                // the packed velocity holds one float per axis; take the one along the orientation
                float velocity = Float.intBitsToFloat((int) ((orientation == gestures.Orientation.Vertical ? endVelocity & 0xFFFFFFFFL : endVelocity >> 32)));
                // onFling receives one signed float, not the packed pair.
                anchoredDraggableState.config.onFling.invoke(Float.valueOf(velocity));
                return base.Unit.INSTANCE;
            }
            case 19: {
                NestedScrollDispatcher nestedScrollConnection = (NestedScrollDispatcher) this.receiver;
                ScrollableNode scrollableNode = (ScrollableNode) this.extra;
                long endVelocity = ((gestures.Velocity) input).packed;
                long velocity;
                // Zeroes the velocity component picked by orientation before dispatching. Both
                // branches otherwise pass the same packed value.
                if (scrollableNode.orientation == gestures.Orientation.Horizontal) {
                    velocity = geometry.VelocityMath.withComponent(endVelocity, 0.0f, 1);
                } else {
                    velocity = geometry.VelocityMath.withComponent(endVelocity, 0.0f, 2);
                }
                nestedScrollConnection.dispatchFling(1, velocity);
                return base.Unit.INSTANCE;
            }
            case 20: {
                ScrollAccumulator scrollableState = (ScrollAccumulator) this.receiver;
                functions.Function1 cancelAnimation = (functions.Function1) this.extra;
                // pending is reset before the callback runs. The offset is handed over once, and a
                // reentrant call during the callback sees 0.
                float offset = scrollableState.pending;
                scrollableState.pending = 0.0f;
                cancelAnimation.invoke(offset);
                return base.Unit.INSTANCE;
            }
            case 21: {
                runtime.DerivedState derivedState = (runtime.DerivedState) this.receiver;
                observation.ReadObserver previousObserver = (observation.ReadObserver) this.extra;
                // Records the read on the derived state, then forwards it to any earlier observer,
                // so both see every read.
                derivedState.recordRead(input);
                if (previousObserver != null) {
                    previousObserver.onRead(input);
                }
                return base.Unit.INSTANCE;
            }
            case 22: {
                CompositionHost composition = (CompositionHost) this.receiver;
                Throwable previousError = (Throwable) this.extra;
                Throwable error = (Throwable) input;
                // Holds composition.lock while recording the close cause and updating the state.
                synchronized (composition.lock) {
                    // keep the earlier error; a later non-cancellation error is attached as suppressed
                    if (previousError != null && error != null) {
                        if (error instanceof CancellationException) {
                            error = null;
                        }
                        if (error != null) {
                            exceptions.ThrowableUtils.addSuppressed(previousError, error);
                        }
                    }
                    // closeCause always takes previousError. A null previousError leaves it null
                    // whatever the input was.
                    composition.closeCause = previousError;
                    flow.StateFlowHolder stateFlow = composition.state;
                    runtime.HostState newState = runtime.HostState.ShutDown;
                    // Sets the state to ShutDown whatever it held before.
                    stateFlow.setValue(newState);
                }
                return base.Unit.INSTANCE;
            }
            case 23: {
                runtime.ValueState stateList = (runtime.StateProvider) this.receiver;
                DateFormat dateFormat = (DateFormat) this.extra;
                lazylist.ListScope scope = (lazylist.ListScope) input;
                // The list is read once, and the content type, span and item provider all see that
                // same snapshot.
                List items = (List) stateList.getValue();
                keys.Accumulator key = new keys.Accumulator(3);
                int size = items.size();
                EventHandler contentType = new EventHandler(4, key, items);
                wrappers.ValueWrapper span = new wrappers.ValueWrapper(1, items);
                listitems.ItemProvider itemProvider = new listitems.ItemProvider(items, dateFormat);
                composables.Lambda itemContent = new composables.Lambda(802480018, true, itemProvider);
                // Adds one interval whose length is the snapshot's size. An empty list adds an
                // interval of 0 items.
                scope.intervals.add(size, new lazylist.ListInterval(contentType, span, itemContent));
                return base.Unit.INSTANCE;
            }
            case 24: {
                overscroll.EdgeLineNode overscrollElement = (overscroll.EdgeLineNode) this.receiver;
                layout.LayoutPlaceable brush = (layout.LayoutPlaceable) this.extra;
                layout.PlaceScope drawScope = (layout.PlaceScope) input;
                boolean isVertical = overscrollElement.vertical;
                float x = overscrollElement.start;
                // Both branches place at the same rounded start and end positions. Only the
                // placement call differs.
                if (isVertical) {
                    layout.PlaceScope.placeRelative(drawScope, brush, drawScope.roundToPx(x), drawScope.roundToPx(overscrollElement.end));
                } else {
                    layout.PlaceScope.place(drawScope, brush, drawScope.roundToPx(x), drawScope.roundToPx(overscrollElement.end));
                }
                return base.Unit.INSTANCE;
            }
            case 25: {
                overscroll.EdgeBorderNode overscrollElement = (overscroll.EdgeBorderNode) this.receiver;
                layout.LayoutPlaceable brush = (layout.LayoutPlaceable) this.extra;
                layout.PlaceScope drawScope = (layout.PlaceScope) input;
                boolean isVertical = overscrollElement.vertical;
                float x = overscrollElement.start;
                // Same layout rule as case 24.
                if (isVertical) {
                    layout.PlaceScope.placeRelative(drawScope, brush, drawScope.roundToPx(x), drawScope.roundToPx(overscrollElement.end));
                } else {
                    layout.PlaceScope.place(drawScope, brush, drawScope.roundToPx(x), drawScope.roundToPx(overscrollElement.end));
                }
                return base.Unit.INSTANCE;
            }
            case 26: {
                overscroll.InsetsHolder overscrollEffect = (overscroll.InsetsHolder) this.receiver;
                View view = (View) this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                overscroll.InsetsListener attachStateChangeListener = overscrollEffect.listener;
                // The listener is installed only on the first attach, but the counter grows on
                // every call.
                if (overscrollEffect.attachCount == 0) {
                    WeakHashMap tags = viewcompat.ViewCompatUtils.tags;
                    viewcompat.InsetsCompat.setApplyListener(view, attachStateChangeListener);
                    // Insets are requested right away only for a view that is already attached.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(attachStateChangeListener);
                    viewcompat.ViewCompatUtils.setAnimationCallback(view, attachStateChangeListener);
                }
                overscrollEffect.attachCount++;
                return new FieldCallback(7, overscrollEffect, view);
            }
            case 27: {
                saveable.ItemsMap itemsMap = (saveable.ItemsMap) this.receiver;
                Object key = this.extra;
                runtime.StateValue stateValue = (runtime.StateValue) input;
                itemsMap.keys.register(key);
                return new FieldCallback(8, itemsMap, key);
            }
            // Any caseIndex above 27 lands here and builds an ItemsMap from the captured manager,
            // pairing info and input map.
            default: {
                AdbManager adbManager = (AdbManager) this.receiver;
                PairingInfo pairingInfo = (PairingInfo) this.extra;
                Map value = (Map) input;
                return new saveable.ItemsMap(adbManager, value, pairingInfo);
            }
