package shizuku.bridge;

import android.os.IBinder;

/** The AutomationBridge of another process, reached through its binder. */
public final class AutomationBridgeProxy implements AutomationBridge {
  public IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
