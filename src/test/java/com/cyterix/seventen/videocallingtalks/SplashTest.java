/*
 * Launches the Splash screen against AppDriver's config server and checks how the fetched JSON
 * fills the static BasicAppController fields, which interstitials load and show, and what a key
 * missing from the config, an empty reply or no network does. setUp saves and blanks every field
 * named in FIELDS and clears the ad state, so each test starts from empty and can tell when Splash
 * has filled a value; restoreFields puts the saved values back afterwards. Tests move time with
 * the main looper and AppDriver's run-until helpers, then read the next started intent. The last
 * test checks how getNativeKey1 reads the configured address and logs its status.
 */
package com.cyterix.seventen.videocallingtalks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.PrivacyPolicyAcitivty;
import com.cyterix.seventen.videocallingtalks.Ui.Splash;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ultra.live.call.R;

import unnamed.InterstitialAdManager;
import unnamed.SecondaryInterstitial;
import unnamed.SplashInterstitial;

/** The launcher Splash: the remote config from the stand-in server, its ads, errors and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** Each config key and the BasicAppController field Splash fills from it. */
    private static final String FIELDS = "ads_on_off=adsOnOff quiz_link_1=quizLink1 "
            + "quiz_link_2=quizLink2 quiz_link_3=quizLink3 quiz_link_4=quizLink4 "
            + "quiz_link_5=quizLink5 quiz_link_6=quizLink6 quiz_link_7=quizLink7 "
            + "quiz_flag=quizFlag extra_screens_flag=extraScreensFlag loading=loadingFlag "
            + "fb_safe_native_layout=fbSafeNativeLayout vc_videos_data_url=videosDataUrl "
            + "shorts_no_of_videos=shortsNoOfVideos shorts_ad_position=shortsAdPosition "
            + "open_random_vc_or_shorts=openRandomVcOrShorts connect_dummy_vc=connectDummyVc "
            + "ver_1_dont_show_screens=ver1DontShowScreens "
            + "ver_2_show_all_screens_2nd_time=ver2ShowAllScreens2ndTime adx_appopen=adUnitId "
            + "adx_banner=adxBanner adx_inter=adxInter adx_native=adxNative am_native=amNative "
            + "am_banner=amBanner fb_native=fbNative fb_native_banner=fbNativeBanner "
            + "fb_interstitial=fbInterstitial fb_interstitial_splash=fbInterstitialSplash";

    /**
     * Set in each setUp from useConfigServer; override replaces one path's reply for the current
     * test.
     */
    private ConfigServer server;
    /**
     * Values the fields held before setUp blanked them, keyed by field name, for restoreFields.
     */
    private final Map<String, Object> savedFields = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.useConfigServer();
        for (String pair : FIELDS.split(" ")) {
            // The right side of each key=field pair is a public static field name, read and
            // written by reflection.
            String field = pair.split("=")[1];
            savedFields.put(field, BasicAppController.class.getField(field).get(null));
            // Blanked so a test can tell when Splash has filled it, as the wait on adsOnOff does.
            BasicAppController.class.getField(field).set(null, "");
        }
        // -1 marks both counts as unset; the first test expects the config's numbers in their
        // place.
        BasicAppController.interCount = BasicAppController.nativeCount = -1;
        BasicAppController.appOpenAd = null;
        SplashInterstitial.primaryReady = SplashInterstitial.secondaryReady = false;
        SplashInterstitial.primaryAd = null;
        SecondaryInterstitial.interstitialAd = null;
        InterstitialAdManager.interstitialAd1 = null;
        InterstitialAdManager.ad1Loaded = false;
    }

    /** Other screens parse some of these fields when their class loads: give them back. */
    @After
    public void restoreFields() throws Exception {
        for (Map.Entry<String, Object> field : savedFields.entrySet()) {
            BasicAppController.class.getField(field.getKey()).set(null, field.getValue());
        }
    }

    private JSONObject config() throws Exception {
        // Reads the config file the server serves and puts the running server's address in place
        // of the fixed one written in it, so the values compared match what Splash stored.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8")
                .replace("127.0.0.1:8321", server.address()));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertPrivacyOpened(Activity splash, long timeoutMillis) {
        Intent next = AppDriver.runUntilStarted(timeoutMillis);
        assertEquals(PrivacyPolicyAcitivty.class.getName(), next.getComponent().getClassName());
        // The default is true, so the check also fails when the extra is missing.
        assertFalse(next.getBooleanExtra("my_boolean_key", true));
        assertTrue(splash.isFinishing());
    }

    private static boolean primaryShown() {
        // The primary interstitial counts as shown only through its SPLASH_INTERSTITIAL log line.
        return ShadowLog.getLogsForTag("SPLASH_INTERSTITIAL").stream()
                .anyMatch(log -> log.msg.equals("Primary onInterstitialDisplayed"));
    }

    private static Activity launchOffline() {
        // The network is cut before launch so Splash takes its offline path from the start.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        return AppDriver.launch();
    }

    @Test
    public void adsOnFillsTheConfigLoadsAdsAndShowsThePrimaryInterstitial() throws Exception {
        Activity splash = AppDriver.launch();
        // adsOnOff turning non-empty marks that the config has been applied.
        AppDriver.runUntil(() -> !BasicAppController.adsOnOff.isEmpty(), 20000);
        long configured = SystemClock.uptimeMillis();
        assertPrivacyOpened(splash, 20000);
        // The countdown's first poll finds the ad ready and does not wait out its 12 s.
        assertTrue(SystemClock.uptimeMillis() - configured < 1000);

        JSONObject config = config();
        // Every key in FIELDS must equal its string in the served config, with the key as the
        // failure message.
        for (String pair : FIELDS.split(" ")) {
            String[] keyField = pair.split("=");
            assertEquals(keyField[0], config.getString(keyField[0]),
                    BasicAppController.class.getField(keyField[1]).get(null));
        }
        assertEquals(config.getInt("inter_cnt"), BasicAppController.interCount);
        assertEquals(config.getInt("native_cnt"), BasicAppController.nativeCount);
        // With ads on, the first interstitial and the app-open ad are loaded, the primary was
        // shown and the secondary was loaded as well.
        assertTrue(InterstitialAdManager.ad1Loaded);
        assertTrue(BasicAppController.isAdAvailable());
        assertTrue(primaryShown());
        assertNotNull(SecondaryInterstitial.interstitialAd);
    }

    @Test
    public void withoutThePrimaryTheSecondaryInterstitialIsShown() throws Exception {
        // An empty splash interstitial key leaves no primary to show, so the secondary is used and
        // its reference is null afterwards.
        server.override("/config.json", config().put("fb_interstitial_splash", "").toString());
        Activity splash = AppDriver.launch();
        assertPrivacyOpened(splash, 20000);

        assertFalse(primaryShown());
        assertNull(SecondaryInterstitial.interstitialAd);
    }

    @Test
    public void adsOffOpensThePrivacyScreenAfterThreeAndAHalfSecondsWithoutAds() throws Exception {
        // With ads off the privacy screen opens at 3.5 s: nothing has started at 3300 ms, but it
        // has by 3600 ms.
        server.override("/config.json", config().put("ads_on_off", "off").toString());
        Activity splash = AppDriver.launch();
        AppDriver.runUntil(() -> "off".equals(BasicAppController.adsOnOff), 20000);
        idle(3300);
        assertNull(AppDriver.nextStarted());
        idle(300);
        // A timeout of 0 suffices because the idle above already passed the delay.
        assertPrivacyOpened(splash, 0);

        // With ads off no interstitial object is ever created.
        assertNull(SplashInterstitial.primaryAd);
        assertNull(InterstitialAdManager.interstitialAd1);
        assertFalse(BasicAppController.isAdAvailable());
    }

    @Test
    public void aConfigMissingAKeyOrAFailingServerToastsAndCountsDown() throws Exception {
        // A config missing the loading key must toast one "!", an empty reply two; configWithout
        // builds the served JSON without that key.
        String[][] cases = {{server.configWithout("loading"), "Please try again!"}, {"", "Please try again!!"}};
        for (String[] failure : cases) {
            server.override("/config.json", failure[0]);
            Activity splash = AppDriver.launch();
            AppDriver.runUntil(() -> failure[1].equals(ShadowToast.getTextOfLatestToast()), 20000);
            // Nothing has started 11.8 s after the toast, and the privacy screen must open within
            // the next 2 s, so the countdown ends between 11.8 and 13.8 s.
            idle(11800);
            assertNull(AppDriver.nextStarted());
            assertPrivacyOpened(splash, 2000);
        }
    }

    @Test
    public void offlineShowsTheSnackbarWhoseActionOpensWirelessSettings() {
        Activity splash = launchOffline();
        // One second lets the offline snackbar appear.
        idle(1000);
        TextView text = splash.findViewById(R.id.snackbar_text);
        assertEquals("No Active Internet/WiFi Connection!", text.getText().toString());

        splash.findViewById(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, AppDriver.nextStarted().getAction());
        // Fifteen more seconds pass with nothing started and Splash still open, so offline never
        // moves on by itself.
        idle(15000);
        assertNull(AppDriver.nextStarted());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void nativeKeyComesFromTheSettingAndStatusesReachJniHandler() {
        Splash splash = (Splash) launchOffline();
        // getNativeKey1 returns the config URL from the setting AppDriver sets, and logs an info
        // status under JniHandler.
        assertEquals(server.url("/config.json"), splash.getNativeKey1());
        ShadowLog.LogItem status = ShadowLog.getLogsForTag("JniHandler").get(0);
        assertEquals(Log.INFO, status.type);
        assertEquals("Native Msg: config address ready", status.msg);

        // Clearing the setting makes the key empty and logs an error; useConfigServer runs
        // straight after to set it again for later tests.
        System.clearProperty(AppDriver.CONFIG_SETTING);
        String missing = splash.getNativeKey1();
        AppDriver.useConfigServer();
        assertEquals("", missing);
        status = ShadowLog.getLogsForTag("JniHandler").get(1);
        assertEquals(Log.ERROR, status.type);
        assertEquals("Native Err: error: the setting conference_video.config_url is not set", status.msg);
    }
}
