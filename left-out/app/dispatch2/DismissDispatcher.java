// From src/main/java/app/dispatch2/DismissDispatcher.java: its default arm (kinds other than 0), merged in by R8: it runs the target and clears fields e/f of io.sentry.android.core.n1_2, a Sentry Android dialog class that is neither in Sentry 7.14.0 nor in the tree, so it cannot compile.
            default:
                // Order: the target runnable runs first, then e is cleared, then f, if set, is
                // given the dismissal.
                io.sentry.android.core.n1_2 owner = (io.sentry.android.core.n1_2) this.owner;
                ((Runnable) this.target).run();
                owner.e = null;
                DialogInterface.OnDismissListener onDismissListener = owner.f;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialogInterface);
                    break;
                }
                break;
