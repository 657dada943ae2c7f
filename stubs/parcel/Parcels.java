// Stand-in for part of the privileged server that root or adb starts on a device; see
// af.shizuku.manager.server.StandInServer.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class Parcels {
  private Parcels() {}

  /** Reads what Parcel.writeTypedObject wrote: a non-zero int, then the object; 0 for null. */
  public static Object readTypedObject(Parcel parcel, Parcelable.Creator<?> creator) {
    return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
  }
}
