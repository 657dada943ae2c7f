// Stand-in for the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer. It runs in the app's own process and keeps its state
// here: running or stopped, its uid, its version and the permissions granted to each package.
package rikka.shizuku.server;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.shizuku.api.ShizukuPermissions;

import parcel.Parcels;

import logging.Logger;

import manager.ClientRecord;
import manager.PackageCache;
import manager.UserServiceRecord;

import process.RemoteProcessHolder;

import shizuku.bridge.ActivityManagerPlus;
import shizuku.bridge.AutomationBridge;
import shizuku.bridge.CorePlus;
import bridge.FocusUtil;
import shizuku.bridge.IStorageProxy;
import bridge.Marker;
import shizuku.service.ShizukuApplication;
import shizuku.service.ShizukuServiceProxy;
import shizuku.service.ShizukuSession;

public class ShizukuService extends ShizukuServiceBase {
  private static final String TAG = "ShizukuServer";
  public static final Logger LOGGER = new Logger(TAG);
  /** getFlagsForUid: a package of the uid has been granted a permission. */
  public static final int FLAG_ALLOWED = 2;
  /** The permission an app is granted when the manager allows its request. */
  public static final String API_PERMISSION = "af.shizuku.plus.permission.API_V23";

  public final int uid;
  public final String version;
  public final String managerPackageName;
  public final PackageCache packageCache = new PackageCache();
  public final RestartHandler restartHandler = new RestartHandler(this);
  /** Bridges a device server may offer; the stand-in offers none. */
  public IInterface continuityBridge;
  public IInterface overlayManagerPlus;
  public IInterface networkGovernorPlus;

