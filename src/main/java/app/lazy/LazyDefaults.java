/*
 * Memberless singleton; LazyMeasure supplies INSTANCE when it fills in default arguments.
 */
package app.lazy;

public final class LazyDefaults {
    public static final LazyDefaults INSTANCE = new LazyDefaults();
}
