package shizuku;

import android.os.RemoteException;

import shizuku.service.ShizukuSession;

/** A process started by the privileged server for this app, driven through its session binder. */
public final class RemoteProcess {
  private final ShizukuSession session;

  public RemoteProcess(ShizukuSession session) {
    this.session = session;
  }

  public int waitFor() {
    try {
      return session.waitFor();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  public void destroy() {
    try {
      session.destroy();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }
}
