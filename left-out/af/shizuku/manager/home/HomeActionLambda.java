// From af/shizuku/manager/home/HomeActionLambda.java, kind 4: the body of RecyclerView's ItemTouchHelper.startDrag merged in by R8; it writes ItemTouchHelper's package-private mVelocityTracker/mDx/mDy and calls its package-private select(), so it cannot compile outside androidx.recyclerview.widget.
            case 4:
                final TouchViewHolder viewHolder = (TouchViewHolder) value;
                ItemTouchHelper touchHelper = (ItemTouchHelper) captured;
                int i3 = HomeActivity.stableFlag;
                ItemTouchCallback callback = touchHelper.callback;
                RecyclerView recyclerView = touchHelper.recyclerView;
                // Relative start/end flags are resolved against the layout direction before the
                // drag mask is tested.
                Integer flags = Integer.valueOf(ItemTouchCallback.convertToAbsoluteDirection(callback.getMovementFlags(recyclerView, viewHolder), recyclerView.getLayoutDirection()));
                // 0xff0000 masks the drag direction flags
                if ((flags.intValue() & 16711680) != 0) {
                    // Only a holder currently attached to this helper's RecyclerView can start a
                    // drag. Otherwise the call is logged and ignored.
                    if (viewHolder.itemView.getParent() == touchHelper.recyclerView) {
                        VelocityTracker velocityTracker = touchHelper.velocityTracker;
                        // Any previous tracker is recycled before a new one is obtained, and dx/dy
                        // are reset so the drag starts from zero offset.
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                        }
                        touchHelper.velocityTracker = VelocityTracker.obtain();
                        touchHelper.dy = 0.0f;
                        touchHelper.dx = 0.0f;
                        touchHelper.select(viewHolder, 2);
                        return unit;
                    }
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    return unit;
                }
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                return unit;
