/*
 * Abstract coroutine context element with one shared key d used to find it in a context.
 */
package androidx.room;

import kotlin.coroutines.CoroutineContext;

public abstract class w_2 implements CoroutineContext.Element {
    public static final CoroutineContext.Key<w_2> d = new CoroutineContext.Key<w_2>() {};
}
