package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for the Facebook Audience Network SDK: the load step InterstitialAd and
 * NativeAd share. A load succeeds when the placement id is non-empty and fails otherwise; either
 * result reaches the listener later, on the main looper, as the real SDK reports asynchronously.
 */
abstract class LoadableAd implements Ad {
    private final String placementId;
    AdListener listener;
    boolean loaded = false;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    void load(AdListener adListener) {
        listener = adListener;
        loaded = false;
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
