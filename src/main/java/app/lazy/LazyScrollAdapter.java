/*
 * Presents a LazyScrollState to an h0_2 consumer. It provides the viewport extent, u_2.b's value,
 * k4.b_2 built from 1 and n() in an order set by reverse, and a start from the layout. It also
 * runs a suspending jump to an index through the state's d with a HomeSuspendTask.
 */
package app.lazy;

import af.shizuku.manager.home.HomeSuspendTask;
import o1.j0_2;
import x1.h0_2;
import app.lazy.b0_2;
import app.lazy.u_2;

public final class LazyScrollAdapter implements h0_2 {
    public final LazyScrollState state;
    public final boolean reverse;

    public LazyScrollAdapter(LazyScrollState state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
    }

    @Override
    public final int a() {
        long j;
        LazyScrollState lazyScrollState = this.state;
        if (((b0_2) lazyScrollState).m().e == q1.x0_2.Vertical) {
            j = ((b0_2) lazyScrollState).m().g() & 0xFFFFFFFFL;
        } else {
            j = ((b0_2) lazyScrollState).m().g() >> 32;
        }
        return (int) j;
    }

    @Override
    public final float b() {
        return u_2.b(this.state);
    }

    @Override
    public final k4.b_2 c() {
        if (this.reverse) {
            // reverse passes n() first and 1 second to k4.b_2; otherwise 1 comes first.
            return new k4.b_2(this.state.n(), 1);
        }
        return new k4.b_2(1, this.state.n());
    }

    @Override
    public final int d() {
        // Example: m().d 24 and m().f 10 give 14.
        return -((b0_2) this.state).m().f + ((b0_2) this.state).m().d;
    }

    @Override
    public final Object e(int index, HomeSuspendTask continuation) {
        LazyScrollState lazyScrollState = this.state;
        HomeSuspendTask task = new HomeSuspendTask(lazyScrollState, index, null, 3);
        Object result = ((b0_2) lazyScrollState).d(j0_2.Default, task, continuation);
        vb.q_2 unit = vb.q_2.a;
        ac.a_2 suspended = ac.a_2.COROUTINE_SUSPENDED;

        // Any completed result is replaced by vb.q_2.a, so callers get either the suspension
        // marker or that unit value, never the task's own return.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final float f() {
        LazyScrollState lazyScrollState = this.state;
        return LazyStateUtils.computeOffset(((b0_2) lazyScrollState).m(), ((b0_2) lazyScrollState).n());
    }
}
