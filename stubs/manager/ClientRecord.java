// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.os.IBinder;

import client.ShizukuApplicationProxy;

import logging.Logger;

import shizuku.service.ShizukuApplication;

/** An application attached to the server. */
public final class ClientRecord {
  public static final Logger log = new Logger("ClientRecord");

  public final int uid;
  public final int pid;
  public final int apiVersion;
  public final IBinder binder;
  public final String packageName;
  /** The application's interface on its binder, null when it attached none. */
  public final ShizukuApplication callback;

  public ClientRecord(int uid, int pid, int apiVersion, IBinder binder, String packageName) {
    this.uid = uid;
    this.pid = pid;
    this.apiVersion = apiVersion;
    this.binder = binder;
    this.packageName = packageName;
    this.callback = ShizukuApplicationProxy.asInterface(binder);
  }
}
