/*
 * Holds the primary ad, its ready flag and its pending close callback in static fields shared by
 * the whole process. load makes a new primary ad and loads it with a listener that flips
 * primaryReady and reports closes, then starts the secondary load. showPrimary stores the caller's
 * callback before showing, so that a later dismissal or error can deliver it through
 * reportPrimaryClosed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import basic.simple.code.BasicAppController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The splash screen's interstitials. The primary is the Facebook splash interstitial on
 * fbInterstitialSplash; the secondary is the Google interstitial on adxInter, kept by
 * SecondaryInterstitial. The load callbacks set the ready flags that the splash countdown polls.
 */
public class SplashInterstitial {
    public static boolean primaryReady = false;
    public static boolean secondaryReady = false;
    public static InterstitialAd primaryAd;
    /**
     * The callback of the primary ad being shown; reported once, then cleared.
     */
    public static AdCloseListener primaryCallback;

    public static void load(Context context) {
        // Reset before the new load, so the countdown does not treat the replaced ad as ready.
        primaryReady = false;
        primaryAd = new InterstitialAd(context, BasicAppController.fbInterstitialSplash);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onInterstitialDisplayed");
                primaryReady = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onInterstitialDismissed");
                primaryAd = null;
                reportPrimaryClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onError : " + adError.getErrorMessage());
                // Errors while loading and while showing both end here; when no callback is
                // pending, the report does nothing.
                primaryReady = false;
                primaryAd = null;
                reportPrimaryClosed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onAdLoaded");
                primaryReady = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("SPLASH_INTERSTITIAL", "Primary onLoggingImpression");
            }
        };
        primaryAd.loadAd(primaryAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        SecondaryInterstitial.load(context);
    }

    /**
     * Shows the loaded primary ad; the callback hears onAdClosed when it is dismissed or fails,
     * or at once when no ad is loaded.
     */
    public static void showPrimary(Activity activity, AdCallback callback) {
        // Stored before the show so that the dismiss or error callback can find it. A second call
        // before the first closes replaces it, and only the latest callback is told.
        primaryCallback = callback;
        if (primaryAd != null && primaryAd.isAdLoaded()) {
            primaryAd.show();
        } else {
            primaryReady = false;
            reportPrimaryClosed();
        }
    }

    private static void reportPrimaryClosed() {
        AdCloseListener callback = primaryCallback;
        // Cleared before the call, so the callback runs at most once, even if both a dismissal and
        // an error arrive or it starts another show.
        primaryCallback = null;
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
