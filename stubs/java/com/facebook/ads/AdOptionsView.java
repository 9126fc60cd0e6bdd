/*
 * Shows fixed text and ignores the ad and layout it is given, where the real view draws the
 * AdChoices mark for that ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK's AdOptionsView: the "AdChoices" mark shown with
 * a native ad.
 */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
