/*
 * Resumption object for dispatchers.a. invokeSuspend saves the incoming value in result, sets
 * label's top bit, and calls dispatchers.a(null, 0.0f, this) again.
 */
package app.lazy;

import app.lazy.g0_2;

public final class SuspendingContinuation extends bc.c {
    public int label;
    public final g0_2 dispatchers;
    public Object result;

    public SuspendingContinuation(g0_2 dispatchers, bc.c continuation) {
        super(continuation);
        this.dispatchers = dispatchers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return dispatchers.a(null, 0.0f, this);
    }
}
