/*
 * Starts an activity-result request for one registered key. launch looks up the key's request code
 * in the registry's codes map, records the key in launchedKeys and passes the code, contract and
 * caller input to the registry's launch. The key must already have a code, or launch throws
 * IllegalStateException. unregister hands the key to the registry's release, which
 * ActivityResultLifecycleObserver also calls on ON_DESTROY.
 */
package app.activityresult;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {

    /**
     * Chooses the switch branch in launch; both branches run the same lookup-and-launch steps
     * against the same fields.
     */
    public final int kind;
    public final ActivityResultContract contract;

    public final String key;

    public final ActivityResultRegistry registry;

    public ActivityResultLauncherImpl(ActivityResultRegistry activityResultRegistry, String str,
            ActivityResultContract contract, int kind) {
        this.kind = kind;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = contract;
    }

    @Override
    public void launch(Object activityResultContract) {
        switch (kind) {
            case 0 -> {
                ActivityResultRegistry activityResultRegistry = this.registry;
                ArrayList launchedKeys = activityResultRegistry.launchedKeys;
                LinkedHashMap codes = activityResultRegistry.codes;

                String str = this.key;
                Object requestCode = codes.get(str);
                ActivityResultContract activityResultContract2 = this.contract;

                // A null lookup means codes holds no entry for this key, so no request code exists
                // to launch with and the method throws.
                if (requestCode != null) {
                    int intValue = ((Number) requestCode).intValue();
                    // The key goes into launchedKeys before the registry launches and is removed
                    // if that launch throws, so the list keeps the key only for launches that did
                    // not fail. The exception is rethrown unchanged. ArrayList.remove drops a
                    // single occurrence, so each successful call leaves its own entry.
                    launchedKeys.add(str);
                    try {
                        activityResultRegistry.launch(intValue, activityResultContract2,
                                activityResultContract);
                    } catch (Exception e) {
                        launchedKeys.remove(str);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + activityResultContract2 + " and input " + activityResultContract
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
            }
            default -> {
                ActivityResultRegistry activityResultRegistry2 = this.registry;
                ArrayList launchedKeys2 = activityResultRegistry2.launchedKeys;
                LinkedHashMap codes2 = activityResultRegistry2.codes;

                String str2 = this.key;
                Object requestCode2 = codes2.get(str2);
                ActivityResultContract activityResultContract3 = this.contract;

                if (requestCode2 != null) {
                    int intValue2 = ((Number) requestCode2).intValue();
                    launchedKeys2.add(str2);
                    try {
                        activityResultRegistry2.launch(intValue2, activityResultContract3,
                                activityResultContract);
                    } catch (Exception e2) {
                        launchedKeys2.remove(str2);
                        throw e2;
                    }
                } else {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + activityResultContract3 + " and input " + activityResultContract
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
            }
        }
    }

    /**
     * Passes this launcher's key to the registry's release; the launcher keeps its fields
     * afterwards.
     */
    public void unregister() {
        this.registry.release(this.key);
    }
}
