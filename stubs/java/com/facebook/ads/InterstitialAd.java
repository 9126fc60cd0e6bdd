/*
 * The context is ignored, and a shown ad is dismissed on the next main-looper pass with no user
 * action, where the real interstitial waits for the user to close it.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd. It loads as LoadableAd says; a
 * shown ad reports displayed and an impression, then dismissed, and is used up.
 */
public class InterstitialAd extends LoadableAd {
    private InterstitialAdListener interstitialListener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        interstitialListener = config.listener;
        load(config.listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns false, and reports nothing, when no loaded ad is waiting to be shown.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(() -> {
            interstitialListener.onInterstitialDisplayed(this);
            interstitialListener.onLoggingImpression(this);
        });
        post(() -> interstitialListener.onInterstitialDismissed(this));
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
