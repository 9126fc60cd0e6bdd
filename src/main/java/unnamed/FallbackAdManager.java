/*
 * Chooses a path on each call: with quizFlag "on" it shows a quiz dialog that alternates between
 * two layouts, otherwise it loads a Google interstitial on adxInter and shows it as soon as it
 * arrives. Both paths report back through one AdCloseListener, which may be null; closingCallback
 * turns the Google dismiss and show-failure events into that single call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import basic.simple.code.BasicAppController;

import ultra.live.call.R;

/**
 * Shows an interstitial when neither Facebook slot of InterstitialAdManager is ready: the quiz
 * interstitial while the quiz flag is on, else the Google interstitial on adxInter,
 * loaded and shown at once. Every path ends in one onAdClosed.
 */
public class FallbackAdManager {
    /**
     * Counts quiz interstitials, so quiz_inter_one and quiz_inter_two take turns.
     */
    public static int quizCount = 0;

    public static void showInterstitial(Context context, AdCloseListener listener) {
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
            showQuizInterstitial(context, listener);
            return;
        }
        // Nothing is cached: every call makes a fresh load, so the user waits on the network
        // before any ad appears.
        InterstitialAd.load(context, BasicAppController.adxInter, new AdRequest.Builder().build(),
                new InterstitialAd.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ad.setFullScreenContentCallback(closingCallback(listener));
                        // The context must be an Activity, or this cast throws ClassCastException.
                        ad.show((Activity) context);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("FALLBACK_INTERSTITIAL", "onAdFailedToLoad : " + loadAdError.getMessage());
                        // A failed load still reports closed, so the caller's flow never stalls
                        // waiting for an ad.
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
    }

    /**
     * A full-screen dialog with a quiz layout; a tap opens a random quiz link and closes it.
     * Closing, by tap or Back, reports onAdClosed.
     */
    public static void showQuizInterstitial(Context context, AdCloseListener listener) {
        // The post-increment reads the count, then bumps it, so counts 0, 1 and 2 show one, two
        // and one.
        int layout = quizCount++ % 2 == 0 ? R.layout.quiz_inter_one : R.layout.quiz_inter_two;
        // With a null parent the root's own layout_width and layout_height are dropped;
        // setContentView then fills the full-screen dialog with it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> {
            BasicAppController.openUrlInChromeTab(context);
            // Dismissing after opening the link fires the dismiss listener, so a tap also reports
            // onAdClosed.
            dialog.dismiss();
        });
        // The dismiss listener covers the tap, Back and any other dismissal, so each shown dialog
        // reports once.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        dialog.show();
    }

    /**
     * Reports onAdClosed when a Google full-screen ad is dismissed or fails to show.
     */
    public static FullScreenContentCallback closingCallback(AdCloseListener listener) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e("FALLBACK_INTERSTITIAL", "onAdFailedToShowFullScreenContent : " + adError.getMessage());
                // A failure to show reports closed too, so the listener is told whether or not the
                // ad appeared.
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        };
    }
}
