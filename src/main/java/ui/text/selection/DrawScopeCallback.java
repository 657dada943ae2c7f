/*
 * Draw callback that builds a handle image sized from the draw scope and passes it to a
 * HandleDrawBlock drawn in that scope, together with a j_2 built from filterValue.
 */
package ui.text.selection;

import h3.c;

import k3.e_2;
import k3.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawScopeCallback implements Function1<c, Object> {
    public final long filterValue;
    public final Function0 provider;
    public final boolean flag;

    public DrawScopeCallback(long filterValue, Function0 provider, boolean flag) {
        this.filterValue = filterValue;
        this.provider = provider;
        this.flag = flag;
    }

    @Override
    public final Object invoke(c drawScope) {
        // Half of the width packed in the high bits of the draw size
        e_2 handleImage = a.a_2.v(drawScope, Float.intBitsToFloat((int) (drawScope.d.e() >> 32)) / 2.0f);
        // filterValue is used only here, paired with the constant 5.
        j_2 filter = new j_2(5, this.filterValue);
        return drawScope.a(new HandleDrawBlock(this.provider, this.flag, handleImage, filter));
    }
}
