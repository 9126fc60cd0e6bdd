/*
 * Parses the field-tagged layout that SafeParcelReader expects and builds the holder from the
 * fields it finds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SafeParcelHolder back: field 1 is the code, field 2 the data, any other id is skipped.
 */
public final class SafeParcelCreator implements Parcelable.Creator<SafeParcelHolder> {
    @Override // android.os.Parcelable.Creator
    public final SafeParcelHolder createFromParcel(Parcel parcel) {
        // These are the values used when a field is absent: code 0 and data null.
        int code = 0;
        ParcelableData data = null;
        // validateObjectHeader returns this object's end position, which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // If a field id repeats, the later value overwrites the earlier one.
            if (fieldId == 1) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                data = SafeParcelReader.createParcelable(parcel, header, ParcelableData.CREATOR);
            } else {
                // Skipping unknown ids lets parcels that carry extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the end, so a malformed parcel fails instead of
        // yielding a holder.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelHolder(code, data);
    }

    @Override // android.os.Parcelable.Creator
    public final SafeParcelHolder[] newArray(int size) {
        return new SafeParcelHolder[size];
    }
}
