/*
 * Interface whose b receives the stdin, stdout and stderr streams; a() does nothing by default.
 */
package com.topjohnwu.superuser;

import java.io.InputStream;
import java.io.OutputStream;

public interface e_2 {

    default void a() {}

    void b(OutputStream stdin, InputStream stdout, InputStream stderr);
}
