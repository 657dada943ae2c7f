// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import java.util.ArrayList;
import java.util.List;

/** The applications attached to the server. */
public final class ClientManager {
  private final List<ClientRecord> clients = new ArrayList<>();

  public synchronized void add(ClientRecord record) {
    clients.removeIf(c -> c.uid == record.uid && c.pid == record.pid);
    clients.add(record);
  }

  public synchronized ClientRecord findClient(int uid, int pid) {
    for (ClientRecord c : clients) {
      if (c.uid == uid && c.pid == pid) return c;
    }
    return null;
  }
}
