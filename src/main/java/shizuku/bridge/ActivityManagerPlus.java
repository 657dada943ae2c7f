package shizuku.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The server's activity manager extension, handed out through IShizukuService: the app list's
 * freezer. A frozen (hidden) package cannot run until it is unfrozen.
 */
public interface ActivityManagerPlus extends IInterface {
  String DESCRIPTOR = "af.shizuku.server.IActivityManagerPlus";
  int TRANSACTION_isHidden = IBinder.FIRST_CALL_TRANSACTION;
  int TRANSACTION_setHidden = IBinder.FIRST_CALL_TRANSACTION + 1;

  boolean isHidden(String packageName) throws RemoteException;

  /** Freezes (hidden true) or unfreezes the package; false when the package could not be changed. */
  boolean setHidden(String packageName, boolean hidden) throws RemoteException;

  /** The server's side: answers the two calls from the binder. */
  abstract class Stub extends Binder implements ActivityManagerPlus {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_isHidden || code == TRANSACTION_setHidden) {
        data.enforceInterface(DESCRIPTOR);
        String packageName = data.readString();
        boolean result = code == TRANSACTION_isHidden ? isHidden(packageName) : setHidden(packageName, data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
  }

  /** The server's freezer, reached through its binder. */
  final class Proxy implements ActivityManagerPlus {
    public IBinder remote;

    public static ActivityManagerPlus asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof ActivityManagerPlus) {
        return (ActivityManagerPlus) local;
      }
      Proxy proxy = new Proxy();
      proxy.remote = binder;
      return proxy;
    }

    @Override
    public IBinder asBinder() {
      return remote;
    }

    @Override
    public boolean isHidden(String packageName) throws RemoteException {
      return call(TRANSACTION_isHidden, packageName, null);
    }

    @Override
    public boolean setHidden(String packageName, boolean hidden) throws RemoteException {
      return call(TRANSACTION_setHidden, packageName, hidden);
    }

    private boolean call(int code, String packageName, Boolean hidden) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeString(packageName);
        if (hidden != null) {
          data.writeInt(hidden ? 1 : 0);
        }
        remote.transact(code, data, reply, 0);
        reply.readException();
        return reply.readInt() != 0;
      } finally {
        data.recycle();
        reply.recycle();
      }
    }
  }
}
