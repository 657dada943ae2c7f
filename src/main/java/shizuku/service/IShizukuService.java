/*
 * Declares the remote operations of the service: attaching clients and applications, permission
 * and feature checks, process-state tracking, shutdown, and getters for helper objects that other
 * binders expose. Methods that throw RemoteException can be called across processes, and
 * ShizukuServiceStub in this package implements the interface by decoding numbered transactions in
 * its onTransact. Several methods take a user id, so one service instance answers for more than
 * one Android user.
 */
package shizuku.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import shizuku.bridge.ActivityManagerPlus;
import shizuku.bridge.AutomationBridge;
import shizuku.bridge.CorePlus;
import bridge.FocusUtil;
import shizuku.bridge.IStorageProxy;
import bridge.Marker;

public interface IShizukuService extends IInterface {
  void registerAutomationBridge(AutomationBridge automationBridge) throws RemoteException;

  void attachApplication(IBinder app, Bundle args) throws RemoteException;

  void setFeatureEnabled(String feature, boolean enabled) throws RemoteException;

  int checkPermission(String permission) throws RemoteException;

  /**
   * Unlike most methods here, getCorePlus and newSession do not declare RemoteException, so
   * implementers cannot throw it and callers need not catch it.
   */
  CorePlus getCorePlus();

  ShizukuSession newSession(String[] cmd, String[] env, String dir);

  int getFlagsForUid(int uid, int mask) throws RemoteException;

  void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) throws RemoteException;

  /**
   * The list is raw-typed, but the stub sends it with writeStringList, so its elements must be
   * Strings or the cast there throws.
   */
  ArrayList getServiceNames() throws RemoteException;

  boolean isRunning() throws RemoteException;

  int exit() throws RemoteException;

  ActivityManagerPlus getActivityManagerPlus() throws RemoteException;

  void grantPermission(String packageName, String permission) throws RemoteException;

  void revokePermission(String packageName, String permission) throws RemoteException;

  void dispatchMessage(int user, int type, int what, Bundle data) throws RemoteException;

  boolean isAdbRoot() throws RemoteException;

  FocusUtil getFocusUtil() throws RemoteException;

  void stopSelf() throws RemoteException;

  Marker getMarker() throws RemoteException;

  int getProcessState(int user, int uid) throws RemoteException;

  void updateState(int user, int uid, int state) throws RemoteException;

  boolean isEnabled(String feature) throws RemoteException;

  IStorageProxy getStorageProxy() throws RemoteException;

  int getUid() throws RemoteException;

  String getProperty(String key) throws RemoteException;

  void stopUser(int userId) throws RemoteException;

  String getServerVersion() throws RemoteException;

  void clearCache(String key) throws RemoteException;
}
