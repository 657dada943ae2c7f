/*
 * Ties one result key to a lifecycle. ON_START stores the contract and callback in the registry's
 * records map and hands over any result already held for the key. ON_STOP removes that record, and
 * ON_DESTROY releases the key in the registry. Held results come from two stores: already-parsed
 * values in pendingData, and raw ActivityResults in the pendingResults Bundle.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.contract.ActivityResultContract;
import app.ui.compat.UiUtils;

import androidx.activity.result.ActivityResultRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {

    public final ActivityResultCallback callback;

    public final ActivityResultContract contract;

    public final String key;

    public final ActivityResultRegistry registry;

    public ActivityResultLifecycleObserver(ActivityResultRegistry activityResultRegistry,
            String key, ActivityResultCallback callback,
            ActivityResultContract contract) {
        this.registry = activityResultRegistry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        Map records = activityResultRegistry.records;

        String str = this.key;
        if (Lifecycle.Event.ON_START == event) {
            Bundle bundle = activityResultRegistry.pendingResults;
            LinkedHashMap pendingData = activityResultRegistry.pendingData;
            records.put(str, new ActivityResultRecord(this.contract, this.callback));
            // containsKey is used instead of a null check, so a stored null value is still
            // delivered. The entry is removed before the callback runs, so it is handed over only
            // once.
            if (pendingData.containsKey(str)) {
                Object parsedValue = pendingData.get(str);
                pendingData.remove(str);
                this.callback.onResult(parsedValue);
            }
            ActivityResult pendingResult = (ActivityResult) UiUtils.getParcelableCompat(str, bundle);
            // The raw result is parsed with this observer's contract. If both stores hold an
            // entry, the callback runs twice in one ON_START, with the parsed value first.
            if (pendingResult != null) {
                bundle.remove(str);
                this.callback
                        .onResult(this.contract.parseResult(pendingResult.resultCode, pendingResult.data));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            records.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            activityResultRegistry.release(str);
        }
    }
}
