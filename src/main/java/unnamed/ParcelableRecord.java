/*
 * The constructor restores the one string from a parcel, and writeToParcel writes it back. The two
 * must read and write the same single string in the same place.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One string value that travels through a Parcel.
 */
public final class ParcelableRecord implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelableRecordCreator();

    public final String value;

    public ParcelableRecord(Parcel parcel) {
        this.value = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
