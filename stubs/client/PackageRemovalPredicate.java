// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package client;

import android.content.pm.PackageInfo;

import java.util.function.Predicate;

/** Kind 1: the cached package whose name is packageName. */
public final class PackageRemovalPredicate implements Predicate<PackageInfo> {
  public final int kind;
  public final String packageName;

  public PackageRemovalPredicate(int kind, String packageName) {
    this.kind = kind;
    this.packageName = packageName;
  }

  @Override
  public boolean test(PackageInfo info) {
    return packageName.equals(info.packageName);
  }
}
