/*
 * Wraps a cancellable coroutine continuation in a one-argument callback, with kind choosing what
 * the callback does. Kind 0 reads the argument as a number and resumes the continuation with false
 * only when that number is not 1. Any other kind casts the argument to Throwable, does not use it,
 * and resumes with Unit.
 */
package app.dispatch2;

public final class ContinuationResumer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationResumer(kotlinx.coroutines.CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Number) obj).intValue() != 1) {
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    // The isActive check keeps a completed or cancelled continuation from being
                    // resumed a second time.
                    if (continuation.isActive()) {
                        continuation.resumeWith(Boolean.FALSE);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default: {
                Throwable cause = (Throwable) obj;
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
