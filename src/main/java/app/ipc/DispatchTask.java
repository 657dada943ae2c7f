package app.ipc;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import e1.n_2;
import io.sentry.f2_2;
import o0.h_2;
import app.activityresult.b_2;
import app.activityresult.e_2;

import java.io.Serializable;

/**
 * The meaning of target and payload depends on kind, so a mismatched pair fails with
 * ClassCastException in run.
 */
public final class DispatchTask implements Runnable {
  public final int kind;
  public final Object target;
  public final int requestCode;
  public final Object payload;

  /**
   * requestCode comes before kind here, unlike the field order.
   */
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
        ClientInfo client = (ClientInfo) target;
        // Failures are logged rather than thrown, so a dying client cannot break the thread
        // running this task.
        try {
          client.callback.dispatchRequestPermissionResult(requestCode, (Bundle) payload);
        } catch (Throwable t) {
          ClientInfo.log.warn(
              t,
              "Retry dispatchRequestPermissionResult failed for client (uid=%d, pid=%d, package=%s)",
              client.uid,
              client.pid,
              client.packageName);
        }
        break;
      case 1:
        ((n_2) target).c0(requestCode, (CharSequence) payload);
        break;
      case 2:
        h_2 registry = (h_2) target;
        Serializable result = (Serializable) ((f2_2) payload).e;
        String key = (String) registry.a.get(requestCode);
        // An unknown request code drops the result without notice.
        if (key != null) {
          e_2 r = (e_2) registry.e.get(key);
          // With no callback attached, the result is stored in registry.f instead of being
          // delivered.
          if ((r != null ? r.a : null) == null) {
            registry.g_2.remove(key);
            registry.f.put(key, result);
          } else {
            b_2 callback = r.a;
            // Delivers only if the key was still in registry.d, so each entry there yields at most
            // one delivery.
            if (registry.d.remove(key)) {
              callback.b(result);
            }
          }
        }
        break;
      default:
        h_2 registry2 = (h_2) target;
        IntentSender.SendIntentException e = (IntentSender.SendIntentException) payload;
        // A send failure is reported as result code 0, with the exception carried as an extra.
        Intent fillInIntent =
            new Intent()
                .setAction(
                    "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(
                    "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
        registry2.a(requestCode, 0, fillInIntent);
        break;
    }
  }
}
