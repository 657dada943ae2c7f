/*
 * Abstract DatabaseCallback base that declares no members of its own.
 */
package androidx.room;

import sqlite.DatabaseCallback;

public abstract class u_2 implements DatabaseCallback {
}
