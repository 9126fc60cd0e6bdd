/*
 * Shows the launch screen, starts the analytics and ad SDKs, then fetches a JSON configuration and
 * copies its fields into static settings on BasicAppController. When that configuration switches
 * ads on, ad loads are started and a countdown waits for a splash interstitial to be ready before
 * showing it. When ads are off, the privacy policy screen opens after a fixed delay. A failed
 * fetch or a parse error still runs the countdown, so each of these paths ends by opening
 * PrivacyPolicyAcitivty and finishing this screen. Without a connection no request is made, and
 * only a snackbar with a shortcut to wireless settings is shown.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import basic.simple.code.BasicAppController;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.PrivacyPolicyAcitivty;

import org.json.JSONException;
import org.json.JSONObject;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.SplashInterstitial;
import unnamed.ServiceInitializer;
import unnamed.AppFlags;
import unnamed.AdSessionHelper;
import unnamed.AdPreloader;
import unnamed.AdLoader;
import unnamed.NativeAdManager;
import unnamed.InterstitialAdManager;
import unnamed.UserPrefs;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;
import unnamed.BannerAdLoader;
import unnamed.AdCallback;
import unnamed.SecondaryInterstitial;

public class Splash extends BaseActivity {


    public AdSessionHelper adSessionHelper;
    public UserPrefs userPrefs;
    public AdLoader adLoader;


    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        userPrefs = new UserPrefs(this);
        adSessionHelper = new AdSessionHelper(this);
        adLoader = new AdLoader(this);

        AppFlags.sessionValue = "";
        // The application id is set before sdkInitialize so the SDK starts with it, and app events
        // are activated only after initialisation.
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        ServiceInitializer.initialize(this);
        FirebaseAnalytics.getInstance(this);

        // The offline branch starts no timer and no navigation, so this screen stays up with only
        // the snackbar.
        if (AppHelper.isConnected(Splash.this)){
            fetchRemoteConfig();
        } else {

            try
            {
                // The snackbar attaches to the snackbar_layout view, and its duration is then
                // raised to 12000 ms, longer than LENGTH_LONG.
                final Snackbar snackbar = Snackbar.make(findViewById(R.id.snackbar_layout), "No Active Internet/WiFi Connection!", Snackbar.LENGTH_LONG);
                snackbar.setDuration(12000);

                snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
                snackbar.setAction("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system wireless settings so the user can turn on a connection.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

                    }
                });
                snackbar.setActionTextColor(Color.parseColor("#16FCEE"));
                View sbView = snackbar.getView();
                // The message view is found by the Material library's snackbar_text id so its text
                // colour can be changed.
                TextView textView= sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.parseColor("#FBEDED"));
                sbView.setBackgroundColor(Color.parseColor("#D32F2F"));
                snackbar.show();
            }
            catch (Exception e){
                // Any failure while building or styling the snackbar is only logged, and the
                // screen then shows no message.
                e.printStackTrace();
            }

        }
    }




    /**
     * Sends one GET request for a JSON object to the URL returned by the native getNativeKey1,
     * using a new Volley queue. On success each key is read with getString, which throws
     * JSONException for a missing key. One absent field therefore skips every later field,
     * including the ads branch, and goes to the catch block.
     */
    public final void fetchRemoteConfig() {
        RequestQueue queue = Volley.newRequestQueue(Splash.this);
        Log.e("ID_TAG", "GetData: "+ getNativeKey1());
        JsonObjectRequest configRequest = new JsonObjectRequest(Request.Method.GET, getNativeKey1(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            BasicAppController.adsOnOff = response.getString("ads_on_off");
                            // Counts arrive as JSON strings and are parsed to ints, so "3" becomes
                            // 3.
                            BasicAppController.interCount = Integer.parseInt(response.getString("inter_cnt"));
                            BasicAppController.nativeCount = Integer.parseInt(response.getString("native_cnt"));

                            BasicAppController.quizLink1 = response.getString("quiz_link_1");
                            BasicAppController.quizLink2 = response.getString("quiz_link_2");
                            BasicAppController.quizLink3 = response.getString("quiz_link_3");
                            BasicAppController.quizLink4 = response.getString("quiz_link_4");
                            BasicAppController.quizLink5 = response.getString("quiz_link_5");
                            BasicAppController.quizLink6 = response.getString("quiz_link_6");
                            BasicAppController.quizLink7 = response.getString("quiz_link_7");
                            BasicAppController.quizFlag = response.getString("quiz_flag");
                            BasicAppController.extraScreensFlag = response.getString("extra_screens_flag");

                            BasicAppController.loadingFlag = response.getString("loading");

                            BasicAppController.fbSafeNativeLayout = response.getString("fb_safe_native_layout");
                            BasicAppController.videosDataUrl = response.getString("vc_videos_data_url");
                            BasicAppController.shortsNoOfVideos = response.getString("shorts_no_of_videos");
                            BasicAppController.shortsAdPosition = response.getString("shorts_ad_position");
                            BasicAppController.openRandomVcOrShorts = response.getString("open_random_vc_or_shorts");
                            BasicAppController.connectDummyVc = response.getString("connect_dummy_vc");
                            BasicAppController.ver1DontShowScreens = response.getString("ver_1_dont_show_screens");
                            BasicAppController.ver2ShowAllScreens2ndTime = response.getString("ver_2_show_all_screens_2nd_time");

                            // The comparison ignores case, so "ON" or "On" also enables ads, and
                            // any other value takes the no-ads branch.
                            if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {

                                // Ad unit ids are read only when ads are on. With ads off, these
                                // static fields keep whatever values they already had.
                                BasicAppController.adUnitId = response.getString("adx_appopen");
                                BasicAppController.adxBanner = response.getString("adx_banner");
                                BasicAppController.adxInter = response.getString("adx_inter");
                                BasicAppController.adxNative = response.getString("adx_native");
                                BasicAppController.amNative = response.getString("am_native");
                                BasicAppController.amBanner = response.getString("am_banner");
                                BasicAppController.fbNative = response.getString("fb_native");
                                BasicAppController.fbNativeBanner = response.getString("fb_native_banner");
                                BasicAppController.fbInterstitial = response.getString("fb_interstitial");
                                BasicAppController.fbInterstitialSplash = response.getString("fb_interstitial_splash");

                                // The countdown below polls SplashInterstitial's ready flags, so
                                // starting these loads first gives the splash ad time to become
                                // ready.
                                SplashInterstitial.load(Splash.this);
                                InterstitialAdManager.loadFirstAd(Splash.this);
                                BannerAdLoader.load(Splash.this);
                                FacebookNativeAds.loadFirstAd(Splash.this);
                                AdPreloader.load(Splash.this);
                                NativeAdManager.loadNativeBannerAd1(Splash.this);
                                NativeAdManager.loadNativeAd1(Splash.this);
                                BasicAppController.loadAppOpenAd();

                                // Started only after every load has begun, so the 12-second wait
                                // covers them.
                                startCountdownThenNavigate();

                            } else {

                                // After 3.5 seconds open the privacy policy screen
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        openPrivacyPolicy();
                                    }
                                }, 3500);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure still goes through the countdown, so the user is not
                            // left on the splash. With no ad ready, the privacy screen opens once
                            // 12 seconds have passed.
                            startCountdownThenNavigate();
                            Toast.makeText(Splash.this, "Please try again!", Toast.LENGTH_SHORT).show();
                        }
                    }

                }, error -> showRetryToast(error));

        queue.add(configRequest);
    }

    /**
     * The error details are not used. It starts the same countdown as the parse-failure path and
     * shows a retry toast.
     */
    private void showRetryToast(VolleyError error) {
        startCountdownThenNavigate();
        Toast.makeText(this, "Please try again!!", Toast.LENGTH_SHORT).show();

    }


    /**
     * Polls every 500 ms for up to 12000 ms, roughly 24 ticks. As soon as either ready flag is
     * true on a tick, the wait ends early; otherwise onFinish runs when the time is up. The
     * primary ad wins over the secondary, and with neither ready the screen navigates without an
     * ad.
     */
    public void startCountdownThenNavigate() {
        InterstitialAdManager.adState = "StrClosed";
        CountDownTimer timer = new CountDownTimer(12000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (SplashInterstitial.primaryReady) {
                    // cancel() stops the timer before onFinish is called by hand, so the wait ends
                    // at this tick.
                    cancel();
                    onFinish();
                } else if (SplashInterstitial.secondaryReady) {
                    cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                if (SplashInterstitial.primaryReady) {
                    // Each ad path navigates only from onAdClosed, so the privacy screen opens
                    // after the ad is dismissed.
                    SplashInterstitial.showPrimary(Splash.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            openPrivacyPolicy();
                        }
                    });
                } else {
                    if (SplashInterstitial.secondaryReady) {
                        SecondaryInterstitial.show(Splash.this, new AdCallback() {
                            @Override
                            public void onAdClosed() {
                                openPrivacyPolicy();
                            }
                        });
                    } else {
                        openPrivacyPolicy();
                    }
                }
            }
        };
        timer.start();
    }


    /**
     * Passes my_boolean_key as false, then finishes this activity so Back from the privacy screen
     * does not return to the splash.
     */
    public void openPrivacyPolicy() {
        Intent intent = new Intent(Splash.this, PrivacyPolicyAcitivty.class);
        intent.putExtra("my_boolean_key", false);
        startActivity(intent);
        finish();
    }

    /**
     * Bound to the conference-video library loaded below. Its return value is used as the
     * configuration URL.
     */
    public native String getNativeKey1();
    static {
        // Runs once when the class is initialised, so the native method is bound before onCreate
        // can call it.
        System.loadLibrary("conference-video");
    }
}
