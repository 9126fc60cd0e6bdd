/*
 * Round-trips the project's Parcelable creators through a real Parcel. Each test writes the layout
 * a creator expects, rewinds the parcel to position 0 and reads an object back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    @Test
    public void safeParcelHolderRoundTripsFieldsOneAndTwo() {
        Parcel parcel = Parcel.obtain();
        new SafeParcelHolder(7, new ParcelableData("x")).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so reading would see no data without rewinding.
        parcel.setDataPosition(0);
        SafeParcelHolder copy = SafeParcelHolder.CREATOR.createFromParcel(parcel);
        assertEquals(7, copy.code);
        assertEquals("x", copy.data.value);
    }

    @Test
    public void stringListCreatorReadsFieldsOneAndTwoAndSkipsOthers() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, Arrays.asList("a", "b"), false);
        // Field 3 is unknown to the creator and is written between the known fields, out of order,
        // to show the reader skips it and matches fields by number, not position.
        SafeParcelWriter.writeInt(parcel, 3, 42);
        SafeParcelWriter.writeString(parcel, 2, "v", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        StringListData data = (StringListData) new StringListCreator().createFromParcel(parcel);
        assertEquals(Arrays.asList("a", "b"), data.list);
        assertEquals("v", data.value);
        // The read ends exactly at the end of the data, so the skipped field and the header's size
        // were both consumed.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void recordAndBinderCreatorsCreateTheirObjects() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeString("record");
        parcel.writeStrongBinder(binder);
        // Both creators read from this one parcel in turn, the record's string first and then the
        // binder, so the write order must match the order of the reads below.
        parcel.setDataPosition(0);
        assertEquals("record", ((ParcelableRecord) new ParcelableRecordCreator().createFromParcel(parcel)).value);
        assertSame(binder, ((BinderWrapper) new BinderCreator().createFromParcel(parcel)).binder);
    }
}
