/*
 * Acts as one Parcelable creator for several types, chosen by creatorType. createFromParcel reads
 * that type's fields in a fixed order and builds the object, and newArray returns an array of the
 * same type. Both throw IllegalArgumentException for any other creatorType. The read order in each
 * case must match the order in which the type wrote itself.
 */
package app.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.DateValidatorPointForward;

import app.dispatch2.CounterSavedState;

import app.process.ProcessRecord;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int creatorType;

    public TypedParcelCreator(int type) {
        this.creatorType = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object object = null;
        switch (this.creatorType) {
            case 5: {
                return new ProcessRecord(parcel);
            }
            case 6: {
                return new CounterSavedState(parcel);
            }
            case 21: {
                // Reads a single long and passes it to the factory.
                return DateValidatorPointForward.from(parcel.readLong());
            }
            case 24: {
                // The result code comes first, followed by an int flag: non-zero means an Intent
                // follows, and zero leaves the intent null.
                int resultCode = parcel.readInt();
                if (parcel.readInt() != 0) {
                    object = Intent.CREATOR.createFromParcel(parcel);
                }
                return new app.activityresult.ActivityResult((Intent)object, resultCode);
            }
            case 25: {
                IntentSender intentSender = (IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader());
                // Java evaluates arguments left to right, so the reads happen in this order:
                // IntentSender, Intent, then the two ints as passed to the constructor.
                return new app.activityresult.IntentSenderRequest(intentSender, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
        }
        // The library creators merged into this class (every other creatorType) stand in left-out/.
        throw new IllegalArgumentException("creatorType " + this.creatorType);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.creatorType) {
            case 5: {
                return new ProcessRecord[size];
            }
            case 6: {
                return new CounterSavedState[size];
            }
            case 21: {
                return new DateValidatorPointForward[size];
            }
            case 24: {
                return new app.activityresult.ActivityResult[size];
            }
            case 25: {
                return new app.activityresult.IntentSenderRequest[size];
            }
        }
        throw new IllegalArgumentException("creatorType " + this.creatorType);
    }
}
