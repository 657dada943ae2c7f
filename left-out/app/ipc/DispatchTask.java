// From src/main/java/app/ipc/DispatchTask.java: kinds 1 and 2, library code merged in by R8 that cannot compile outside its library. Kind 1 is androidx.biometric's BiometricFragment posting its error (e1.n_2.c0(code, message): BiometricFragment.sendErrorAndDismiss(int, CharSequence), package-private); kind 2 is the body of androidx.activity's ActivityResultRegistry.dispatchResult(int, Object), which reads the registry's private rcToKey/keyToCallback/launchedKeys/parsedPendingResults/pendingResults (o0.h_2 fields a/e/d/g_2/f). Kind 0 and the default stay.
import e1.n_2;
import io.sentry.f2_2;
import o0.h_2;
import app.activityresult.b_2;
import app.activityresult.e_2;

import java.io.Serializable;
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
