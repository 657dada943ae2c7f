package shizuku.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A process the privileged server started for a client (IShizukuService.newSession). */
public interface ShizukuSession extends IInterface {
  String DESCRIPTOR = "moe.shizuku.server.IRemoteProcess";
  int TRANSACTION_waitFor = IBinder.FIRST_CALL_TRANSACTION;
  int TRANSACTION_destroy = IBinder.FIRST_CALL_TRANSACTION + 1;

  int waitFor() throws RemoteException;

  void destroy() throws RemoteException;

  /** The session of the server's process, reached through its binder. */
  final class Proxy implements ShizukuSession {
    public IBinder remote;

    public static ShizukuSession asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof ShizukuSession) {
        return (ShizukuSession) local;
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
    public int waitFor() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(DESCRIPTOR);
        remote.transact(TRANSACTION_waitFor, data, reply, 0);
        reply.readException();
        return reply.readInt();
      } finally {
        data.recycle();
        reply.recycle();
      }
    }

    @Override
    public void destroy() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(DESCRIPTOR);
        remote.transact(TRANSACTION_destroy, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    }
  }
}
