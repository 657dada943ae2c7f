package shizuku.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** An application attached to the privileged server (transaction 18 of IShizukuService). */
public interface ShizukuApplication extends IInterface {
  /** The answer to the application's permission request requestCode. */
  void dispatchRequestPermissionResult(int requestCode, Bundle data) throws RemoteException;

  /** A log line about packageName. */
  void dispatchLog(String tag, String packageName, String text) throws RemoteException;
}
