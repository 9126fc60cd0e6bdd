/*
 * Binds only the layout's root view; the 0 given to the super constructor means no observable
 * fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for quiz_native_full_ad_view.xml; the code reads no views from it beyond its root.
 */
public class QuizNativeFullAdViewBinding extends ViewDataBinding {
    public QuizNativeFullAdViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
