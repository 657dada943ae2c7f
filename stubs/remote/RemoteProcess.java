// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import shizuku.service.ShizukuSession;

/** The server's side of a process started for a client (IRemoteProcess): process.RemoteProcessHolder. */
public abstract class RemoteProcess extends Binder implements ShizukuSession {

  public abstract ParcelFileDescriptor getOutputDescriptor();

  public abstract ParcelFileDescriptor getInputDescriptor();

  public abstract ParcelFileDescriptor getErrorDescriptor();

  @Override
  public abstract int waitFor();

  public abstract int exitValue();

  @Override
  public abstract void destroy();

  public abstract boolean waitFor(String timeUnit, long timeout);

  public abstract boolean isAlive();

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_waitFor:
        data.enforceInterface(DESCRIPTOR);
        int result = waitFor();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      case TRANSACTION_destroy:
        data.enforceInterface(DESCRIPTOR);
        destroy();
        reply.writeNoException();
        return true;
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }
}
