package runnables;

import androidx.preference.PreferenceFragmentCompat;

/** A posted task that acts on a target with a key. Kind 7 scrolls a settings list to the preference with that key. */
public final class KeyedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String key;

    public KeyedRunnable(int kind, Object target, String key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        // kind 7
        ((PreferenceFragmentCompat) target).scrollToPreference(key);
    }
}
