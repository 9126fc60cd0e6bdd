/*
 * Only the root is kept; the zero field count tells ViewDataBinding there are no observable fields
 * to listen to.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for am_small.xml; the code reads no views from it beyond its root.
 */
public class AmSmallBinding extends ViewDataBinding {
    public AmSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
