/*
 * Builds its child views in code instead of inflating a layout. They form a vertical column of a
 * bold headline, a body text and a button, which is the frame's only child. setNativeAd copies the
 * ad's three text assets into those views, while setStyles only stores the style object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad template behind the bindings' mediumTemplate, smallTemplate and shortsTemplate: it
 * shows a native ad's headline, body and call to action, and records the ad's impression when the
 * ad is set.
 */
public class NativeTemplateView extends FrameLayout {
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;
    private NativeTemplateStyle styles;

    public NativeTemplateView(Context context) {
        this(context, null);
    }

    /**
     * This two-argument form is what lets layout files inflate the view.
     */
    public NativeTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headlineView = new TextView(context);
        headlineView.setTypeface(Typeface.DEFAULT_BOLD);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(headlineView);
        content.addView(bodyView);
        content.addView(callToActionView);
        addView(content);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Each call overwrites all three texts and records an impression again, so a view reused for
     * another ad shows only the newest ad's text.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        nativeAd.recordImpression();
    }
}
