// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.Logger;

import rikka.shizuku.server.ShizukuService;

/** The user services of client apps, by "package:tag" (or "package:class"). */
public final class UserServiceManager {
  public static final Logger LOGGER = new Logger("UserServiceManager");

  public final Map<String, UserServiceRecord> records = new HashMap<>();
  public final Executor executor = Executors.newSingleThreadExecutor();

  /** The package of the caller's user; a package of another app id is refused. */
  public static PackageInfo requirePackageInfo(String packageName, int appId, int userId) {
    PackageInfo info;
    try {
      info = ShizukuService.systemContext().getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new SecurityException("unable to find package " + packageName + " in user " + userId);
    }
    if (info.applicationInfo == null || info.applicationInfo.uid % 100000 != appId) {
      throw new SecurityException("package " + packageName + " does not belong to app id " + appId);
    }
    return info;
  }

  /** The existing record when its version matches, otherwise a new one in its place. */
  public UserServiceRecord createRecord(UserServiceRecord existing, String key, int versionCode, boolean daemon,
      PackageInfo info, int userId) {
    if (existing != null) {
      if (existing.versionCode == versionCode) return existing;
      removeRecord(existing);
    }
    UserServiceRecord record = new UserServiceRecord(key, versionCode, daemon, userId);
    records.put(key, record);
    return record;
  }

  public void removeRecord(UserServiceRecord record) {
    records.remove(record.key);
    record.removed();
  }
}
