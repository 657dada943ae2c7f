// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package manager;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ipc.ClientDeathRecipient;

/** The applications attached to the server. */
public final class ClientManager {
  public final List<ClientRecord> clients = new ArrayList<>();

  public synchronized void add(ClientRecord record) {
    clients.removeIf(c -> c.uid == record.uid && c.pid == record.pid);
    clients.add(record);
    if (record.binder != null) {
      try {
        record.binder.linkToDeath(new ClientDeathRecipient(this, record), 0);
      } catch (RemoteException e) {
        // the client is already dead
        clients.remove(record);
      }
    }
  }

  public synchronized List<ClientRecord> findClients(int uid) {
    List<ClientRecord> found = new ArrayList<>();
    for (ClientRecord c : clients) {
      if (c.uid == uid) found.add(c);
    }
    return found;
  }

  public synchronized ClientRecord findClient(int uid, int pid) {
    for (ClientRecord c : clients) {
      if (c.uid == uid && c.pid == pid) return c;
    }
    return null;
  }
}
