/*
 * Configuration callback that adds two k4.a_2 entries to a k4.j_2, each wrapping a t.k action over
 * the state and scope. It uses keys x and z with action kinds 2 and 3 when reverse, otherwise keys
 * y and A with kinds 4 and 5.
 */
package app.lazy;

public final class LazyScrollSetup implements kc.l_2 {
    public final boolean reverse;
    public final LazyScrollState state;

    public LazyScrollSetup(boolean reverse, LazyScrollState lazyScrollState, wc.u_2 coroutineScope) {
        this.reverse = reverse;
        this.state = lazyScrollState;
        this.scope = coroutineScope;
    }

    public final wc.u_2 scope;

    @Override
    public final Object invoke(Object obj) {
        k4.j_2 config = (k4.j_2) obj;
        if (this.reverse) {
            t.k action = new t.k(this.state, this.scope, 2);

            rc.e_2[] properties = k4.u_2.a;
            config.e(k4.i_2.x, new k4.a_2(null, action));
            config.e(k4.i_2.z, new k4.a_2(null, new t.k(this.state, this.scope, 3)));
        } else {
            t.k action = new t.k(this.state, this.scope, 4);

            rc.e_2[] properties = k4.u_2.a;
            config.e(k4.i_2.y, new k4.a_2(null, action));
            config.e(k4.i_2.A, new k4.a_2(null, new t.k(this.state, this.scope, 5)));
        }
        return vb.q_2.a;
    }
}
