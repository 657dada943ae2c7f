/*
 * Implements one Function1 whose behaviour depends on the type tag given at construction, with
 * first and second holding the values that each branch casts to its own types. Type 0 takes a
 * unique id from a counter shared under FocusHost.lock and wraps the payload and two callbacks in
 * a Snapshot. Types 1 and 2 inspect a key event for a text field and return whether it is
 * consumed. Type 3 removes an observer under a lock, and any other type maps one list element
 * chosen by index. Callers must pair each tag with matching objects, or the casts throw
 * ClassCastException.
 */
package ui.event;

import android.view.InputDevice;
import android.view.KeyEvent;

import core.Unit;
import coroutines.Observer;
import focus.Navigator;
import functions.Function1;
import input.KeyInput;
import app.ui.compat.UiUtils;
import keyboard.Handle;
import mapping.Mapper;
import selection.Selection;
import textfield.InputMode;
import textfield.KeyCodes;
import textfield.TextFieldState;

import java.util.ArrayList;
import java.util.List;

public final class EventHandler implements Function1
{
    /**
     * The meaning of first and second depends on type, for example the two callbacks for type 0 or
     * the navigator and text field state for type 2.
     */
    public final Object first;
    public final Object second;
    public final int  type;

    public EventHandler(int type, Object first, Object second)
    {
        this.type   = type;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj)
    {
        boolean consume;
        KeyEvent evt;

        switch (type)
        {
            case 0:
                Payload res = (Payload) obj;
                long id;

                // Reading and advancing the counter under one lock gives concurrent callers
                // distinct ids; for example, if nextId is 7, this snapshot gets id 7 and the
                // counter becomes 8.
                synchronized (FocusHost.lock)
                {
                    id   = FocusHost.nextId;
                    FocusHost.nextId = id + 1;
                }

                return new Snapshot(id, res, (Function1) first, (Function1) second);

            case 1:
                evt     = ((KeyInput) obj).event;

                TextFieldState st = (TextFieldState) first;

                // Back key while selecting: clear the selection on key up
                if (st.mode() == InputMode.Selection && evt.getKeyCode() == 4)
                {
                    // Only the up half of the press clears the selection and is consumed, while
                    // the down half returns false; any other key or mode also returns false.
                    int act = UiUtils.mapKeyAction(evt);
                    consume = true;

                    if (act == KeyEvent.ACTION_UP)
                    {
                        ((Selection) second).clear(null);
                    }
                    else
                    {
                        consume = false;
                    }
                }
                else
                {
                    consume = false;
                }

                return consume;

            case 2:
                evt         = ((KeyInput) obj).event;
                st          = (TextFieldState) second;
                Navigator nav = (Navigator) first;

                InputDevice device = evt.getDevice();
                consume = false;

                // Physical D-pad key down: arrows move focus, center shows the keyboard
                if (device != null && (device.supportsSource(513)
                        && (!device.isVirtual() && (UiUtils.mapKeyAction(evt) == 2 && evt.getSource() != 257))))
                {
                    // The keys are tested in order, and a key that matches none of them leaves
                    // consume false.
                    if (KeyCodes.isKey(19, evt))
                    {
                        consume = nav.moveFocus(5);
                    }
                    else if (KeyCodes.isKey(20, evt))
                    {
                        consume = nav.moveFocus(6);
                    }
                    else if (KeyCodes.isKey(21, evt))
                    {
                        consume = nav.moveFocus(3);
                    }
                    else if (KeyCodes.isKey(22, evt))
                    {
                        consume = nav.moveFocus(4);
                    }
                    else if (KeyCodes.isKey(23, evt))
                    {
                        Handle keyboard = st.keyboard;

                        if (keyboard != null)
                        {
                            keyboard.show();
                        }
                        // The centre key is consumed even when no keyboard handle is present.
                        consume = true;
                    }
                }

                return consume;

            case 3:
                Throwable ex = (Throwable) obj;

                androidx.room.i_2 rc = (androidx.room.i_2) first;
                Object l                              = rc.b;
                Observer o                     = (Observer) second;

                synchronized (l)
                {
                   (( ArrayList)rc.c).remove(o);
                }
                // Unit.INSTANCE is returned because the callback has no result; removing an
                // observer that is not in the list leaves the list unchanged.
                return Unit.INSTANCE;

            default:
                // An index outside the list makes List.get throw IndexOutOfBoundsException.
                int idx = ((Number) obj).intValue();
                return ((Mapper) first).invoke(((List) second).get(idx));
        }
    }
}
