// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package rikka.shizuku.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import shizuku.service.ShizukuSession;

/** The server's side of a process started for a client (IShizukuService.newSession). */
final class SessionBinder extends Binder implements ShizukuSession {
  private final Process process;

  SessionBinder(Process process) {
    this.process = process;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public int waitFor() {
    try {
      return process.waitFor();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return -1;
    }
  }

  @Override
  public void destroy() {
    process.destroy();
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
