/*
 * Callback interface whose single method receives a result of type c.
 */
package com.topjohnwu.superuser;

public interface d_2 {

    void onResult(c result);
}
