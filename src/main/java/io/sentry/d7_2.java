/*
 * Plain holder of two flags, two optional Long values and an e_2 reference, all starting false or
 * null.
 */
package io.sentry;

public final class d7_2 extends androidx.room.i_2 {
  public boolean e;
  public boolean f;
  public Long g;
  public Long h;
  public io.sentry.android.core.e_2 i;

  public d7_2() {
    super(1, false);
    e = false;
    f = false;
    g = null;
    h = null;
    i = null;
  }
}
