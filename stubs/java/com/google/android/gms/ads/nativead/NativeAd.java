package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd: plain placeholder texts
 * for its fields, and one impression reported to its loader's listener when it is first shown.
 */
public class NativeAd {
    private final AdListener adListener;
    private boolean impressionRecorded = false;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * These texts are fixed, whereas the SDK returns the loaded ad's own assets; getBody and
     * getCallToAction are fixed the same way.
     */
    public String getHeadline() {
        return "Ad headline";
    }

    public String getBody() {
        return "Ad text";
    }

    public String getCallToAction() {
        return "Learn More";
    }

    /**
     * Reports the impression to the loader's listener the first time only; returns whether it did.
     */
    public boolean recordImpression() {
        if (impressionRecorded) {
            return false;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        return true;
    }

    /**
     * Receives each loaded native ad.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
