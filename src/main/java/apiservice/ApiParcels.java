/*
 * Writes a nullable Parcelable behind an int presence flag, so the reader can check the flag
 * before reading a value.
 */
package apiservice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiParcels {
    public static final int classMarker = 0;

    /** Writes 1 and the value, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
