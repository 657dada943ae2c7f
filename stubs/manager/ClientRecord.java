// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.os.IBinder;

/** An application attached to the server. */
public final class ClientRecord {
  public final int uid;
  public final int pid;
  public final int apiVersion;
  public final IBinder binder;

  public ClientRecord(int uid, int pid, int apiVersion, IBinder binder) {
    this.uid = uid;
    this.pid = pid;
    this.apiVersion = apiVersion;
    this.binder = binder;
  }
}
