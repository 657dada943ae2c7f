/*
 * Holds one SecureRandom instance that every caller in the process shares.
 */
package app.shizuku.support;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
