package androidx.room;

import context.CoroutineElement;
import keys.ElementKey;

public abstract class w_2 implements CoroutineElement {
    /**
     * One key instance shared by every subclass.
     */
    public static final ElementKey d = new ElementKey();
}
