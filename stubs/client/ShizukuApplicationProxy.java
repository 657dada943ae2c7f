// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package client;

import android.os.IBinder;
import android.os.IInterface;

import shizuku.service.ShizukuApplication;

public final class ShizukuApplicationProxy {
  private ShizukuApplicationProxy() {}

  public static ShizukuApplication asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("moe.shizuku.server.IShizukuApplication");
    if (local instanceof ShizukuApplication) {
      return (ShizukuApplication) local;
    }
    return () -> binder;
  }
}
