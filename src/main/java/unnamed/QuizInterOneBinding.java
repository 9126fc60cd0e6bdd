/*
 * Binds only the layout's root; the 0 given to the super constructor means the binding tracks no
 * observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for quiz_inter_one.xml; the code reads no views from it beyond its root.
 */
public class QuizInterOneBinding extends ViewDataBinding {
    public QuizInterOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
