/*
 * Abstract class with no members; d_2 callbacks receive it as their result.
 */
package com.topjohnwu.superuser;

public abstract class c {
}
