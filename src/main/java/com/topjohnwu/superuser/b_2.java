/*
 * Unchecked exception that carries a message and, optionally, the Throwable that caused it.
 */
package com.topjohnwu.superuser;

public final class b_2 extends RuntimeException {

    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable throwable) {
        super(message, throwable);
    }
}
