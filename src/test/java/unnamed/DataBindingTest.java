/*
 * Checks the data binding mappers. Every layout id listed in the library's DataBinderMapperImpl
 * must inflate to a binding class named after the layout, with a root tag built from the layout
 * name. Both the library mapper and the app mapper are given views whose tag belongs to another
 * layout or is missing. The test checks whether each mapper throws or returns null. Layouts
 * inflate with the Robolectric application context and no parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import basic.simple.code.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ViewDataBinding inflate(int layout) {
        // Inflated with no parent and not attached, so the binding root is the layout's own top
        // view.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    /**
     * A bare View whose tag imitates a binding root's tag, the value the mappers inspect.
     */
    private View tagged(Object tag) {
        View view = new View(context);
        view.setTag(tag);
        return view;
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layout = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = inflate(layout);
            StringBuilder type = new StringBuilder();
            // Turns the snake_case entry name into a class name; for example, am_med becomes
            // AmMed, so AmMedBinding is expected.
            for (String word : name.split("_")) {
                type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(type + "Binding", binding.getClass().getSimpleName());
            // The root tag is "layout/", then the entry name, then "_0"; the second test relies on
            // this form.
            assertEquals("layout/" + name + "_0", binding.getRoot().getTag());
        }
        // A layout whose binding class does not follow the naming rule above:
        // activity_face_to_face_call inflates to FaceToFaceCallBinding.
        assertEquals(FaceToFaceCallBinding.class, inflate(R.layout.activity_face_to_face_call).getClass());
    }

    @Test
    public void mappersRejectAViewFromAnotherLayout() {
        DataBinderMapper library = new DataBinderMapperImpl();
        DataBinderMapper app = new com.cyterix.seventen.videocallingtalks.DataBinderMapperImpl();
        // A tag from am_med on a request for am_full makes the library mapper throw
        // IllegalArgumentException; the app mapper does the same for its own layout.
        assertThrows(IllegalArgumentException.class, () -> library.getDataBinder(null, tagged("layout/am_med_0"), R.layout.am_full));
        assertThrows(IllegalArgumentException.class,
                () -> app.getDataBinder(null, tagged("layout/am_med_0"), R.layout.activity_face_to_face_call));
        // A view with no tag fails with a RuntimeException for a layout the library maps.
        assertThrows(RuntimeException.class, () -> library.getDataBinder(null, tagged(null), R.layout.am_med));
        // The app mapper returns null instead of throwing for am_med, and the library mapper
        // returns null for fb_med even when the tag matches.
        assertNull(app.getDataBinder(null, tagged("layout/am_med_0"), R.layout.am_med));
        assertNull(library.getDataBinder(null, tagged("layout/fb_med_0"), R.layout.fb_med));
    }
}
