/*
 * Tests DrmInitData, which sorts its DrmSchemeData entries by UUID and always puts the Widevine
 * entry last, whatever the input order. Because of this sort, equality and hashCode do not depend
 * on construction order. It also rejects two entries with the same UUID, and a Parcel round trip
 * must keep each entry, including its secure-decryption flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.exoplayer2.C;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmInitDataTest {
    /**
     * Fixed UUIDs used only as sort keys next to C.WIDEVINE_UUID.
     */
    private static final UUID PLAYREADY = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95");
    private static final UUID COMMON = UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b");

    private final DrmSchemeData widevine = data(C.WIDEVINE_UUID, "w");
    private final DrmSchemeData common = data(COMMON, "c");
    private final DrmSchemeData playready = data(PLAYREADY, "p");

    @Test
    public void sortsByUuidWithWidevineLastWhateverTheOrder() {
        DrmInitData init = new DrmInitData(widevine, common, playready);
        // Passed in as widevine, common, playready, they are stored as playready, common,
        // widevine.
        assertSame(playready, init.getSchemeData(0));
        assertSame(common, init.getSchemeData(1));
        assertSame(widevine, init.getSchemeData(2));
        // The list constructor yields the same order, so both objects are equal and hash alike.
        DrmInitData reordered = new DrmInitData(Arrays.asList(common, widevine, playready));
        assertEquals(init, reordered);
        assertEquals(init.hashCode(), reordered.hashCode());
        assertNotEquals(init, new DrmInitData(common, playready));
        // Same UUID but different bytes is not equal, so equality also compares the payload.
        assertNotEquals(common, data(COMMON, "other"));
    }

    @Test
    public void rejectsDuplicateUuids() {
        // Duplicates are rejected even with another entry between them in the input.
        assertThrows(IllegalArgumentException.class, () -> new DrmInitData(data(COMMON, "a"), widevine, data(COMMON, "b")));
    }

    @Test
    public void roundTripsThroughAParcel() {
        DrmInitData init = new DrmInitData(widevine, common);
        Parcel parcel = Parcel.obtain();
        init.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written byte.
        parcel.setDataPosition(0);
        DrmInitData copy = DrmInitData.CREATOR.createFromParcel(parcel);
        assertEquals(init, copy);
        // Index 1 is widevine after sorting; its flag, set true by data(), must survive the round
        // trip.
        assertTrue(copy.getSchemeData(1).requiresSecureDecryption);
    }

    private static DrmSchemeData data(UUID uuid, String bytes) {
        // Every entry uses "video/mp4" and secure decryption true; the string's bytes in the
        // default charset are the payload.
        return new DrmSchemeData(uuid, "video/mp4", bytes.getBytes(), true);
    }
}
