/*
 * Holds one static mutable list that all code shares through the class.
 */
package app.state;

import java.util.ArrayList;

public final class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();
    public static final ArrayList items = new ArrayList();
}
