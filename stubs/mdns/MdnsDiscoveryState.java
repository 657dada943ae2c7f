// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package mdns;

import android.os.IBinder;

import process.RemoteProcessHolder;

/**
 * A minifier-conflated class; of its kinds the server calls kind 2 only: when the binder of the
 * client that started a process dies, the process is destroyed.
 */
public final class MdnsDiscoveryState implements IBinder.DeathRecipient {
  private final int kind;
  private final Object target;

  public MdnsDiscoveryState(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void binderDied() {
    RemoteProcessHolder holder = (RemoteProcessHolder) target;
    RemoteProcessHolder.LOGGER.info("destroy process because the owner is dead");
    holder.destroy();
  }
}
