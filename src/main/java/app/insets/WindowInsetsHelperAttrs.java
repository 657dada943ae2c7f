/*
 * Styleable attribute array for the insets helper, with the index of each attribute within it.
 */
package app.insets;

import af.shizuku.manager.R;

public abstract class WindowInsetsHelperAttrs {
    public static int WindowInsetsHelper_consumeSystemWindowsInsets = 0;
    /**
     * Each index constant must equal its attribute's position here, since TypedArray reads values
     * by position.
     */
    public static int[] WindowInsetsHelper = {R.attr.consumeSystemWindowsInsets, R.attr.edgeToEdge, R.attr.fitsSystemWindowsInsets, R.attr.layout_fitsSystemWindowsInsets};
    public static int WindowInsetsHelper_edgeToEdge = 1;
    public static int WindowInsetsHelper_fitsSystemWindowsInsets = 2;
    public static int WindowInsetsHelper_layout_fitsSystemWindowsInsets = 3;
}
