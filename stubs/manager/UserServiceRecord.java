// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import shizuku.service.ShizukuServiceConnectionProxy;

/** A user service of a client app: its binder once started, and the connections waiting for it. */
public final class UserServiceRecord {
  private static int nextToken = 1;

  public final String key;
  public final int versionCode;
  public final boolean daemon;
  public final int userId;
  public final int token;
  public final RemoteCallbackList<ShizukuServiceConnectionProxy> callbacks = new RemoteCallbackList<>();
  public volatile IBinder binder;
  public volatile boolean starting;

  public UserServiceRecord(String key, int versionCode, boolean daemon, int userId) {
    this.key = key;
    this.versionCode = versionCode;
    this.daemon = daemon;
    this.userId = userId;
    synchronized (UserServiceRecord.class) {
      this.token = nextToken++;
    }
  }

  public void markStarting() {
    starting = true;
  }

  /** Hands the service's binder to every waiting connection. */
  public void broadcastBinderReceived() {
    int n = callbacks.beginBroadcast();
    try {
      for (int i = 0; i < n; i++) {
        try {
          notifyConnected(callbacks.getBroadcastItem(i), binder);
        } catch (Throwable e) {
          UserServiceManager.LOGGER.warn(e, "broadcastBinderReceived %s", key);
        }
      }
    } finally {
      callbacks.finishBroadcast();
    }
  }

  /** Tells a waiting connection that its service is connected, with the service's binder. */
  public static void notifyConnected(ShizukuServiceConnectionProxy connection, IBinder service) throws RemoteException {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("moe.shizuku.server.IShizukuServiceConnection");
      data.writeStrongBinder(service);
      connection.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  public void removed() {
    callbacks.kill();
    binder = null;
    starting = false;
  }
}
