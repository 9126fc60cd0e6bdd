/*
 * Holds one DRM scheme's UUID, MIME type, data bytes and secure-decryption flag, and moves them
 * through an Android Parcel. writeToParcel writes the fields in the same order the Parcel
 * constructor reads them, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new DrmSchemeDataCreator();
    public final byte[] data;
    public int hashCache;
    public final String mimeType;
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    public DrmSchemeData(Parcel parcel) {
        // The UUID travels as two longs, most significant bits first, matching writeToParcel.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.mimeType = parcel.readString();
        this.data = parcel.createByteArray();
        this.requiresSecureDecryption = parcel.readByte() != 0;
    }

    public DrmSchemeData(UUID uuid, String mimeType, byte[] data, boolean requiresSecure) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        this.mimeType = mimeType;
        Objects.requireNonNull(data);
        this.data = data;
        this.requiresSecureDecryption = requiresSecure;
    }

    public static UUID getUuid(DrmSchemeData drmSchemeData) {
        return drmSchemeData.uuid;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * requiresSecureDecryption takes no part in equality or the hash, so two objects that differ
     * only in that flag are equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        return this.mimeType.equals(drmSchemeData.mimeType) && Util.areEqual(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 0 means not yet computed: the hash is cached after the first call, and a real hash of 0
        // is simply recomputed each time. The fields it uses are final, so the cache cannot go
        // stale.
        int hash = this.hashCache;
        if (hash == 0) {
            hash = ((this.uuid.hashCode() * 31) + this.mimeType.hashCode()) * 31 + Arrays.hashCode(this.data);
            this.hashCache = hash;
        }
        return hash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
        // The flag is written as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(this.requiresSecureDecryption ? (byte) 1 : (byte) 0);
    }
}
