/*
 * Safe-parcelable pair of an int code and a ParcelableData. It is written in the SafeParcel
 * field-header format, with SafeParcelCreator as its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SafeParcelHolder> CREATOR = new SafeParcelCreator();

    public final int code;

    public final ParcelableData data;

    public SafeParcelHolder(int code, ParcelableData data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is recorded so that finishObjectHeader can fill in the total size after
        // the fields are written. Every field write must come between these two calls.
        int headerPos = SafeParcelWriter.beginObjectHeader(parcel);

        SafeParcelWriter.writeInt(parcel, 1, code);
        // Field ids 1 and 2 must match what the creator reads. Passing false means a null data is
        // left out rather than written as a null field.
        SafeParcelWriter.writeParcelable(parcel, 2, data, flags, false);

        SafeParcelWriter.finishObjectHeader(parcel, headerPos);
    }
}
