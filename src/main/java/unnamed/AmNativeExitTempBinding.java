/*
 * Gives callers the inflated root through ViewDataBinding; no child view is resolved here, so
 * callers that need one must find it on the root themselves.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for am_native_exit_temp.xml; the code reads no views from it beyond its root.
 */
public class AmNativeExitTempBinding extends ViewDataBinding {
    public AmNativeExitTempBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
