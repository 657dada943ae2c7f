/*
 * Preference that lists labels and int values from XML attributes, shows a ChoiceState popup on
 * click with the current value's row selected, and stores the chosen value as an int. value and
 * valueSet hold the current state, and setIntValue is the one path that changes, persists and
 * announces it. A summary set as a format string gets the current entry's label substituted into
 * it.
 */
package af.shizuku.manager.settings;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ManagementCallbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.content.res.TypedArrayUtils;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import popup.ChoiceState;
import app.dispatch2.CounterSavedState;

/**
 * A {@link androidx.preference.Preference} implementation that shows a simple popup menu to
 * select one value for associated key. The value will be stored as an integer.
 */
@SuppressLint("RestrictedApi")
public class IntegerSimpleMenuPreference extends Preference {

    public final CharSequence[] entries;
    public final int[] entryValues;
    public String summaryFormat;
    public final ChoiceState popupMenu;
    public View itemView;
    public View anchorView;
    public int value;
    /**
     * Distinguishes "never set" from a value of 0, so the first setIntValue persists even when the
     * value equals the field's default.
     */
    public boolean valueSet;

    public IntegerSimpleMenuPreference(Context context) {
        this(context, null);
    }

    public IntegerSimpleMenuPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.simpleMenuPreferenceStyle);
    }

    public IntegerSimpleMenuPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Preference_SimpleMenuPreference);
    }

    public IntegerSimpleMenuPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.ListPreference, defStyleAttr, defStyleRes);

        // Entries from the app namespace win; the android: attribute is only a fallback.
        CharSequence[] entries = a.getTextArray(R.styleable.ListPreference_entries);
        if (entries == null) {
            entries = a.getTextArray(R.styleable.ListPreference_android_entries);
        }
        this.entries = entries;

        // The same app-then-android fallback applies to entry values, read as a resource id that
        // is 0 when neither is set.
        int entryValuesResId = a.getResourceId(R.styleable.ListPreference_entryValues,
            a.getResourceId(R.styleable.ListPreference_android_entryValues, 0));
        entryValues = a.getResources().getIntArray(entryValuesResId);

        a.recycle();

        // Retrieve the Preference summary attribute since we're taking
        // over handling it as a bound property.
        a = context.obtainStyledAttributes(attrs,
            R.styleable.Preference, defStyleAttr, defStyleRes);

        // The summary attribute is kept as a format string for getSummary instead of plain text.
        summaryFormat = TypedArrayUtils.getString(a,
            R.styleable.Preference_summary,
            R.styleable.Preference_android_summary);

        a.recycle();

        // More attributes.
        a = context.obtainStyledAttributes(attrs,
            R.styleable.SimpleMenuPreference, defStyleAttr, defStyleRes);

        int popupMenuStyleResId = a.getResourceId(R.styleable.SimpleMenuPreference_android_popupMenuStyle,
            R.style.Widget_Preference_SimpleMenuPreference_PopupMenu);
        int popupThemeResId = a.getResourceId(R.styleable.SimpleMenuPreference_android_popupTheme,
            R.style.ThemeOverlay_Preference_SimpleMenuPreference_PopupMenu);

        if (popupThemeResId != 0) {
            // The popup is built with the themed context, so it takes the popup theme.
            context = new ContextThemeWrapper(context, popupThemeResId);
        }
        popupMenu = new ChoiceState(
            context, attrs,
            R.styleable.SimpleMenuPreference_android_popupMenuStyle,
            popupMenuStyleResId);
        // Item clicks in the popup go to ManagementCallbacks, which is given this preference.
        popupMenu.onItemClickListener = new ManagementCallbacks(8, this);

        a.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // onClick reads these views, so it relies on the row having been bound first.
        itemView = holder.itemView;
        // The anchor is the android empty view, else the title, else the whole row.
        anchorView = itemView.findViewById(android.R.id.empty);
        if (anchorView == null)
            anchorView = itemView.findViewById(android.R.id.title);
        if (anchorView == null) {
            anchorView = itemView;
        }
    }

    @Override
    public final void onClick() {
        // With no entries there is nothing to show, so the click is ignored.
        if (entries == null || entries.length == 0) {
            return;
        }
        if (popupMenu == null) {
            return;
        }
        popupMenu.entries = entries;

        int entryPos = -1;
        int curValue = value;
        if (entryValues != null) {
            // Scanning from the end picks the last match; with values {1, 2, 2} and value 2 the
            // index is 2, and an absent value leaves -1, meaning no row selected.
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i] == curValue) {
                    entryPos = i;
                    break;
                }
            }
        }
        popupMenu.selectedIndex = entryPos;

        var parent = (View) itemView.getParent();
        // The anchor's x position within the row is passed as the third argument to show.
        int width = (int) anchorView.getX();
        popupMenu.show(itemView, parent, width);
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // Falls back to 1 if the default attribute can't be read as an int.
        return a.getInt(index, 1);
    }

    @Override
    public final void onSetInitialValue(Object value) {
        // A null default becomes 0; getPersistedInt returns the stored int if there is one, else
        // that default.
        setIntValue(getPersistedInt(value == null ? 0 : (Integer) value));
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its value from storage, so nothing extra is saved.
        if (isPersistent()) {
            // Don't save state if we are persistent
            return superState;
        }

        CounterSavedState myState = new CounterSavedState();
        // Only the current value is carried across recreation, in the counter field.
        myState.counter = value;
        return myState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // An exact class match is required; any other state goes to the superclass unchanged.
        if (!state.getClass().equals(CounterSavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        CounterSavedState myState = (CounterSavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // setIntValue also persists, which does nothing while the preference is not persistent.
        setIntValue(myState.counter);
    }

    @Override
    public final CharSequence getSummary() {
        int index = -1;
        int curValue = value;
        if (entryValues != null) {
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i] == curValue) {
                    index = i;
                    break;
                }
            }
        }
        // A value with no matching entry yields a null entry.
        CharSequence entry = index < 0 || entries == null ? null : entries[index];

        CharSequence summary = summaryFormat;
        if (summary == null) {
            return super.getSummary();
        } else {
            // Example: format "Using %s", entries {"Off", "On"}, values {0, 1}, value 1 gives
            // "Using On"; an unmatched value gives "Using ".
            return String.format(
                summaryFormat,
                entry == null ? "" : entry);
        }
    }

    @Override
    public final void setSummary(CharSequence summary) {
        super.setSummary(summary);
        // A new summary replaces the format, and null clears it so getSummary falls back to the
        // superclass text.
        if (summary == null && summaryFormat != null) {
            summaryFormat = null;
        } else if (summary != null && !summary.equals(summaryFormat)) {
            summaryFormat = summary.toString();
        }
    }

    public final void setIntValue(int value) {
        // Persisting happens on a change or on the first call, while listeners are notified only
        // on a real change; a new instance with value 0 given 0 persists 0 without notifying.
        boolean changed = this.value != value;
        if (changed || !valueSet) {
            this.value = value;
            valueSet = true;
            persistInt(value);
            if (changed) notifyChanged();
        }
    }
}
