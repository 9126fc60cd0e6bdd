/*
 * Root-only binding for the medium container; passing 0 fields means ViewDataBinding registers no
 * listeners for it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for container_am_med.xml; the code reads no views from it beyond its root.
 */
public class ContainerAmMedBinding extends ViewDataBinding {
    public ContainerAmMedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
