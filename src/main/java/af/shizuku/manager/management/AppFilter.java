/*
 * Lists the four filter choices for the app list: all, granted, denied and hidden.
 */
package af.shizuku.manager.management;

public enum AppFilter {
    ALL, GRANTED, DENIED, HIDDEN
}
