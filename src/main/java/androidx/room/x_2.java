/*
 * Runs tasks one at a time on a wrapped executor. execute wraps each task so that, when it
 * finishes, a polls the next task from queue e and hands it to f. Field g holds the task currently
 * handed off, and while it is non-null new tasks only wait in the queue. All kinds follow this
 * flow and differ only in where the lock on h is taken.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs queued tasks one after another on the wrapped executor.
public final class x_2 implements Executor {
    public Runnable g;
    public final Object h;
    public final ArrayDeque e;
    public final Executor f;
    /**
     * Selects the branch taken in execute and a. The two-argument constructor stores its argument,
     * and any value other than 0 or 1 takes the default branch.
     */
    public final int d;

    public x_2(Executor executor, int kind) {
        this.d = kind;
        switch (kind) {
            case 1:
                this.f = executor;
                this.e = new ArrayDeque();
                this.h = new Object();
                return;
            default:
                this.f = executor;
                this.e = new ArrayDeque();
                this.h = new Object();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.d) {
            case 0:
                synchronized (this.h) {
                    // The finally block starts the next task even when this one throws.
                    this.e.offer((Runnable) () -> { try { runnable.run(); } finally { this.a(); } });
                    // g is null only when no task is handed off, so the first task starts here and
                    // later ones wait in the queue.
                    if (this.g == null) {
                        this.a();
                    }
                }
                return;
            case 1:
                synchronized (this.h) {
                    // Kind 1 takes the lock inside the wrapper because its branch of a takes no
                    // lock.
                    this.e.add((Runnable) () -> { try { runnable.run(); } finally { synchronized (this.h) { this.a(); } } });
                    if (this.g == null) {
                        this.a();
                    }
                }
                return;
            default:
                synchronized (this.h) {
                    this.e.add((Runnable) () -> { try { runnable.run(); } finally { this.a(); } });
                    if (this.g == null) {
                        this.a();
                    }
                }
                return;
        }
    }

    public final void a() {
        switch (this.d) {
            case 0:
                // Java monitors are reentrant, so taking this lock also works when execute already
                // holds h.
                synchronized (this.h) {
                    Runnable runnable = (Runnable) this.e.poll();
                    this.g = runnable;
                    if (runnable != null) {
                        this.f.execute(runnable);
                    }
                }
                return;
            case 1: {
                // This branch takes no lock itself; execute and the finished task call it holding h.
                Runnable runnable = (Runnable) this.e.poll();
                this.g = runnable;
                if (runnable != null) {
                    this.f.execute(runnable);
                }
                return;
            }
            default:
                synchronized (this.h) {
                    Runnable runnable = (Runnable) this.e.poll();
                    this.g = runnable;
                    if (runnable != null) {
                        this.f.execute(runnable);
                    }
                }
                return;
        }
    }

    /**
     * Always kind 2, so a() uses its last branch.
     */
    public x_2(Executor executor) {
        this.d = 2;
        this.h = new Object();
        this.e = new ArrayDeque();
        this.f = executor;
    }
}
