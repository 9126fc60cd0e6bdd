/*
 * localFieldCount is ignored here, while the real base class uses it to size the observers it
 * keeps for bound fields.
 */
package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (not served on Maven Central): the base
 * of every generated binding, holding the inflated root view.
 */
public abstract class ViewDataBinding {
    private final View root;
    protected final DataBindingComponent bindingComponent;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
