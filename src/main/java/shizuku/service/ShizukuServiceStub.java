/*
 * Receives Binder transactions for the service and decodes each one by its code. Arguments are
 * read from the request Parcel in a fixed order, the work is handed to the concrete service by
 * casting this to ShizukuServiceBase or ShizukuService, and results go into the reply after
 * writeNoException. Adding and removing user services is done inline, under the UserServiceManager
 * lock, using the calling uid and a key made from the package name. asInterface is the client-side
 * entry point: it returns either a local object or a proxy around a remote binder.
 */
package shizuku.service;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemProperties;

import manager.ClientRecord;
import manager.PackageCache;
import manager.UserServiceManager;
import manager.UserServiceRecord;
import manager.UserServiceStarter;

import logging.ErrorLog;

import parcel.Parcels;

import client.ShizukuApplicationProxy;
import client.PackageRemovalPredicate;

import rikka.shizuku.server.ShizukuService;
import rikka.shizuku.server.ShizukuServiceBase;

import shizuku.bridge.ActivityManagerPlus;
import shizuku.bridge.AutomationBridge;
import shizuku.bridge.AutomationBridgeProxy;
import shizuku.bridge.CorePlus;
import bridge.FocusUtil;
import shizuku.bridge.IStorageProxy;
import bridge.Marker;

import power.PowerSaveHelper;

import java.util.ArrayList;

/**
 * Abstract: onTransact casts this to ShizukuServiceBase and ShizukuService, so the runtime object
 * must be both, or a ClassCastException is thrown.
 */
