/*
 * Holds DRM scheme data entries, at most one per UUID, and moves them through Android parcels. The
 * non-parcel constructors sort the entries with this object's own compare, which puts Widevine
 * last, and then reject equal neighbouring UUIDs. Equality and the cached hash depend only on the
 * array contents in their stored order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class DrmInitData implements Comparator, Parcelable {

    public static final Creator<DrmInitData> CREATOR = new DrmInitDataCreator();
    public final DrmSchemeData[] schemeData;
    public final int schemeDataCount;
    public int cachedHashCode;

    public DrmInitData(Parcel parcel) {
        // This path skips the sort and the duplicate check and keeps the order that writeToParcel
        // wrote.
        this.schemeData = parcel.createTypedArray(DrmSchemeData.CREATOR);
        this.schemeDataCount = this.schemeData.length;
    }

    public DrmInitData(DrmSchemeData... drmSchemeDatas) {
        // Asks for a copy, so sorting in place does not reorder the caller's array.
        this(true, drmSchemeDatas);
    }

    public DrmInitData(List list) {
        // toArray gives a fresh array, so it is sorted in place without a copy.
        this(false, (DrmSchemeData[]) list.toArray(new DrmSchemeData[list.size()]));
    }

    public DrmInitData(boolean clone, DrmSchemeData... drmSchemeDatas) {
        DrmSchemeData[] schemeDatas = clone ? drmSchemeDatas.clone() : drmSchemeDatas;
        // Sorting first makes equal UUIDs adjacent, so one pass finds duplicates. For example,
        // UUIDs B, A, B sort to A, B, B, and the loop throws at i = 2.
        Arrays.sort(schemeDatas, this);

        for (int i = 1; i < schemeDatas.length; ++i) {
            if (DrmSchemeData.getUuid(schemeDatas[i - 1]).equals(DrmSchemeData.getUuid(schemeDatas[i]))) {
                throw new IllegalArgumentException("Duplicate data for uuid: " + DrmSchemeData.getUuid(schemeDatas[i]));
            }
        }
        this.schemeData = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }

    public final DrmSchemeData getSchemeData(int index) {
        return this.schemeData[index];
    }

    /**
     * WIDEVINE_UUID ranks after any other UUID, whichever side it is on. Otherwise UUIDs compare
     * naturally.
     */
    public final int compare(Object lhs, Object rhs) {
        DrmSchemeData schemeData1 = (DrmSchemeData) lhs;
        DrmSchemeData schemeData2 = (DrmSchemeData) rhs;

        if (C.WIDEVINE_UUID.equals(DrmSchemeData.getUuid(schemeData1))) {
            return C.WIDEVINE_UUID.equals(DrmSchemeData.getUuid(schemeData2)) ? 0 : 1;
        }
        if (C.WIDEVINE_UUID.equals(DrmSchemeData.getUuid(schemeData2))) {
            return -1;
        }
        return DrmSchemeData.getUuid(schemeData1).compareTo(DrmSchemeData.getUuid(schemeData2));
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && DrmInitData.class == other.getClass()) {
            DrmInitData drmInitData = (DrmInitData) other;
            return Arrays.equals(this.schemeData, drmInitData.schemeData);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Zero means not yet computed. If the real hash is 0, it is recomputed on each call and
        // gives the same result.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = Arrays.hashCode(this.schemeData);
        }

        return this.cachedHashCode;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the array in its stored order, which the parcel constructor keeps as is.
        dest.writeTypedArray(this.schemeData, 0);
    }
}
