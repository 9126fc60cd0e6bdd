/*
 * Rebuilds DrmInitData from a Parcel through its Parcel constructor; newArray returns an array of
 * the requested size holding only nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmInitDataCreator implements Parcelable.Creator<DrmInitData> {
    @Override // android.os.Parcelable.Creator
    public final DrmInitData createFromParcel(Parcel parcel) {
        return new DrmInitData(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
