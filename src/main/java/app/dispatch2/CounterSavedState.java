/*
 * Saved preference state that carries one int counter through a Parcel, written after the base
 * state.
 */
package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.TypedParcelCreator;
import androidx.preference.Preference.BaseSavedState;

public final class CounterSavedState extends BaseSavedState {
    public static final Parcelable.Creator<CounterSavedState> CREATOR = new TypedParcelCreator(6);
    public int counter;

    /**
     * Reads in the same order writeToParcel writes, base state first and then the counter, so the
     * two methods must stay in step.
     */
    public CounterSavedState(Parcel parcel) {
        super(parcel);
        this.counter = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.counter);
    }

    /**
     * Starts from an empty superstate; counter keeps its default of 0 until set.
     */
    public CounterSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }
}
