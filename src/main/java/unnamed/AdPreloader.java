/*
 * Starts three loads in order with the same context: the Facebook second native, then the Google
 * second native and second native banner.
 */
package unnamed;

import android.content.Context;

/**
 * Fills the second native slots at start-up, while the splash loads the first ones, so the
 * managers have an ad ready for their second show as well.
 */
public class AdPreloader {

    public static void load(Context context) {
        FacebookNativeAds.loadSecondAd(context);
        NativeAdManager.loadNativeAd2(context);
        NativeAdManager.loadNativeBannerAd2(context);
    }
}
