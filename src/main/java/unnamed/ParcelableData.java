/*
 * Writes and reads exactly one string, so the creator and writeToParcel must stay in the same
 * order and count.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data carried in field 2 of a SafeParcelHolder: one string value.
 */
public final class ParcelableData implements Parcelable {

    public static final Parcelable.Creator<ParcelableData> CREATOR = new Parcelable.Creator<ParcelableData>() {
        @Override // android.os.Parcelable.Creator
        public ParcelableData createFromParcel(Parcel parcel) {
            // Reads the single string that writeToParcel wrote; a null written there comes back as
            // null.
            return new ParcelableData(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public ParcelableData[] newArray(int size) {
            return new ParcelableData[size];
        }
    };

    public final String value;

    public ParcelableData(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
