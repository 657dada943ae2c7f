// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.content.pm.PackageInfo;

import java.util.ArrayList;

/** Package information the server has looked up; a removed or replaced package is dropped. */
public final class PackageCache {
  public final ArrayList<PackageInfo> entries = new ArrayList<>();
}
