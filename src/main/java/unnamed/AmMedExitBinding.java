/*
 * Holds only the inflated root; with no variables or child views bound, the zero field count means
 * nothing is observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for am_med_exit.xml; the code reads no views from it beyond its root.
 */
public class AmMedExitBinding extends ViewDataBinding {
    public AmMedExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