public abstract class ShizukuServiceStub extends Binder implements IShizukuService {
  /**
   * Returns null for a null binder. It returns the binder's own local object when that object
   * lives in this process and implements IShizukuService; otherwise it returns a new
   * ShizukuServiceProxy whose remote field is the binder.
   */
  public static IShizukuService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A same-process binder answers this query with its owner object, so calls on it skip
    // parceling.
    IInterface local = binder.queryLocalInterface("moe.shizuku.server.IShizukuService");
    if (local != null && local instanceof IShizukuService) {
      return (IShizukuService) local;
    }
    ShizukuServiceProxy proxy = new ShizukuServiceProxy();
    proxy.remote = binder;
    return proxy;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Only application call codes carry the interface token, so INTERFACE_TRANSACTION and other
    // system codes skip the check. enforceInterface throws SecurityException when the token
    // differs from this descriptor.
    if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
      data.enforceInterface("moe.shizuku.server.IShizukuService");
    }
    switch (code) {
      // Lets a caller read the descriptor to confirm which interface this binder implements.
      case INTERFACE_TRANSACTION: {
        reply.writeString("moe.shizuku.server.IShizukuService");
        return true;
      }
      case 3: {
        ((ShizukuServiceBase) this).exit();
        reply.writeNoException();
        reply.writeInt(13);
        return true;
      }
      case 4: {
        int _result = ((ShizukuServiceBase) this).getUid();
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      }
      case 5: {
        String permission = data.readString();
        int _result = ((ShizukuServiceBase) this).checkPermission(permission);
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      }
      // Reads the command, the environment and the working directory in the order newSession takes
      // them; the session goes back as a binder, and a null session is written as a null binder.
      case 8: {
        String[] _arg0;
        _arg0 = data.createStringArray();
        String[] _arg1;
        _arg1 = data.createStringArray();
        String _arg2;
        _arg2 = data.readString();
        ShizukuSession _result = ((ShizukuService) this).newSession(_arg0, _arg1, _arg2);
        reply.writeNoException();
        reply.writeStrongInterface(_result);
        return true;
      }
      case 9: {
        String _result = ((ShizukuServiceBase) this).getServerVersion();
        reply.writeNoException();
        reply.writeString(_result);
        return true;
      }
      case 10: {
        String key = data.readString();
        String defaultValue = data.readString();
        ((ShizukuServiceBase) this).enforceCallingPermission("getSystemProperty");
        String _result;
        // Any Throwable from the lookup is logged and sent back in the reply, so the client's call
        // raises it; Errors and other non-Exception throwables are wrapped in RuntimeException
        // first.
        try {
          _result = SystemProperties.get(key, defaultValue);
        } catch (Throwable e) {
          ErrorLog.log(e.getMessage());
          reply.writeException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
          return true;
        }
        reply.writeNoException();
        reply.writeString(_result);
        return true;
      }
      case 11: {
        String key = data.readString();
        String value = data.readString();
        ((ShizukuServiceBase) this).enforceCallingPermission("setSystemProperty");
        // Failures are handled as in the getter: the reply carries the exception, and true is
        // still returned because the transaction itself was handled.
        try {
          SystemProperties.set(key, value);
        } catch (Throwable e) {
          ErrorLog.log(e.getMessage());
          reply.writeException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
          return true;
        }
        reply.writeNoException();
        return true;
      }
      // Adds a user service for the calling app, or attaches to one that exists; the reply is a
      // single int status.
      case 12: {
        // A null binder leaves connection null. Otherwise a same-process connection object is
        // reused and a remote binder is wrapped in a new proxy.
        IBinder binder = data.readStrongBinder();
        ShizukuServiceConnectionProxy connection = null;
        if (binder != null) {
          IInterface local = binder.queryLocalInterface("moe.shizuku.server.IShizukuServiceConnection");
          if (local != null && local instanceof ShizukuServiceConnectionProxy) {
            connection = (ShizukuServiceConnectionProxy) local;
          } else {
            connection = new ShizukuServiceConnectionProxy();
            connection.binder = binder;
          }
        }
        Bundle args = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
        ShizukuServiceBase base = (ShizukuServiceBase) this;
        base.enforceCallingPermission("addUserService");
        int callingUid = Binder.getCallingUid();
        int callingPid = Binder.getCallingPid();
        // apiVersion selects the reply codes in the no-create branch; a caller with no
        // ClientRecord is treated as API 13.
        ClientRecord client = base.clientManager.findClient(callingUid, callingPid);
        int apiVersion;
        if (client == null) {
          apiVersion = 13;
        } else {
          apiVersion = client.apiVersion;
        }
        UserServiceManager manager = base.userServiceManager;
        int uid = Binder.getCallingUid();
        // Android uids encode userId * 100000 + appId: uid 1010123 gives appId 10123 and userId
        // 10.
        int appId = uid % 100000;
        int userId = uid / 100000;
        ComponentName component = (ComponentName) args.getParcelable("shizuku:user-service-arg-component");
        String packageName = component.getPackageName();
        // The package named by the component is looked up for the caller's own appId and userId
        // before any record is touched.
        PackageInfo info = UserServiceManager.requirePackageInfo(packageName, appId, userId);
        String className = component.getClassName();
        String sourceDir = info.applicationInfo.sourceDir;
        // Missing options fall back to defaults: version code 1, not debuggable, creation allowed,
        // daemon, and no forced 32-bit app process.
        int versionCode = args.getInt("shizuku:user-service-arg-version-code", 1);
        String tag = args.getString("shizuku:user-service-arg-tag");
        String processName = args.getString("shizuku:user-service-arg-process-name");
        boolean debuggable = args.getBoolean("shizuku:user-service-arg-debuggable", false);
        boolean noCreate = args.getBoolean("shizuku:user-service-arg-no-create", false);
        boolean daemon = args.getBoolean("shizuku:user-service-arg-daemon", true);
        boolean use32Bit = args.getBoolean("shizuku:user-service-arg-use-32-bit-app-process", false);
        // Records are keyed by the package plus the tag, or the class name when no tag is given;
        // for example, package com.example.app with tag worker gives com.example.app:worker.
        String key = new StringBuilder().append(packageName).append(":")
            .append(tag == null ? className : tag).toString();
        int _result;
        // Lookup, creation, callback registration and the starting check all run under the manager
        // lock. Two concurrent add calls for one key through this method therefore cannot both
        // queue a starter.
        synchronized (manager) {
          UserServiceRecord record = (UserServiceRecord) manager.records.get(key);
          // noCreate only attaches to an existing record; this branch never creates or starts one.
          if (noCreate) {
            IBinder serviceBinder = null;
            if (record != null) {
              // The connection is registered before the liveness check, so registration holds even
              // when the binder turns out to be null or dead.
              record.callbacks.register(connection);
              serviceBinder = record.binder;
            }
            // pingBinder confirms the service process still answers before its binder is
            // broadcast.
            if (serviceBinder != null && serviceBinder.pingBinder()) {
              try {
                // A failure to whitelist is only logged as a warning; the broadcast below still
                // happens.
                PowerSaveHelper.addToTempWhitelist(userId, packageName);
              } catch (Throwable e) {
                UserServiceManager.LOGGER.warn(e,
                    "Failed to add %s to power save temp whitelist before broadcastBinderReceived",
                    packageName);
              }
              // Example: an API 12 caller gets 0 here and gets 1 when nothing is running; an API
              // 13 caller gets the record's token or -1.
              record.broadcastBinderReceived();
              // Clients on API 13 and newer get the record's token
              _result = apiVersion >= 13 ? record.token : 0;
            } else {
              // Not running and creation was not requested
              _result = apiVersion >= 13 ? -1 : 1;
            }
          } else {
            // createRecord receives the existing record, which may be null, together with the key,
            // version code, daemon flag, package info and user. Only the record it returns is used
            // from here on.
            UserServiceRecord created = manager.createRecord(record, key, versionCode, daemon, info, userId);
            created.callbacks.register(connection);
            IBinder serviceBinder = created.binder;
            // A live binder is delivered at once, after the same whitelist attempt as in the
            // no-create branch.
            if (serviceBinder != null && serviceBinder.pingBinder()) {
              try {
                PowerSaveHelper.addToTempWhitelist(userId, packageName);
              } catch (Throwable e) {
                UserServiceManager.LOGGER.warn(e,
                    "Failed to add %s to power save temp whitelist before broadcastBinderReceived",
                    packageName);
              }
              created.broadcastBinderReceived();
            } else if (!created.starting) {
              created.markStarting();
              // Starting is handed to the manager's executor together with the key, the package,
              // class and process names, the calling uid, and the 32-bit and debuggable flags.
              manager.executor.execute(new UserServiceStarter(manager, created, key, packageName, className,
                  processName, uid, use32Bit, debuggable));
            }
            // This branch replies 0 in every case: a binder was delivered, a start was queued, or
            // a start was already pending.
            _result = 0;
          }
        }
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      }
      // Removes a user service or detaches one connection from it, using the same package lookup
      // and key rule as the add path.
      case 13: {
        IBinder binder = data.readStrongBinder();
        ShizukuServiceConnectionProxy connection = null;
        if (binder != null) {
          IInterface local = binder.queryLocalInterface("moe.shizuku.server.IShizukuServiceConnection");
          if (local != null && local instanceof ShizukuServiceConnectionProxy) {
            connection = (ShizukuServiceConnectionProxy) local;
          } else {
            connection = new ShizukuServiceConnectionProxy();
            connection.binder = binder;
          }
        }
        Bundle args = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
        ShizukuServiceBase base = (ShizukuServiceBase) this;
        base.enforceCallingPermission("removeUserService");
        UserServiceManager manager = base.userServiceManager;
        ComponentName component = (ComponentName) args.getParcelable("shizuku:user-service-arg-component");
        int callingUid = Binder.getCallingUid();
        int appId = callingUid % 100000;
        int userId = callingUid / 100000;
        String packageName = component.getPackageName();
        UserServiceManager.requirePackageInfo(packageName, appId, userId);
        String className = component.getClassName();
        String tag = args.getString("shizuku:user-service-arg-tag");
        String key = new StringBuilder().append(packageName).append(":")
            .append(tag != null ? tag : className).toString();
        // When the remove flag is absent it defaults to true, and the whole record goes through
        // removeRecord; when it is false, only this connection is unregistered and the record
        // stays.
        boolean remove = args.containsKey("shizuku:user-service-remove")
            ? args.getBoolean("shizuku:user-service-remove") : true;
        // The reply is 1 when no record exists for the key, and 0 otherwise.
        int _result = 0;
        synchronized (manager) {
          UserServiceRecord record = (UserServiceRecord) manager.records.get(key);
          if (record == null) {
            _result = 1;
          } else if (remove) {
            manager.removeRecord(record);
          } else {
            record.callbacks.unregister(connection);
          }
        }
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      }
      case 15: {
        int userId = data.readInt();
        ((ShizukuServiceBase) this).stopUser(userId);
        reply.writeNoException();
        return true;
      }
      case 16: {
        boolean _result = ((ShizukuServiceBase) this).isRunning();
        reply.writeNoException();
        // Booleans are sent as ints, 1 for true and 0 for false.
        reply.writeInt(_result ? 1 : 0);
        return true;
      }
      case 17: {
        boolean adbRoot = ((ShizukuServiceBase) this).isAdbRoot();
        reply.writeNoException();
        reply.writeInt(adbRoot ? 1 : 0);
        return true;
      }
      case 18: {
        // The application binder is converted by ShizukuApplicationProxy.asInterface before the
        // service attaches it along with the optional Bundle.
        ShizukuApplication application = ShizukuApplicationProxy.asInterface(data.readStrongBinder());
        Bundle args = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
        ((ShizukuService) this).attachShizukuApplication(application, args);
        reply.writeNoException();
        return true;
      }
      case 101: {
        ((ShizukuService) this).stopSelf();
        reply.writeNoException();
        return true;
      }
      case 102: {
        IBinder app = data.readStrongBinder();
        Bundle args = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
        ((ShizukuService) this).attachApplication(app, args);
        reply.writeNoException();
        return true;
      }
      // Drops cached package data when a package is removed or replaced; other actions leave the
      // cache alone.
      case 103: {
        Intent intent = (Intent) Parcels.readTypedObject(data, Intent.CREATOR);
        ShizukuService service = (ShizukuService) this;
        service.enforceManagerPermission("dispatchPackageChanged");
        String action = intent.getAction();
        if ("android.intent.action.PACKAGE_REMOVED".equals(action)
            || "android.intent.action.PACKAGE_REPLACED".equals(action)) {
          Uri uri = intent.getData();
          if (uri != null) {
            // For a data URI such as package:com.example.app, the scheme-specific part is
            // com.example.app.
            String packageName = uri.getSchemeSpecificPart();
            if (packageName != null) {
              PackageCache cache = service.packageCache;
              // Filtering holds the cache's monitor, so it does not interleave with other code
              // that locks the same cache.
              synchronized (cache) {
                // removeIf drops every entry that the PackageRemovalPredicate built from 1 and
                // this package name accepts.
                cache.entries.removeIf(new PackageRemovalPredicate(1, packageName));
              }
              return true;
            }
          }
        }
        return true;
      }
      case 104: {
        int userId = data.readInt();
        ((ShizukuService) this).restartHandler.restart(userId);
        reply.writeNoException();
        // The reply is 0 whenever restart returns normally.
        reply.writeInt(0);
        return true;
      }
      case 105: {
        // Three ints and a Bundle are read in this order and forwarded unchanged to
        // dispatchMessage.
        int what = data.readInt();
        int arg1 = data.readInt();
        int arg2 = data.readInt();
        Bundle obj = (Bundle) Parcels.readTypedObject(data, Bundle.CREATOR);
        ((ShizukuService) this).dispatchMessage(what, arg1, arg2, obj);
        return true;
      }
      case 106: {
        // The two ints are passed in the order getProcessState declares them: user, then uid.
        int what = data.readInt();
        int arg1 = data.readInt();
        int state = ((ShizukuService) this).getProcessState(what, arg1);
        reply.writeNoException();
        reply.writeInt(state);
        return true;
      }
      case 107: {
        // The three ints are forwarded as user, uid and state, the order updateState declares.
        int what = data.readInt();
        int arg1 = data.readInt();
        int arg2 = data.readInt();
        ((ShizukuService) this).updateState(what, arg1, arg2);
        reply.writeNoException();
        return true;
      }
      // Helper objects are returned as strong binders, so the client receives a handle to the live
      // object; a null result is written as a null binder.
      case 108: {
        Marker marker = ((ShizukuService) this).getMarker();
        reply.writeNoException();
        reply.writeStrongInterface(marker);
        return true;
      }
      case 109: {
        IStorageProxy storageProxy = ((ShizukuService) this).getStorageProxy();
        reply.writeNoException();
        reply.writeStrongInterface(storageProxy);
        return true;
      }
      case 110: {
        CorePlus corePlus = ((ShizukuService) this).getCorePlus();
        reply.writeNoException();
        reply.writeStrongInterface(corePlus);
        return true;
      }
      case 111: {
        FocusUtil util = ((ShizukuService) this).getFocusUtil();
        reply.writeNoException();
        reply.writeStrongInterface(util);
        return true;
      }
      case 112: {
        ShizukuService service = (ShizukuService) this;
        service.enforceCallingPermission("getContinuityBridge");
        // The continuity bridge is handed out only while its feature is available; otherwise the
        // caller receives a null binder even after passing the permission check.
        IInterface _result = service.isFeatureAvailable("continuity_bridge") ? service.continuityBridge : null;
        reply.writeNoException();
        reply.writeStrongInterface(_result);
        return true;
      }
      case 113: {
        String feature = data.readString();
        // The flag is sent as an int, and any nonzero value means enabled.
        boolean enabled = data.readInt() != 0;
        ((ShizukuService) this).setFeatureEnabled(feature, enabled);
        reply.writeNoException();
        return true;
      }
      case 114: {
        ShizukuService service = (ShizukuService) this;
        service.enforceCallingPermission("getOverlayManagerPlus");
        // Uses the same gating as the continuity bridge, under the overlay_manager_plus feature
        // name.
        IInterface _result = service.isFeatureAvailable("overlay_manager_plus") ? service.overlayManagerPlus : null;
        reply.writeNoException();
        reply.writeStrongInterface(_result);
        return true;
      }
      case 115: {
        ShizukuService service = (ShizukuService) this;
        service.enforceCallingPermission("getNetworkGovernorPlus");
        // Uses the same gating again, under network_governor_plus.
        IInterface _result = service.isFeatureAvailable("network_governor_plus") ? service.networkGovernorPlus
            : null;
        reply.writeNoException();
        reply.writeStrongInterface(_result);
        return true;
      }
      case 116: {
        ActivityManagerPlus _result = ((ShizukuService) this).getActivityManagerPlus();
        reply.writeNoException();
        reply.writeStrongInterface(_result);
        return true;
      }
      case 117: {
        String pkg = data.readString();
        String permission = data.readString();
        ((ShizukuService) this).grantPermission(pkg, permission);
        reply.writeNoException();
        return true;
      }
      case 118: {
        String tag = data.readString();
        ((ShizukuService) this).clearCache(tag);
        reply.writeNoException();
        return true;
      }
      case 119: {
        ArrayList _result = ((ShizukuService) this).getServiceNames();
        reply.writeNoException();
        // writeStringList casts each element to String, so a non-String entry in the raw list
        // throws there.
        reply.writeStringList(_result);
        return true;
      }
      case 120: {
        String tag = data.readString();
        String _result = ((ShizukuService) this).getProperty(tag);
        reply.writeNoException();
        reply.writeString(_result);
        return true;
      }
      case 121: {
        String tag = data.readString();
        boolean enabled = ((ShizukuService) this).isEnabled(tag);
        reply.writeNoException();
        reply.writeInt(enabled ? 1 : 0);
        return true;
      }
      case 122: {
        // Registers an automation bridge under its own descriptor. A same-process AutomationBridge
        // is used directly, a remote binder is wrapped in AutomationBridgeProxy, and a null binder
        // registers null.
        IBinder binder = data.readStrongBinder();
        AutomationBridge bridge = null;
        if (binder != null) {
          IInterface local = binder.queryLocalInterface("af.shizuku.server.IAIAutomationBridge");
          if (local != null && local instanceof AutomationBridge) {
            bridge = (AutomationBridge) local;
          } else {
            AutomationBridgeProxy proxy = new AutomationBridgeProxy();
            bridge = proxy;
            proxy.remote = binder;
          }
        }
        ((ShizukuService) this).registerAutomationBridge(bridge);
        reply.writeNoException();
        return true;
      }
      default: {
        // Codes not handled above go to Binder's default handling, which answers system
        // transactions and returns false for unknown codes.
        return super.onTransact(code, data, reply, flags);
      }
    }
  }
}
