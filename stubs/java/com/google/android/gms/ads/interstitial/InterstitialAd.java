package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd and its InterstitialAdLoadCallback. A
 * full-screen ad that loads and shows as the AppOpenAd stand-in does (a non-empty ad unit id
 * loads, an empty one fails; a shown ad reports showed, then dismissed, and shows once), so it
 * hands both steps to one.
 */
public class InterstitialAd {
    private static final int ORIENTATION_PORTRAIT = 1;

    private final AppOpenAd fullScreenAd;

    private InterstitialAd(AppOpenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        // The orientation passed here is ignored by the AppOpenAd stub, and the SDK's interstitial
        // load takes no orientation at all.
        AppOpenAd.load(context, adUnitId, request, ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loadCallback.onAdLoaded(new InterstitialAd(ad));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadCallback.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenAd.setFullScreenContentCallback(callback);
    }

    public void show(Activity activity) {
        fullScreenAd.show(activity);
    }

    public abstract static class InterstitialAdLoadCallback {
        public void onAdLoaded(InterstitialAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
