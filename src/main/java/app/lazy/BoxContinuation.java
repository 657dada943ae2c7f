/*
 * Resumption object for b0_2.t. Each invokeSuspend call stores the incoming value in result, sets
 * the top bit of label, and calls b0_2.t again with owner and this object.
 */
package app.lazy;

import app.lazy.b0_2;

public final class BoxContinuation extends bc.c {
    public int label;
    public final b0_2 owner;
    public o1.j0_2 priority;
    public bc.i_2 mutator;
    public b0_2 scroller;
    public Object result;

    public BoxContinuation(b0_2 owner, bc.c completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return b0_2.t(this.owner, null, null, this);
    }
}
