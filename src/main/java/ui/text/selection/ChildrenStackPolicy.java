/*
 * Stateless measure policy that measures every child with the same constraints and sizes the
 * layout to the largest d and the largest e among them. Because it holds no state, one shared
 * instance serves every caller.
 */
package ui.text.selection;

import app.ui.dispatch.l0;
import app.ui.dispatch.m0;
import app.ui.dispatch.n0_2;
import app.ui.dispatch.o0_2;
import app.ui.dispatch.u0_2;

import gc.e_2;

import java.util.ArrayList;
import java.util.List;

import wb.s_2;

public final class ChildrenStackPolicy implements m0 {
    public static final ChildrenStackPolicy instance = new ChildrenStackPolicy();

    @Override
    public final n0_2 f(o0_2 measureScope, List list, long constraints) {
        ArrayList placeables = new ArrayList<>(list.size());
        int size = list.size();
        int maxWidth = 0;
        int maxHeight = 0;
        // Example: children measuring (10,40) and (30,20) give a 30 by 40 layout, and no children
        // give 0 by 0.
        for (int index = 0; index < size; index++) {
            u0_2 placeable = ((l0) list.get(index)).d(constraints);
            maxWidth = Math.max(maxWidth, placeable.d);
            maxHeight = Math.max(maxHeight, placeable.e);
            placeables.add(placeable);
        }
        e_2 placementBlock = new e_2(1, placeables);
        return measureScope.M(maxWidth, maxHeight, s_2.d, placementBlock);
    }
}
