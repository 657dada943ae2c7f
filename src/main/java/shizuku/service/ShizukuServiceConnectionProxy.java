/*
 * Wraps a client's connection binder as an IInterface; asBinder returns it unchanged.
 */
package shizuku.service;

import android.os.IBinder;
import android.os.IInterface;

public final class ShizukuServiceConnectionProxy implements IInterface {
  public IBinder binder;

  @Override
  public IBinder asBinder() {
    return binder;
  }
}
