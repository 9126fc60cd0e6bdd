/*
 * Resolves the NativeAdLayout once at construction, so code that renders a Facebook native ad
 * reaches it through the field without searching the root again.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import ultra.live.call.R;

/**
 * Binding for fb_native_temp.xml: the layout a Facebook native ad is rendered into.
 */
public class FbNativeTempBinding extends ViewDataBinding {
    public final NativeAdLayout nativeAdLayout;

    public FbNativeTempBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the inflated layout lacks native_ad_layout.
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
    }
}
