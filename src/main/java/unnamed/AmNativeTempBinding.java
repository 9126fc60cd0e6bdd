/*
 * Resolves four views once at construction, two frame layouts and the template in each, so callers
 * reach them through fields without searching the root again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ultra.live.call.R;

/**
 * Binding for am_native_temp.xml: a medium and a small native template, each in its own layout.
 */
public class AmNativeTempBinding extends ViewDataBinding {
    public final FrameLayout mediumTemplateLayout;
    public final FrameLayout smallTemplateLayout;
    public final NativeTemplateView mediumTemplate;
    public final NativeTemplateView smallTemplate;

    public AmNativeTempBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup yields null when its id is missing from the inflated layout, so a renamed id
        // surfaces later as a NullPointerException, not here.
        mediumTemplateLayout = root.findViewById(R.id.medium_template_layout);
        smallTemplateLayout = root.findViewById(R.id.small_template_layout);
        mediumTemplate = root.findViewById(R.id.medium_template);
        smallTemplate = root.findViewById(R.id.small_template);
    }
}
