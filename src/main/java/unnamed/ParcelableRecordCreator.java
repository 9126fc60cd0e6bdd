/*
 * Rebuilds ParcelableRecord objects from a Parcel for Android's Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableRecord(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of length i whose elements are all null.
        return new ParcelableRecord[i];
    }
}
