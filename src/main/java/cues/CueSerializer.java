/*
 * Serializes a duration and a list of cues into a byte array through a Parcel.
 */
package cues;

import android.os.Parcel;

import java.util.List;

public final class CueSerializer {
    private CueSerializer() {
    }

    /** The duration and the cues, marshalled as a parcel. */
    public static byte[] encode(long durationUs, List<?> cues) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeList(cues);
            return parcel.marshall();
        } finally {
            // Recycling in finally returns the parcel to the pool even when writeList throws on an
            // element it cannot write.
            parcel.recycle();
        }
    }
}
