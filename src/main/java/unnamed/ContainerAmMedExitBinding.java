/*
 * Keeps the inflated root and nothing else; there are no child fields, so callers find child views
 * on the root themselves.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for container_am_med_exit.xml; the code reads no views from it beyond its root.
 */
public class ContainerAmMedExitBinding extends ViewDataBinding {
    public ContainerAmMedExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
