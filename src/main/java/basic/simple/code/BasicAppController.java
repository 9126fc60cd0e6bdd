/*
 * Holds app-wide ad settings and feature flags in static fields, and shows app open ads whenever
 * the process returns to the foreground. onCreate registers this object for activity callbacks and
 * process lifecycle events, then starts both ad SDKs. onActivityStarted stores currentActivity,
 * which loadAppOpenAd uses to load and showAdIfAvailable uses to show. The state shared between
 * the two paths is appOpenAd, isShowingAd and InterstitialAdManager.adState. A load fills
 * appOpenAd, a show sets adState to "StrOpen", and a dismissal clears both and starts the next
 * load.
 */
package basic.simple.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Random;

import ultra.live.call.R;

import unnamed.InterstitialAdManager;

/**
 * One instance serves as the Application, the per-activity callback and the process lifecycle
 * observer, and onCreate registers it in both roles.
 */
public class BasicAppController extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /*Ad unit ID for the App Open.*/
    public static String adUnitId = "";
    public static String adxBanner = "";
    /*Instance of the App Open Ad.*/
    public static AppOpenAd appOpenAd = null;
    /**
     * Copied from adUnitId when each load starts, so a change to adUnitId only applies to the next
     * load.
     */
    public static String currentAdUnitId = "";
    /**
     * Holds an Activity in a static field, so the lint warning is suppressed. Nothing in this
     * class clears it, not even onActivityDestroyed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    /**
     * Instance state, changed only through setShowingAd from the full-screen callbacks. It stops a
     * second show while one is on screen.
     */
    public boolean isShowingAd = false;
    public static String adxInter = "";
    public static String adxNative = "";
    public static String amNative = "";
    public static String amBanner = "";
    public static String fbNative = "";
    public static String fbNativeBanner = "";
    public static String fbInterstitial = "";
    public static String fbInterstitialSplash = "";
    /**
     * Candidate targets for openUrlInChromeTab. Selection goes by the number in the field name,
     * not by the order of declaration.
     */
    public static String quizLink1 = "https://portal.example/";
    public static String quizLink4 = "https://portal.example/";
    public static String quizLink2 = "https://portal.example/";
    public static String quizLink5 = "https://portal.example/";
    public static String quizLink3 = "https://portal.example/";
    public static String quizLink6 = "https://portal.example/";
    public static String quizLink7 = "https://portal.example/";
    /*App Restrict Declaration*/
    public static String adsOnOff = "off";
    /**
     * Flags are compared ignoring case. quizFlag only acts when it is "on", while adsOnOff enables
     * reloads for any value other than "off".
     */
    public static String quizFlag = "off";
    public static String extraScreensFlag = "off";
    public static String loadingFlag = "on";
    public static String fbSafeNativeLayout = "on";

    public static String openRandomVcOrShorts = "off";
    public static String connectDummyVc = "off";
    public static String ver1DontShowScreens = "off";
    public static String ver2ShowAllScreens2ndTime = "off";

    public static String shortsNoOfVideos = "30";
    public static String shortsAdPosition = "4";
    public static int interCount = 0;
    /**
     * Unlike interCount it has no initializer, so it starts at the int default of 0.
     */
    public static int nativeCount;
    public static String videosDataUrl = "";

    /**
     * Returns its argument so a call can be used as an expression. Passing null empties the cache,
     * so isAdAvailable then reports false.
     */
    public static AppOpenAd setAppOpenAd(AppOpenAd fullScreenContentAd) {
        BasicAppController.appOpenAd = fullScreenContentAd;
        return fullScreenContentAd;
    }

    /**
     * Returns at once while an ad is cached. Otherwise it starts an asynchronous load, and the
     * callback later stores either the ad or null in appOpenAd. The check only looks at the cache,
     * so two calls made before the first load finishes both start loads. currentActivity is the
     * load context, so onActivityStarted must have run first.
     */
    public static void loadAppOpenAd() {
        if (isAdAvailable()) {
            Log.e("RecentAppopenAd", "Recent App Open - Ad Available returning");
            return;
        }
        Log.e("RecentAppopenAd", "Recent App Open - Loading Process Started");
        currentAdUnitId = adUnitId;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        Log.e("RecentAppopenAd", "Recent App Open - onAdLoaded");
                        // Fills the cache that isAdAvailable and showAdIfAvailable read.
                        setAppOpenAd(ad);
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("RecentAppopenAd", "Recent App Open - onAdFailedToLoad : " + loadAdError.getMessage());
                        // Storing null keeps isAdAvailable false, so the next call to
                        // loadAppOpenAd tries again.
                        setAppOpenAd(null);
                    }
                };
        // A default request with no extras or targeting.
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                currentActivity,
                currentAdUnitId,
                request,
                1,
                loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public static boolean isAdAvailable() {
        // Only checks for a non-null reference. A cached ad stays available until a failed load, a
        // dismissal or a failed show sets it to null.
        return appOpenAd != null;
    }

    /**
     * ON-BACK-BUTTON WEB-VIEWS FUNCTION.
     */
    public static void openUrlInChromeTab(Context context) {
        // Any value other than "on" in any case, such as "off", returns without opening anything.
        // "ON" or "On" opens a link.
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
            Toast.makeText(context, "Opening... Please wait...", Toast.LENGTH_SHORT).show();
            String urlOpening;
            // nextInt(7) gives 0..6, so linkNumber is 1..7. Each of the seven URL fields has a 1/7
            // (about 14%) chance: linkNumber n opens quizLinkn.
            int linkNumber = new Random().nextInt(7) + 1;
            if (linkNumber == 1) {
                urlOpening = BasicAppController.quizLink1;
            } else if (linkNumber == 2) {
                urlOpening = BasicAppController.quizLink2;
            } else if (linkNumber == 3) {
                urlOpening = BasicAppController.quizLink3;
            } else if (linkNumber == 4) {
                urlOpening = BasicAppController.quizLink4;
            } else if (linkNumber == 5) {
                urlOpening = BasicAppController.quizLink5;
            } else if (linkNumber == 6) {
                urlOpening = BasicAppController.quizLink6;
            } else {
                urlOpening = BasicAppController.quizLink7;
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // The toolbar takes its colour from the app resource chrome_tab_color.
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.chrome_tab_color));
            CustomTabsIntent customTabsIntent = builder.build();
            // Limits the tab to one browser package. If that package is not installed, launchUrl
            // throws ActivityNotFoundException and the catch below falls back.
            customTabsIntent.intent.setPackage("com.android.chrome");
            try {
                customTabsIntent.launchUrl(context, Uri.parse(urlOpening));
            } catch (ActivityNotFoundException e) {
                // Falls back to a plain ACTION_VIEW intent that any browser can handle. NEW_TASK
                // is needed because context may be a non-activity context such as the Application.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlOpening));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    // Last resort when no app can handle the URL: a toast, with no exception
                    // thrown to the caller.
                    Toast.makeText(context, "Supported browser not available!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs from onMoveToForeground. It either hands off to InterstitialAdManager and starts a
     * reload, or attaches callbacks to the cached ad and shows it over currentActivity.
     */
    public final void showAdIfAvailable() {
        /**
         * If the app open ad isn't already showing, it should be displayed
         * Interstitial Ad is Checking and Appopen Ads otherwise In That Case
         * Ad isn't Showing and shown.
         */
        Log.e("RecentAppopenAd", "Recent App Open - showAdIfAvailable method");
        // Any of three cases takes the hand-off branch: adState is not "StrClosed", an app open ad
        // is already showing, or nothing is cached. For example, adState "StrOpen" with a cached
        // ad still goes here. The reload is skipped when adsOnOff is "off", and loadAppOpenAd
        // itself returns early if an ad is still cached.
        if (!InterstitialAdManager.adState.equalsIgnoreCase("StrClosed") || isShowingAd || !isAdAvailable()) {
            Log.e("RecentAppopenAd", "Recent App Open - Ad Not Available Loading New");
            InterstitialAdManager.showAd(currentActivity);
            if (!adsOnOff.equalsIgnoreCase("off")) {
                loadAppOpenAd();
            }
            return;
        }
        Log.e("RecentAppopenAd", "Recent App Open - Ad Available and Showing");
        // No app open ad without an activity or over the splash screen.
        Activity activity = currentActivity;
        // The match ignores case and accepts a substring anywhere, so both "SplashActivity" and
        // "ui.MySplashScreen" suppress the show. The cached ad stays cached for the next
        // foreground event.
        if (activity == null || activity.getLocalClassName().toLowerCase().contains("splash")) {
            return;
        }
        /**
         * Set the fullscreen content callback to be notified when the ad is dismissed to
         * preload the next ad or to listen for certain ad events.
         */
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        //Called when fullscreen content is dismissed.
                        Log.e("RecentAppopenAd", "Recent App Open - onAdDismissedFullScreenContent");
                        // Set the reference to null so isAdAvailable() returns false.
                        BasicAppController.setAppOpenAd(null);
                        // Clears the flag set in onAdShowedFullScreenContent so a later foreground
                        // event can show again.
                        setShowingAd(BasicAppController.this,false);
                        if (!adsOnOff.equalsIgnoreCase("off")) {
                            loadAppOpenAd();
                        }
                        // Reset comes last because showAdIfAvailable only shows when adState is
                        // "StrClosed".
                        InterstitialAdManager.adState = "StrClosed";
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        //Called when fullscreen content failed to show.
                        Log.e("RecentAppopenAd", "Recent App Open - onAdFailedToShowFullScreenContent : " + adError.getMessage());
                        // A failed show clears the cached ad, so the next foreground event loads
                        // a new one instead of retrying it. isShowingAd stays false.
                        BasicAppController.setAppOpenAd(null);
                        InterstitialAdManager.adState = "StrClosed";
                    }

                    @Override
                    public void onAdImpression() {
                        //Called when an impression is recorded for an ad.

                        Log.e("RecentAppopenAd", "Recent App Open - onAdImpression");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        //Called when fullscreen content is shown.
                        Log.e("RecentAppopenAd", "Recent App Open - onAdShowedFullScreenContent");
                        // While adState is "StrOpen", a foreground event takes the hand-off branch
                        // instead of showing a second ad.
                        InterstitialAdManager.adState = "StrOpen";
                        setShowingAd(BasicAppController.this,true);
                    }
                };
        // The callback must be attached before show, or the show, dismiss and failure events are
        // not delivered here.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    /**
     * A static setter that takes the instance explicitly, so the anonymous callbacks can reach the
     * instance field. It returns the value it stored.
     */
    public static boolean setShowingAd(BasicAppController basicAppController, boolean showingAd) {
        basicAppController.isShowingAd = showingAd;
        return showingAd;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Every activity window gets FLAG_SECURE when it is created. This blocks screenshots and
        // screen recording and blanks the recents thumbnail.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Log.e("RecentAppopenAd", "onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("RecentAppopenAd", "onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("RecentAppopenAd", "onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("RecentAppopenAd", "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.e("RecentAppopenAd", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is the only place currentActivity is assigned. Ad loads and shows use the most
        // recently started activity.
        currentActivity = activity;
        Log.e("RecentAppopenAd", "onActivityStarted : " + currentActivity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("RecentAppopenAd", "onActivityStopped");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // From Android P, WebView needs a separate data directory in each process that uses
            // it. The suffix must be set before any WebView is created, so this runs first, and
            // failures are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                WebView.setDataDirectorySuffix(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers for per-activity events, which keep currentActivity up to date.
        registerActivityLifecycleCallbacks(this);
        // The process ON_START fires when the first activity starts after all were stopped. So
        // onMoveToForeground runs at launch and on each return from the background, not when
        // switching between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Initialization finishes asynchronously, and the listener only logs each adapter's
        // description and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        AudienceNetworkAds.initialize(this);
    }

    /**
     * The process ON_START event reaches this method through
     * BasicAppController_LifecycleAdapter.callMethods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        Log.e("RecentAppopenAd", "onMoveToForeground: " +
                "Show the ad (if available) when the app moves to foreground. : " + currentActivity.getLocalClassName());
        showAdIfAvailable();
    }
}