  private volatile boolean running = true;
  private final Map<String, Set<String>> grants = new HashMap<>();
  private final Map<String, Boolean> features = new HashMap<>();
  private final Map<Long, Integer> processStates = new HashMap<>();
  private final List<DeathRecipient> deathRecipients = new CopyOnWriteArrayList<>();
  private volatile AutomationBridge automationBridge;
  private final Binder corePlus = new Binder();
  /** Frozen packages: hidden from the system until unfrozen; only installed packages freeze. */
  private final Set<String> frozen = new HashSet<>();
  private final ActivityManagerPlus freezer = new ActivityManagerPlus.Stub() {
    @Override
    public boolean isHidden(String packageName) {
      synchronized (frozen) {
        return frozen.contains(packageName);
      }
    }

    @Override
    public boolean setHidden(String packageName, boolean hidden) {
      enforceCallingPermission("setHidden");
      try {
        systemContext().getPackageManager().getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
      synchronized (frozen) {
        if (hidden) frozen.add(packageName); else frozen.remove(packageName);
      }
      Log.i(TAG, (hidden ? "froze " : "unfroze ") + packageName);
      return true;
    }
  };

  public ShizukuService(int uid, String version, String managerPackageName) {
    this.uid = uid;
    this.version = version;
    this.managerPackageName = managerPackageName;
  }

  /** The context the server reads packages through. */
  public static Context systemContext() {
    return ActivityThread.currentApplication();
  }

  /** The manager app's ApplicationInfo, null when it is not installed. */
  public static ApplicationInfo getManagerApplicationInfo() {
    Context context = systemContext();
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /** Hands the server's binder to the manager app of the user, which then reaches the server through it. */
  public static boolean sendBinderToManager(ShizukuService service, String packageName, int userId) {
    if (userId != UserHandle.myUserId() || !packageName.equals(systemContext().getPackageName())) {
      return false;
    }
    ShizukuPermissions.onBinderReceived(service);
    return true;
  }

  private String[] packagesOf(int anUid) {
    String[] packages = systemContext().getPackageManager().getPackagesForUid(anUid);
    return packages != null ? packages : new String[0];
  }

  @Override
  public void enforceCallingPermission(String func) {
    int callingUid = Binder.getCallingUid();
    if (callingUid == uid || callingUid == android.os.Process.myUid()
        || (getFlagsForUid(callingUid, FLAG_ALLOWED) & FLAG_ALLOWED) != 0) {
      return;
    }
    throw new SecurityException("Permission Denial: " + func + " from uid " + callingUid);
  }

  public void enforceManagerPermission(String func) {
    int callingUid = Binder.getCallingUid();
    for (String pkg : packagesOf(callingUid)) {
      if (pkg.equals(managerPackageName)) return;
    }
    throw new SecurityException("Permission Denial: " + func + " from uid " + callingUid + " is not the manager");
  }

  public boolean isFeatureAvailable(String feature) {
    return isEnabled(feature);
  }

  private void die() {
    running = false;
    for (DeathRecipient recipient : deathRecipients) {
      deathRecipients.remove(recipient);
      recipient.binderDied();
    }
  }

  // The binder of a process that has exited is dead.
  @Override
  public boolean pingBinder() {
    return running;
  }

  @Override
  public boolean isBinderAlive() {
    return running;
  }

  @Override
  public void linkToDeath(DeathRecipient recipient, int flags) {
    deathRecipients.add(recipient);
  }

  @Override
  public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
    return deathRecipients.remove(recipient);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code == ShizukuServiceProxy.TRANSACTION_transactRemote) {
      data.enforceInterface("moe.shizuku.server.IShizukuService");
      IBinder target = data.readStrongBinder();
      int targetCode = data.readInt();
      int targetFlags = data.readInt();
      enforceCallingPermission("transactRemote");
      Parcel targetData = Parcel.obtain();
      long identity = Binder.clearCallingIdentity();
      try {
        targetData.appendFrom(data, data.dataPosition(), data.dataAvail());
        return target.transact(targetCode, targetData, reply, targetFlags);
      } finally {
        Binder.restoreCallingIdentity(identity);
        targetData.recycle();
      }
    }
    if (code == ShizukuServiceProxy.TRANSACTION_getFlagsForUid) {
      data.enforceInterface("moe.shizuku.server.IShizukuService");
      int anUid = data.readInt();
      int mask = data.readInt();
      int result = getFlagsForUid(anUid, mask);
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
    if (code == ShizukuServiceProxy.TRANSACTION_dispatchPermissionConfirmationResult) {
      data.enforceInterface("moe.shizuku.server.IShizukuService");
      int requestUid = data.readInt();
      int requestPid = data.readInt();
      int requestCode = data.readInt();
      Bundle args = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
      dispatchPermissionConfirmationResult(requestUid, requestPid, requestCode, args);
      reply.writeNoException();
      return true;
    }
    if (code == ShizukuServiceProxy.TRANSACTION_revokePermission) {
      data.enforceInterface("moe.shizuku.server.IShizukuService");
      String pkg = data.readString();
      String permission = data.readString();
      revokePermission(pkg, permission);
      reply.writeNoException();
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }

  @Override
  public void registerAutomationBridge(AutomationBridge bridge) {
    automationBridge = bridge;
  }

  @Override
  public void attachApplication(IBinder app, Bundle args) {
    String[] packages = packagesOf(Binder.getCallingUid());
    clientManager.add(new ClientRecord(Binder.getCallingUid(), Binder.getCallingPid(),
        ShizukuPermissions.majorVersion(version), app, packages.length > 0 ? packages[0] : null));
  }

  public void attachShizukuApplication(ShizukuApplication application, Bundle args) {
    attachApplication(application != null ? application.asBinder() : null, args);
  }

  @Override
  public synchronized void setFeatureEnabled(String feature, boolean enabled) {
    features.put(feature, enabled);
  }

  @Override
  public synchronized boolean isEnabled(String feature) {
    return Boolean.TRUE.equals(features.get(feature));
  }

  /** 0 when the server's own uid holds the permission: root holds all, others as the system says. */
  @Override
  public int checkPermission(String permission) {
    if (uid == 0) return PackageManager.PERMISSION_GRANTED;
    PackageManager pm = systemContext().getPackageManager();
    for (String pkg : packagesOf(uid)) {
      if (pm.checkPermission(permission, pkg) == PackageManager.PERMISSION_GRANTED) {
        return PackageManager.PERMISSION_GRANTED;
      }
    }
    return PackageManager.PERMISSION_DENIED;
  }

  @Override
  public synchronized void grantPermission(String packageName, String permission) {
    grants.computeIfAbsent(packageName, k -> new HashSet<>()).add(permission);
  }

  public synchronized void revokePermission(String packageName, String permission) {
    Set<String> granted = grants.get(packageName);
    if (granted != null) {
      granted.remove(permission);
    }
  }

  /**
   * The manager's answer to an app's permission request: when allowed, every package of the
   * requesting uid is granted API_PERMISSION. Grants live in this process only, so a one-time
   * grant and a lasting one both end when the server exits.
   */
  @Override
  public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
    enforceManagerPermission("dispatchPermissionConfirmationResult");
    if (data == null || !data.getBoolean("shizuku:request-permission-reply-allowed")) return;
    for (String pkg : packagesOf(requestUid)) {
      grantPermission(pkg, API_PERMISSION);
    }
  }

  @Override
  public synchronized int getFlagsForUid(int anUid, int mask) {
    int flags = 0;
    for (String pkg : packagesOf(anUid)) {
      Set<String> granted = grants.get(pkg);
      if (granted != null && !granted.isEmpty()) flags |= FLAG_ALLOWED;
    }
    return flags & mask;
  }

  @Override
  public ShizukuSession newSession(String[] cmd, String[] env, String dir) {
    enforceCallingPermission("newProcess");
    try {
      ClientRecord client = clientManager.findClient(Binder.getCallingUid(), Binder.getCallingPid());
      return new RemoteProcessHolder(Runtime.getRuntime().exec(cmd, env, dir != null ? new File(dir) : null),
          client != null ? client.binder : null);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public ArrayList getServiceNames() {
    synchronized (userServiceManager) {
      return new ArrayList<>(userServiceManager.records.keySet());
    }
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public int exit() {
    Log.i(TAG, "exit");
    die();
    return 0;
  }

  @Override
  public void stopSelf() {
    Log.i(TAG, "stopSelf");
    die();
  }

  /** The freezer, offered while the feature "activity_manager_plus" is on. */
  @Override
  public ActivityManagerPlus getActivityManagerPlus() {
    return isEnabled("activity_manager_plus") ? freezer : null;
  }

  /** Offered while the feature "core_plus" is on: the app then counts the server as a Plus one. */
  @Override
  public CorePlus getCorePlus() {
    return isEnabled("core_plus") ? () -> corePlus : null;
  }

  @Override
  public FocusUtil getFocusUtil() {
    return null;
  }

  @Override
  public Marker getMarker() {
    return null;
  }

  @Override
  public IStorageProxy getStorageProxy() {
    return null;
  }

  @Override
  public void dispatchMessage(int user, int type, int what, Bundle data) {
    Log.i(TAG, "message " + type + "/" + what + " for user " + user + ": " + data);
  }

  @Override
  public synchronized int getProcessState(int user, int anUid) {
    Integer state = processStates.get(((long) user << 32) | (anUid & 0xffffffffL));
    return state != null ? state : -1;
  }

  @Override
  public synchronized void updateState(int user, int anUid, int state) {
    processStates.put(((long) user << 32) | (anUid & 0xffffffffL), state);
  }

  @Override
  public boolean isAdbRoot() {
    return uid == 0 && "1".equals(SystemProperties.get("service.adb.root"));
  }

  @Override
  public int getUid() {
    return uid;
  }

  @Override
  public String getProperty(String key) {
    return SystemProperties.get(key);
  }

  @Override
  public void stopUser(int userId) {
    synchronized (userServiceManager) {
      for (UserServiceRecord record : new ArrayList<>(userServiceManager.records.values())) {
        if (record.userId == userId) userServiceManager.removeRecord(record);
      }
    }
  }

  @Override
  public String getServerVersion() {
    return version;
  }

  @Override
  public void clearCache(String key) {
    synchronized (packageCache) {
      packageCache.entries.removeIf(info -> key == null || key.equals(info.packageName));
    }
  }
}
