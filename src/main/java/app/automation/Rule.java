/*
 * Contract for automation rules: dispatch calls execute only after matches returns true.
 */
package app.automation;

import util.ByteUtils;

public interface Rule {
    void execute();

    String getName();

    boolean matches(ByteUtils event);
}
