package app.ipc;

import android.os.IBinder;

/** A {@link IBinder.DeathRecipient} that removes a client from its registry when its binder dies. */
public final class ClientDeathRecipient implements IBinder.DeathRecipient {
  public final ClientRegistry registry;
  public final ClientInfo client;

  public ClientDeathRecipient(ClientRegistry registry, ClientInfo client) {
    this.registry = registry;
    this.client = client;
  }

  @Override
  public final void binderDied() {
    ClientInfo client = this.client;
    // Called when the client's binder dies; removing the entry keeps the registry from holding a
    // dead client.
    registry.clients.remove(client);
  }
}
