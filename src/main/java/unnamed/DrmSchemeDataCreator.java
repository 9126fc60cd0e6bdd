/*
 * Rebuilds DrmSchemeData from a Parcel through its Parcel constructor; newArray returns an array
 * of the requested size holding only nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmSchemeDataCreator implements Parcelable.Creator<DrmSchemeData> {
    @Override // android.os.Parcelable.Creator
    public final DrmSchemeData createFromParcel(Parcel parcel) {
        return new DrmSchemeData(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final DrmSchemeData[] newArray(int size) {
        return new DrmSchemeData[size];
    }
}
