/*
 * Keeps one Google interstitial in a static field and mirrors its state in
 * SplashInterstitial.secondaryReady. That flag goes true only after a successful load, and false
 * when a load starts, when a load fails, or when the ad is shown. load replaces the stored ad only
 * once its result arrives. show hands the ad out once, clearing both the ad and the flag before
 * showing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import basic.simple.code.BasicAppController;

/**
 * The splash screen's second interstitial: the Google interstitial on adxInter.
 * SplashInterstitial.load starts its load; its result sets SplashInterstitial.secondaryReady.
 */
public class SecondaryInterstitial {
    /**
     * The loaded ad, or null; emptied when it is shown, since an interstitial shows once.
     */
    public static InterstitialAd interstitialAd;

    public static void load(Context context) {
        // Cleared first so that a poll during loading never sees a stale ready flag; the previous
        // ad stays stored until the new result arrives.
        SplashInterstitial.secondaryReady = false;
        InterstitialAd.load(context, BasicAppController.adxInter, new AdRequest.Builder().build(),
                new InterstitialAd.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.e("SPLASH_INTERSTITIAL", "Secondary onAdLoaded");
                        interstitialAd = ad;
                        SplashInterstitial.secondaryReady = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("SPLASH_INTERSTITIAL", "Secondary onAdFailedToLoad : " + loadAdError.getMessage());
                        interstitialAd = null;
                        SplashInterstitial.secondaryReady = false;
                    }
                });
    }

    /**
     * Shows the loaded ad; the callback hears onAdClosed when it is dismissed or fails to show,
     * or at once when no ad is loaded.
     */
    public static void show(Activity activity, AdCallback callback) {
        InterstitialAd ad = interstitialAd;
        // Because the ad is cleared before showing, a second show finds no ad and reports
        // onAdClosed at once.
        interstitialAd = null;
        SplashInterstitial.secondaryReady = false;
        if (ad == null) {
            callback.onAdClosed();
            return;
        }
        ad.setFullScreenContentCallback(FallbackAdManager.closingCallback(callback));
        ad.show(activity);
    }
}
