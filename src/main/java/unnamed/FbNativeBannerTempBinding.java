/*
 * Only the root of the Facebook native banner template is held, with zero observed fields, so no
 * child view is resolved at construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fb_native_banner_temp.xml; the code reads no views from it beyond its root.
 */
public class FbNativeBannerTempBinding extends ViewDataBinding {
    public FbNativeBannerTempBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
