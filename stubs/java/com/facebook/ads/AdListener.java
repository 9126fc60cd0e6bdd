package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdListener: the callbacks that interstitial and
 * native ad listeners share.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
