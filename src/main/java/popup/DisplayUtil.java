/*
 * Copies the display's full physical size, including areas used by system decorations, into the
 * caller's Point.
 */
package popup;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtil {
    public static void fillRealSize(Display display, Point realSize) {
        display.getRealSize(realSize);
    }
}
