/*
 * One callback whose behaviour depends on kind. Kind 0 runs a gc.e_2 builder over a grid while the
 * grid's d flag is raised. Any other kind removes a callback from a scheduler's e object. Every
 * path returns vb.q_2.a.
 */
package app.lazy;

import app.ui.dispatch.j0_2;
import r2.j2_2;
import r2.u0_2;

import java.util.ArrayList;

public final class LazyCallback implements kc.l_2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public LazyCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                j2_2 valuesState = (u0_2) target;
                ArrayList items = (ArrayList) extra;
                j0_2 grid = (j0_2) obj;
                gc.e_2 builder = new gc.e_2(2, items);
                // grid.d is true only while the builder runs and is reset straight after that
                // call.
                grid.d = true;
                builder.invoke(grid);
                grid.d = false;
                valuesState.getValue();
                break;
            default:
                xc.d_2 scheduler = (xc.d_2) target;
                r5.j_2 callback = (r5.j_2) extra;
                // The Throwable argument is cast but never read, so the removal happens whatever
                // it is, including null.
                Throwable ignored = (Throwable) obj;
                scheduler.e.removeCallbacks(callback);
                break;
        }
        return vb.q_2.a;
    }
}
