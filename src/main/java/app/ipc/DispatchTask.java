/*
 * Runs one deferred action chosen by kind: either re-sending a permission result Bundle to a
 * client's callback, or reporting an IntentSender send failure to an ActivityResultRegistry. The
 * constructor takes requestCode first, and target and payload must have the types that the chosen
 * branch casts them to, or run throws ClassCastException.
 */
package app.ipc;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

import manager.ClientRecord;

public final class DispatchTask implements Runnable {
  /**
   * Zero selects the client-callback branch, and every other value selects the registry branch.
   */
  public final int kind;
  public final Object target;
  public final int requestCode;
  public final Object payload;

  public DispatchTask(int requestCode, int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.requestCode = requestCode;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // Retries delivering a permission result to the client.
        ClientRecord client = (ClientRecord) target;
        try {
          client.callback.dispatchRequestPermissionResult(requestCode, (Bundle) payload);
        } catch (Throwable t) {
          ClientRecord.log.warn(
              t,
              "Retry dispatchRequestPermissionResult failed for client (uid=%d, pid=%d, package=%s)",
              client.uid,
              client.pid,
              client.packageName);
        }
        break;
      default:
        ActivityResultRegistry registry2 = (ActivityResultRegistry) target;
        IntentSender.SendIntentException e = (IntentSender.SendIntentException) payload;
        Intent fillInIntent =
            new Intent()
                .setAction(
                    "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(
                    "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
        // Result code 0 equals Activity.RESULT_CANCELED, and the exception travels as an extra on
        // the fill-in intent.
        registry2.dispatchResult(requestCode, 0, fillInIntent);
        break;
    }
  }
}
