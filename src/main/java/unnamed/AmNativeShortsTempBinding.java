/*
 * Looks up the shorts template once at construction, so callers reach it through the field without
 * another findViewById.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ultra.live.call.R;

/**
 * Binding for am_native_shorts_temp.xml: one native template for the shorts grid.
 */
public class AmNativeShortsTempBinding extends ViewDataBinding {
    public final NativeTemplateView shortsTemplate;

    public AmNativeShortsTempBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the inflated layout lacks that id.
        shortsTemplate = root.findViewById(R.id.shorts_template);
    }
}
