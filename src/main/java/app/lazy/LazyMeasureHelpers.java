/*
 * Static helpers for the lazy layout. One packs two floats into a long. One closes a channel with
 * a CancellationException cause. One builds a LazyMeasuredItem, reusing the list cache.e returns
 * for an index, or else measuring each measurable and storing the list through cache.h.
 */
package app.lazy;

import app.ui.dispatch.l0;
import j1.u_2;
import x1.w_2;
import app.lazy.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public abstract class LazyMeasureHelpers {
    public static final long packFloats(float first, float second) {
        // Example: packFloats(1f, 0f) gives 0x3F800000_00000000. The mask stops a negative second
        // value from sign-extending into the high word.
        return ((long) Float.floatToRawIntBits(second) & 4294967295L) | (((long) Float.floatToRawIntBits(first)) << 32);
    }

    public static final void closeChannel(yc.y_2 channel, Throwable cause) {
        CancellationException cancellationException;
        if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        if (cancellationException == null) {
            // A null or non-cancellation cause goes to wc.v_2.a with the message; a
            // CancellationException cause is passed on as it is.
            cancellationException = wc.v_2.a("Channel was consumed, consumer had failed", cause);
        }
        channel.g(cancellationException);
    }

    public static final LazyMeasuredItem createMeasuredItem(w_2 measureScope, int itemIndex, long constraints, o_2 keyProvider, long offset, d3.g alignment, z4.m_2 layoutDirection, int spanIndex, u_2 cache) {
        Object key = keyProvider.b(itemIndex);
        List cachedList = (List) cache.e(itemIndex);

        if (cachedList == null) {
            List measurables = measureScope.a(itemIndex);
            int listSize = measurables.size();
            ArrayList placeablesList = new ArrayList(listSize);

            for (int position = 0; position < listSize; position++) {
                l0 measurable = (l0) measurables.get(position);
                placeablesList.add(measurable.d(constraints));
            }

            cache.h(itemIndex, placeablesList);

            cachedList = placeablesList;
        }

        // spanIndex reaches the constructor, but LazyMeasuredItem does not store it.
        return new LazyMeasuredItem(itemIndex, spanIndex, cachedList, offset, key, alignment, layoutDirection);
    }
}
