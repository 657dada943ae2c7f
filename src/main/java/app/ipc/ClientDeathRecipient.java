package app.ipc;

import android.os.IBinder;

import manager.ClientManager;
import manager.ClientRecord;

/** A {@link IBinder.DeathRecipient} that removes a client from its registry when its binder dies. */
public final class ClientDeathRecipient implements IBinder.DeathRecipient {
  public final ClientManager registry;
  public final ClientRecord client;

  public ClientDeathRecipient(ClientManager registry, ClientRecord client) {
    this.registry = registry;
    this.client = client;
  }

  @Override
  public final void binderDied() {
    ClientRecord client = this.client;
    // Called when the client's binder dies; removing the entry keeps the registry from holding a
    // dead client.
    registry.clients.remove(client);
  }
}
