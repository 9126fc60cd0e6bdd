/*
 * Wraps an already inflated root; the 0 passed to ViewDataBinding says the layout has no
 * observable fields to track.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for am_full.xml; the code reads no views from it beyond its root.
 */
public class AmFullBinding extends ViewDataBinding {
    public AmFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
