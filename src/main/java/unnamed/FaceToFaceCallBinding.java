/*
 * Binding that keeps only the root of its layout; with zero observed fields, ViewDataBinding sets
 * up no change tracking for it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_face_to_face_call.xml; the code reads no views from it beyond its root.
 */
public class FaceToFaceCallBinding extends ViewDataBinding {
    public FaceToFaceCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
