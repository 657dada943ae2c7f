/*
 * Holds one shared z_2, built once at class load from k(22).
 */
package ui.text.selection;

import app.adb.k;

import r2.z_2;

public abstract class HandleStyleDefaults {
    public static final z_2 styleLocal;

    static {
        k factory = new k(22);
        styleLocal = new z_2(factory);
    }
}
