/*
 * Shows full-screen interstitial ads from the Facebook ads SDK through two static slots. Each slot
 * is an ad object plus a loaded flag and is filled by its own load method. showInterstitial stores
 * the caller's AdCloseListener, and when ads are on and the call's turn comes up it shows slot 1,
 * or else slot 2, optionally behind a two-second progress dialog, then starts loading the other
 * slot. Each slot's SDK listener clears the slot on dismissal or error and reports closed to the
 * stored listener, so the caller goes on once the ad is gone. All state is static and shared by
 * every caller.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import basic.simple.code.BasicAppController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ultra.live.call.R;

public class InterstitialAdManager {
    /**
     * Shared across calls; it is built on demand and set back to null once dismissed.
     */
    public static ProgressDialog progressDialog;

    /**
     * "StrOpen" from display until dismissal or error and "StrClosed" otherwise; a slot is shown
     * only while it reads "StrClosed".
     */
    public static String adState = "StrClosed";
    /**
     * Counts the calls that pass the interCount check. With interCount 3, calls 0, 3 and 6 try an
     * ad and the others close at once.
     */
    public static int showCounter = 0;
    /**
     * Holds only the listener of the latest showInterstitial call; an earlier caller's listener is
     * replaced even if its ad is still open.
     */
    public static AdCloseListener callback;
    public static InterstitialAd interstitialAd1;
    /**
     * True from onAdLoaded until the ad is displayed or fails; a non-null slot with false here is
     * still loading.
     */
    public static boolean ad1Loaded = false;
    public static InterstitialAd interstitialAd2;
    public static boolean ad2Loaded = false;

    public static void loadFirstAd(Context context) {
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            try {
                // A slot that exists but is not loaded is a load in progress, so this check keeps
                // a second load from starting on top of it.
                if (interstitialAd1 == null && !ad1Loaded) {
                    Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- Loading Process Started");
                    try {
                        // Both slots use fbInterstitial as the placement id.
                        interstitialAd1 = new InterstitialAd(context, BasicAppController.fbInterstitial);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onInterstitialDisplayed");
                                // Clearing the flag at display keeps showInterstitial from
                                // choosing this slot again while the ad is on screen.
                                setAd1Loaded(false);
                                adState = "StrOpen";
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onInterstitialDismissed");
                                // Nulling the slot lets the next loadFirstAd call create and load
                                // a fresh ad.
                                setInterstitialAd1(null);
                                setAd1Loaded(false);
                                adState = "StrClosed";
                                if (getCallback() != null) {
                                    getCallback().onAdClosed();
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A failed show (the ad was loaded) also reports closed, so the
                                // caller waiting on the listener still continues. A failed load
                                // reports nothing: no caller waits on a load.
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onError : " + adError.getErrorMessage());
                                // Read before the reset below: a set flag means the error came
                                // after the load, during a show.
                                boolean showFailed = ad1Loaded;
                                setAd1Loaded(false);
                                setInterstitialAd1(null);
                                adState = "StrClosed";
                                if (showFailed && getCallback() != null) {
                                    getCallback().onAdClosed();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onAdLoaded");
                                setAd1Loaded(true);

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onAdClicked");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- onLoggingImpression");
                            }
                        };

                        // The listener is attached through the load config, so the events of this
                        // load reach the callbacks above.
                        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd1.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                        interstitialAd1.loadAd(loadAdConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadSecondAd(Context context) {
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            try {
                if (interstitialAd2 == null && !ad2Loaded) {
                    Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- Loading Process Started");
                    try {
                        interstitialAd2 = new InterstitialAd(context, BasicAppController.fbInterstitial);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onInterstitialDisplayed");
                                // As in slot 1, display ends the loaded state and marks an ad as
                                // open.
                                setAd2Loaded(false);
                                adState = "StrOpen";
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onInterstitialDismissed");
                                setInterstitialAd2(null);
                                setAd2Loaded(false);
                                adState = "StrClosed";
                                if (getCallback() != null) {
                                    getCallback().onAdClosed();
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onError : " + adError.getErrorMessage());
                                // As in slot 1, closed is reported only when the slot was loaded,
                                // that is, for a failed show.
                                boolean showFailed = ad2Loaded;
                                setAd2Loaded(false);
                                setInterstitialAd2(null);
                                adState = "StrClosed";
                                if (showFailed && getCallback() != null) {
                                    getCallback().onAdClosed();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onAdLoaded");
                                setAd2Loaded(true);

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onAdClicked");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- onLoggingImpression");
                            }
                        };

                        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd2.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                        interstitialAd2.loadAd(loadAdConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showAd(Context context) {
        showInterstitial(context, () -> {
        });
    }

    public static void showInterstitial(final Context context, AdCloseListener onAdCloseListener) {
        // Stored before any check, so every branch below, including those with ads off, reports to
        // this listener.
        callback = onAdCloseListener;
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            if (BasicAppController.interCount != 0) {
                // Only every interCount-th call tries to show an ad
                if (showCounter % BasicAppController.interCount == 0) {
                    // Slot 1 comes first; slot 2 is tried only when slot 1 is empty or unloaded,
                    // or an ad is already open.
                    if (interstitialAd1 != null && ad1Loaded && adState.equals("StrClosed")) {
                        Log.e("FB_INTERSTITIAL_AD", "--Inter 1-- Showing Inter Ad");
                        // Asks the SDK again, because the local flag can still be true for an ad
                        // the SDK no longer has.
                        if (interstitialAd1 != null && interstitialAd1.isAdLoaded()) {
                            // With the loading flag on, the dialog shows for 2000 ms before the
                            // ad. The context is cast to Activity when the delay ends, so it must
                            // be an Activity on this path.
                            if (BasicAppController.loadingFlag.equalsIgnoreCase("on")) {
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Loading Ads...");
                                }
                                progressDialog.show();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingDialog((Activity) context);
                                        // Reads the slot again through the getter, because it may
                                        // have been cleared during the delay; in that case nothing
                                        // is shown.
                                        if (getInterstitialAd1() != null && getInterstitialAd1().isAdLoaded()) {
                                            getInterstitialAd1().show();
                                        }
                                    }
                                }, 2 * 1000);
                            } else {
                                if (interstitialAd1 != null && interstitialAd1.isAdLoaded()) {
                                    interstitialAd1.show();
                                }
                            }
                        } else {
                            // The SDK no longer has the ad (it expired, say): the slot is emptied for
                            // a new load and the caller is told closed.
                            setInterstitialAd1(null);
                            setAd1Loaded(false);
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                        }
                        // Preloads slot 2 while slot 1 is used, so a later turn has an ad ready.
                        if (interstitialAd2 == null) {
                            loadSecondAd(context);
                        }
                    } else if (interstitialAd2 != null && ad2Loaded && adState.equals("StrClosed")) {
                        Log.e("FB_INTERSTITIAL_AD", "--Inter 2-- Showing Inter Ad");
                        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                            if (BasicAppController.loadingFlag.equalsIgnoreCase("on")) {
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Loading Ads...");
                                }
                                progressDialog.show();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingDialog((Activity) context);
                                        if (getInterstitialAd2() != null && getInterstitialAd2().isAdLoaded()) {
                                            getInterstitialAd2().show();
                                        }
                                    }
                                }, 2 * 1000);
                            } else {

                                if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                                    interstitialAd2.show();
                                }
                            }
                        } else {
                            // As in slot 1, a slot the SDK no longer has is emptied and closed is
                            // reported.
                            setInterstitialAd2(null);
                            setAd2Loaded(false);
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                        }
                        // Preloads slot 1 for a later turn.
                        if (interstitialAd1 == null) {
                            loadFirstAd(context);
                        }
                    } else {
                        // Neither slot is ready: slot 1 starts loading for later turns, and this
                        // call's listener is passed on to FallbackAdManager.
                        loadFirstAd(context);
                        Log.e("FB_INTERSTITIAL_AD", "Both Inter are Null and Not Loaded...");
                        FallbackAdManager.showInterstitial(context, callback);
                    }
                } else {
                    // Not this call's turn: closed is reported at once and no ad is shown.
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                // Counted on every call that reaches the turn check, whether an ad was shown or
                // not, so the cadence follows calls rather than shown ads.
                showCounter++;

            } else {
                // A interCount of 0 would make the modulo divide by zero. This branch closes at
                // once without counting.
                if (callback != null) {
                    callback.onAdClosed();
                    return;
                }
                return;
            }
        } else {
            // Ads are switched off, so the listener is told closed at once.
            if (callback != null) {
                callback.onAdClosed();
            }
        }
    }

    /**
     * Each setter returns the value it stores; the SDK callbacks use them to update the shared
     * state.
     */
    public static boolean setAd1Loaded(boolean ad1Loaded) {
        InterstitialAdManager.ad1Loaded = ad1Loaded;
        return ad1Loaded;
    }

    public static InterstitialAd getInterstitialAd1() {
        return interstitialAd1;
    }

    public static InterstitialAd setInterstitialAd1(InterstitialAd interstitialAd1) {
        InterstitialAdManager.interstitialAd1 = interstitialAd1;
        return interstitialAd1;
    }

    public static AdCloseListener getCallback() {
        return callback;
    }

    public static boolean setAd2Loaded(boolean ad2Loaded) {
        InterstitialAdManager.ad2Loaded = ad2Loaded;
        return ad2Loaded;
    }

    public static InterstitialAd getInterstitialAd2() {
        return interstitialAd2;
    }

    public static InterstitialAd setInterstitialAd2(InterstitialAd interstitialAd2) {
        InterstitialAdManager.interstitialAd2 = interstitialAd2;
        return interstitialAd2;
    }


    public static void hideLoadingDialog(Activity activity) {
        // Runs when the two-second delay ends, just before the ad is shown.
        dismissProgressDialog(activity);
    }


    /**
     * Dismisses only while the activity is alive. Otherwise the dialog goes with its activity's
     * window, and only the reference is dropped, so the next call builds a new dialog.
     */
    public static void dismissProgressDialog(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {
            progressDialog = null;
        }
    }

}
