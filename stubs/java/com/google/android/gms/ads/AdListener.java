package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener: the load, impression, click and close
 * events of a banner or a native ad load. Every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}
