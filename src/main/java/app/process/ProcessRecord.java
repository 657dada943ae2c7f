/*
 * Parcelable value that holds a uid, a context string and flags, and compares records on all three
 * fields.
 */
package app.process;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

import java.util.Objects;

public final class ProcessRecord implements Parcelable {

    public final int uid;
    public final String context;
    public final int flags;

    public ProcessRecord(int uid, String context) {
        this.uid = uid;
        this.context = context;
        // The public constructor always sets flags to 0; only a parcel can carry another value.
        this.flags = 0;
    }

    /**
     * Reads uid, context and flags in the same order writeToParcel writes them. Changing either
     * order without the other misreads the parcel.
     */
    public ProcessRecord(Parcel p) {
        uid = p.readInt();
        context = p.readString();
        flags = p.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        ProcessRecord that = (ProcessRecord) o;
        // Objects.equals lets context be null on either side without throwing.
        return uid == that.uid && flags == that.flags && Objects.equals(context, that.context);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, context, flags);
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(uid);
        parcel.writeString(context);
        parcel.writeInt(flags);
    }

    public static final Parcelable.Creator<ProcessRecord> CREATOR = new TypedParcelCreator(5);

}
