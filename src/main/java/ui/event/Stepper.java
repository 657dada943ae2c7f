/*
 * Changes a count field by one in either direction on a target chosen by the type tag: type 0
 * treats the target as a Counter and every other type treats it as a Composer.
 */
package ui.event;

import runtime.Composer;

public final class Stepper
{
    public final Object target;
    public final int    type;

    public Stepper(int type, Object target)
    {
        this.type   = type;
        this.target = target;
    }

    public void decrement()
    {
        switch (type)
        {
            // A target of the wrong class for its tag throws ClassCastException here.
            case 0:
                ((Counter) target).count--;
                return;
            default:
                ((Composer) target).count--;
        }
    }

    public void increment()
    {
        switch (type)
        {
            case 0:
                ((Counter) target).count++;
                return;
            default:
                ((Composer) target).count++;
        }
    }
}
