// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import shizuku.service.ShizukuApplication;

/** The server's side of an attached application: each call is a one-way transaction on its binder. */
public final class ShizukuApplicationProxy implements ShizukuApplication {
  static final String DESCRIPTOR = "moe.shizuku.server.IShizukuApplication";
  public static final int TRANSACTION_dispatchRequestPermissionResult = IBinder.FIRST_CALL_TRANSACTION + 1;
  public static final int TRANSACTION_dispatchLog = IBinder.FIRST_CALL_TRANSACTION + 2;

  private final IBinder remote;

  private ShizukuApplicationProxy(IBinder remote) {
    this.remote = remote;
  }

  public static ShizukuApplication asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof ShizukuApplication) {
      return (ShizukuApplication) local;
    }
    return new ShizukuApplicationProxy(binder);
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public void dispatchRequestPermissionResult(int requestCode, Bundle data) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(DESCRIPTOR);
      parcel.writeInt(requestCode);
      parcel.writeTypedObject(data, 0);
      remote.transact(TRANSACTION_dispatchRequestPermissionResult, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      parcel.recycle();
    }
  }

  @Override
  public void dispatchLog(String tag, String packageName, String text) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(DESCRIPTOR);
      parcel.writeString(tag);
      parcel.writeString(packageName);
      parcel.writeString(text);
      remote.transact(TRANSACTION_dispatchLog, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      parcel.recycle();
    }
  }
}
