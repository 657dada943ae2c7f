package callbacks;

import android.content.DialogInterface;

import androidx.preference.TwoStatePreference;

/** Dialog button callbacks; kind 11 (a warning's Cancel) leaves the switch where it was before the change. */
public final class CallbackListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TwoStatePreference preference;
    public final Object value;

    public CallbackListener(int kind, TwoStatePreference preference, Object value) {
        this.kind = kind;
        this.preference = preference;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 11) throw new IllegalArgumentException("kind " + kind);
        preference.setChecked(!(Boolean) value);
    }
}
