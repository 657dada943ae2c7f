/*
 * Holds the view tag key under which the insets listener is stored.
 */
package app.insets;

public abstract class ViewTags {
    public static int tag_rikka_material_WindowInsetsHelper = 2131297044;
}
