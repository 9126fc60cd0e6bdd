/*
 * Thin wrapper around the inflated root with zero observable fields, so constructing it never
 * looks up or updates a child view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for am_shorts.xml; the code reads no views from it beyond its root.
 */
public class AmShortsBinding extends ViewDataBinding {
    public AmShortsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
