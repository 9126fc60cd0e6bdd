/*
 * Rebuilds a StringListData from a safe-parcel encoded Parcel. Field 1 is read as a string list,
 * field 2 as a string, and any other field is skipped. A field that never appears stays null in
 * the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> list = null;
        String value = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Reads fields up to the end offset taken from the object header; ensureAtEnd then checks
        // that reading stopped exactly there.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                list = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListData(list, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringListData[i];
    }
}
