package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Builds StringListData from a field-tagged parcel. Field 1 is the list, field 2 is the string,
 * and any other id is skipped.
 */
public final class StringListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> list = null;
        String value = null;
        int end = ParcelReader.readObjectHeader(parcel);
        // A missing field stays null. A repeated field overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                list = ParcelReader.readStringList(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                value = ParcelReader.readString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.checkAtEnd(parcel, end);
        return new StringListData(list, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringListData[i];
    }
}
