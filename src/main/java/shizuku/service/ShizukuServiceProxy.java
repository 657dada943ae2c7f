package shizuku.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import shizuku.bridge.ActivityManagerPlus;
import shizuku.bridge.AutomationBridge;
import shizuku.bridge.CorePlus;
import bridge.FocusUtil;
import shizuku.bridge.IStorageProxy;
import bridge.Marker;

/** The client side of IShizukuService: each call is a transaction on the server's binder, in the codes ShizukuServiceStub reads. */
public final class ShizukuServiceProxy implements IShizukuService {
  static final String DESCRIPTOR = "moe.shizuku.server.IShizukuService";
  /** The calls ShizukuServiceStub has no case for; the server answers them before the stub's table. */
  /** A transaction the server makes on a system service's binder with its own identity. */
  public static final int TRANSACTION_transactRemote = IBinder.FIRST_CALL_TRANSACTION;
  public static final int TRANSACTION_getFlagsForUid = 20;
  public static final int TRANSACTION_dispatchPermissionConfirmationResult = 21;
  public static final int TRANSACTION_revokePermission = 22;

  public IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  private Parcel call(int code, Parcel data, boolean oneway) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, oneway ? IBinder.FLAG_ONEWAY : 0);
      if (!oneway) {
        reply.readException();
      }
      return reply;
    } catch (RemoteException | RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }

  private static Parcel data() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(DESCRIPTOR);
    return data;
  }

  private void callVoid(int code, Parcel data) throws RemoteException {
    call(code, data, false).recycle();
  }

  private int callInt(int code, Parcel data) throws RemoteException {
    Parcel reply = call(code, data, false);
    try {
      return reply.readInt();
    } finally {
      reply.recycle();
    }
  }

  private String callString(int code, Parcel data) throws RemoteException {
    Parcel reply = call(code, data, false);
    try {
      return reply.readString();
    } finally {
      reply.recycle();
    }
  }

  private IBinder callBinder(int code, Parcel data) throws RemoteException {
    Parcel reply = call(code, data, false);
    try {
      return reply.readStrongBinder();
    } finally {
      reply.recycle();
    }
  }

  @Override
  public void registerAutomationBridge(AutomationBridge automationBridge) throws RemoteException {
    Parcel data = data();
    data.writeStrongBinder(automationBridge != null ? automationBridge.asBinder() : null);
    callVoid(122, data);
  }

  @Override
  public void attachApplication(IBinder app, Bundle args) throws RemoteException {
    Parcel data = data();
    data.writeStrongBinder(app);
    data.writeTypedObject(args, 0);
    callVoid(102, data);
  }

  @Override
  public void setFeatureEnabled(String feature, boolean enabled) throws RemoteException {
    Parcel data = data();
    data.writeString(feature);
    data.writeInt(enabled ? 1 : 0);
    callVoid(113, data);
  }

  @Override
  public int checkPermission(String permission) throws RemoteException {
    Parcel data = data();
    data.writeString(permission);
    return callInt(5, data);
  }

  @Override
  public CorePlus getCorePlus() {
    try {
      IBinder binder = callBinder(110, data());
      return binder == null ? null : () -> binder;
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public ShizukuSession newSession(String[] cmd, String[] env, String dir) {
    Parcel data = data();
    data.writeStringArray(cmd);
    data.writeStringArray(env);
    data.writeString(dir);
    try {
      return ShizukuSession.Proxy.asInterface(callBinder(8, data));
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public int getFlagsForUid(int uid, int mask) throws RemoteException {
    Parcel data = data();
    data.writeInt(uid);
    data.writeInt(mask);
    return callInt(TRANSACTION_getFlagsForUid, data);
  }

  @Override
  public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle bundle)
      throws RemoteException {
    Parcel data = data();
    data.writeInt(requestUid);
    data.writeInt(requestPid);
    data.writeInt(requestCode);
    data.writeTypedObject(bundle, 0);
    callVoid(TRANSACTION_dispatchPermissionConfirmationResult, data);
  }

  @Override
  public ArrayList getServiceNames() throws RemoteException {
    Parcel reply = call(119, data(), false);
    try {
      return reply.createStringArrayList();
    } finally {
      reply.recycle();
    }
  }

  @Override
  public boolean isRunning() throws RemoteException {
    return callInt(16, data()) != 0;
  }

  @Override
  public int exit() throws RemoteException {
    return callInt(3, data());
  }

  @Override
  public ActivityManagerPlus getActivityManagerPlus() throws RemoteException {
    return ActivityManagerPlus.Proxy.asInterface(callBinder(116, data()));
  }

  @Override
  public void grantPermission(String packageName, String permission) throws RemoteException {
    Parcel data = data();
    data.writeString(packageName);
    data.writeString(permission);
    callVoid(117, data);
  }

  @Override
  public void revokePermission(String packageName, String permission) throws RemoteException {
    Parcel data = data();
    data.writeString(packageName);
    data.writeString(permission);
    callVoid(TRANSACTION_revokePermission, data);
  }

  @Override
  public void dispatchMessage(int user, int type, int what, Bundle bundle) throws RemoteException {
    Parcel data = data();
    data.writeInt(user);
    data.writeInt(type);
    data.writeInt(what);
    data.writeTypedObject(bundle, 0);
    call(105, data, true).recycle();
  }

  @Override
  public boolean isAdbRoot() throws RemoteException {
    return callInt(17, data()) != 0;
  }

  @Override
  public FocusUtil getFocusUtil() throws RemoteException {
    IBinder binder = callBinder(111, data());
    return binder == null ? null : () -> binder;
  }

  @Override
  public void stopSelf() throws RemoteException {
    callVoid(101, data());
  }

  @Override
  public Marker getMarker() throws RemoteException {
    IBinder binder = callBinder(108, data());
    return binder == null ? null : () -> binder;
  }

  @Override
  public int getProcessState(int user, int uid) throws RemoteException {
    Parcel data = data();
    data.writeInt(user);
    data.writeInt(uid);
    return callInt(106, data);
  }

  @Override
  public void updateState(int user, int uid, int state) throws RemoteException {
    Parcel data = data();
    data.writeInt(user);
    data.writeInt(uid);
    data.writeInt(state);
    callVoid(107, data);
  }

  @Override
  public boolean isEnabled(String feature) throws RemoteException {
    Parcel data = data();
    data.writeString(feature);
    return callInt(121, data) != 0;
  }

  @Override
  public IStorageProxy getStorageProxy() throws RemoteException {
    IBinder binder = callBinder(109, data());
    return binder == null ? null : () -> binder;
  }

  @Override
  public int getUid() throws RemoteException {
    return callInt(4, data());
  }

  @Override
  public String getProperty(String key) throws RemoteException {
    Parcel data = data();
    data.writeString(key);
    return callString(120, data);
  }

  @Override
  public void stopUser(int userId) throws RemoteException {
    Parcel data = data();
    data.writeInt(userId);
    callVoid(15, data);
  }

  @Override
  public String getServerVersion() throws RemoteException {
    return callString(9, data());
  }

  @Override
  public void clearCache(String key) throws RemoteException {
    Parcel data = data();
    data.writeString(key);
    callVoid(118, data);
  }
}
