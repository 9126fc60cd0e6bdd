/*
 * Drives Dev_MainAct, the home screen, through Robolectric controllers with the show extra true or
 * false, against AppDriver's config server, which serves the video list. setUp points the list
 * fetch at the server and resets the static flag and list the screen reads. loadAds switches ads
 * on and loads one interstitial and one native ad, for the tests that need them. The tests cover
 * the opening interstitial, the camera request and visit count, the video list fetch, the room
 * entries with their register screens and rules dialog, the online counters, settings and exit,
 * and the interstitial shown on resume after a call.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.ConfigServer;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.SearchingFailActivity;
import com.cyterix.seventen.videocallingtalks.RealVideos.VideoCallShortsActivity;
import com.cyterix.seventen.videocallingtalks.RealVideos.model.Videos;

import java.time.Duration;
import java.util.Arrays;

import basic.simple.code.BasicAppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ultra.live.call.R;

import unnamed.ExitDialog;
import unnamed.FacebookNativeAds;
import unnamed.InterstitialAdManager;

/** Dev_MainAct as Dev_LoginActivity (with "show") and the privacy screen (without) open it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ConfigServer server;

    @Before
    public void setUp() {
        server = AppDriver.useConfigServer();
        BasicAppController.adsOnOff = "off";
        // Points the video list fetch at the server, so the screens built below fetch from it.
        BasicAppController.videosDataUrl = server.url("/videos.json");
        // Static state left by other tests is cleared so each test starts from an empty list and
        // no pending ad.
        Dev_MainAct.videoList.clear();
        Dev_MainAct.showAdOnResume = false;
    }

    /** Ads on, every call counted, one interstitial and one native ad loaded. */
    private static void loadAds() {
        BasicAppController.adsOnOff = "on";
        BasicAppController.loadingFlag = "off";
        BasicAppController.interCount = BasicAppController.nativeCount = 1;
        BasicAppController.fbInterstitial = "fb-interstitial-test";
        BasicAppController.fbNative = "fb-native-test";
        InterstitialAdManager.interstitialAd1 = InterstitialAdManager.interstitialAd2 = null;
        InterstitialAdManager.ad1Loaded = InterstitialAdManager.ad2Loaded = false;
        // Resets the manager's state and show counter, so the count checked on resume starts from
        // 0.
        InterstitialAdManager.adState = "StrClosed";
        InterstitialAdManager.showCounter = 0;
        // The native ad is reset the same way, so the load below starts from nothing.
        FacebookNativeAds.setFirstAd(null);
        FacebookNativeAds.firstAdLoaded = false;
        FacebookNativeAds.showCount = 0;
        // Starts both loads; the idle runs their callbacks so the ads are ready before the screen
        // is built.
        InterstitialAdManager.loadFirstAd(AppDriver.app());
        FacebookNativeAds.loadFirstAd(AppDriver.app());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<Dev_MainAct> build(boolean show) {
        return Robolectric.buildActivity(Dev_MainAct.class,
                new Intent(AppDriver.app(), Dev_MainAct.class).putExtra("show", show));
    }

    /** The home screen with the camera granted, so that it asks for nothing. */
    private static Dev_MainAct home() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        // Built without show, so the camera is already granted and no opening interstitial runs
        // first.
        return build(false).setup().get();
    }

    /** Taps an unregistered room, saves the register screen it opens and hands its result back. */
    private static void register(Dev_MainAct main, int room, Class<?> screen, int requestCode) {
        main.findViewById(room).performClick();
        // The room must open the given register screen for a result, with the given request code.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(requestCode, forResult.requestCode);
        // Cleared so a later nextStarted sees only what handling the result starts.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        Activity register = AppDriver.start(forResult.intent);
        register.findViewById(R.id.imgSave).performClick();
        // Hands back the result code Save set, as if the register screen had finished.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(register).getResultCode(), null);
    }

    private static String requested(Dev_MainAct main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Null when the screen has asked for nothing.
        return request == null ? null : request.requestedPermissions[0];
    }

    private static String started() {
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    @Test
    public void opensWithTheInterstitialThenTheCameraRequestAndCountsTheVisit() {
        loadAds();
        // Create only, with show true: the camera request waits until the interstitial runs on the
        // next idle.
        Dev_MainAct main = build(true).create().get();
        assertNull(requested(main));
        idle();
        assertEquals(Manifest.permission.CAMERA, requested(main));
        // The interstitial reference is cleared once it has been shown.
        assertNull(InterstitialAdManager.interstitialAd1);
        // The loaded native ad is placed into adsContainer.
        assertTrue(((ViewGroup) main.findViewById(R.id.adsContainer)).getChildCount() > 0);
        SharedPreferences visits = AppDriver.app().getSharedPreferences("VISITER_COUNT", 0);
        // The visit count is stored in shared preferences and grows by one on each create.
        assertEquals(1, visits.getInt("visiter_count", 0));

        loadAds();
        // Without show the camera request comes at once and the loaded interstitial stays unused.
        main = build(false).create().get();
        assertEquals(Manifest.permission.CAMERA, requested(main));
        assertTrue(InterstitialAdManager.ad1Loaded);
        assertEquals(2, visits.getInt("visiter_count", 0));
    }

    @Test
    public void fetchesTheVideoListAndToastsOnABadListOrError() {
        // The entry left here must be replaced by the fetch: the list ends with exactly the three
        // served videos.
        Dev_MainAct.videoList.add(new Videos.VideoData()); // from an earlier onCreate
        build(false).setup();
        AppDriver.runUntil(() -> Dev_MainAct.videoList.size() >= 3, 10000);
        assertEquals(3, Dev_MainAct.videoList.size());
        assertEquals(server.url("/videos/"), Dev_MainAct.videos.getBaseUrlVideo());
        assertEquals(server.url("/thumbs/"), Dev_MainAct.videos.getBaseUrlThumb());
        assertEquals("video3.mp4", Dev_MainAct.videoList.get(2).getVideoName());
        // JSON without the list must toast one "!", and an empty reply must toast two.
        server.override("/videos.json", "{\"base_url_videos\": \"x\"}");
        build(false).setup();
        AppDriver.runUntil(() -> "Please try again!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        server.override("/videos.json", "");
        build(false).setup();
        AppDriver.runUntil(() -> "Please try again!!".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void videoRoomRegistersShowsTheRulesOnceAndPicksTheCallScreen() {
        // With connectDummyVc off, a call goes to SearchingFailActivity.
        BasicAppController.connectDummyVc = "off";
        Dev_MainAct main = home();
        // The first video room opens Dev_RoomRegister with code 1000; after saving, the rules
        // dialog shows and confirming it starts the call screen.
        register(main, R.id.rl_1, Dev_RoomRegister.class, 1000);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.confirm).performClick();
        assertFalse(rules.isShowing());
        assertEquals(SearchingFailActivity.class.getName(), started());

        BasicAppController.connectDummyVc = "on";
        BasicAppController.openRandomVcOrShorts = "off";
        // With the room registered, rooms 2 and 3 start a screen directly and the rules dialog
        // does not come back.
        main.findViewById(R.id.rl_2).performClick();
        assertEquals(VideoCallActivity.class.getName(), started());
        // With openRandomVcOrShorts on, either call screen may open.
        BasicAppController.openRandomVcOrShorts = "on";
        main.findViewById(R.id.rl_3).performClick();
        assertTrue(Arrays.asList(VideoCallActivity.class.getName(), VideoCallShortsActivity.class.getName())
                .contains(started()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void audioRoomRegistersAndTellsWhenOffline() {
        BasicAppController.connectDummyVc = "off";
        Dev_MainAct main = home();
        // The audio room opens Dev_AudioRoomRegister with code 2000.
        register(main, R.id.rl_4, Dev_AudioRoomRegister.class, 2000);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the last room.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, confirming the rules toasts and shows a No Internet Connection alert, and
        // nothing starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(AppDriver.nextStarted());

        // Offline, room 5 only toasts; once the network is back, room 6 starts a screen.
        main.findViewById(R.id.rl_5).performClick();
        assertEquals("Check Your Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        shadowOf(cm).setActiveNetworkInfo(network);
        main.findViewById(R.id.rl_6).performClick();
        assertEquals(SearchingFailActivity.class.getName(), started());
    }

    @Test
    public void onlineCountersChangeEverySecondUntilDestroyed() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<Dev_MainAct> screen = build(false).setup();
        Dev_MainAct main = screen.get();
        int[] ids = {R.id.tv_online1, R.id.tv_online2, R.id.tv_online3, R.id.tv_online4, R.id.tv_online5, R.id.tv_online6};
        // Upper bounds for the six counters: 9999 for the first and fourth, 999 for the rest.
        int[] max = {9999, 999, 999, 9999, 999, 999};
        // Blanking the counters before each one-second tick proves the tick rewrote them.
        for (int tick = 0; tick < 2; tick++) {
            for (int id : ids) {
                ((TextView) main.findViewById(id)).setText("");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < ids.length; i++) {
                String text = ((TextView) main.findViewById(ids[i])).getText().toString();
                // substring(9) skips the nine characters of the "Online : " prefix before parsing
                // the number.
                assertTrue(text, text.startsWith("Online : ") && Integer.parseInt(text.substring(9)) < max[i]);
            }
        }
        screen.destroy();
        // After destroy, one second runs any tick already queued; the next two must not rewrite
        // the blanked text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView online = main.findViewById(R.id.tv_online1);
        online.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", online.getText().toString());
    }

    @Test
    public void settingsAndExit() {
        Dev_MainAct main = home();
        main.findViewById(R.id.setting).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(Dev_SettingActivity.class.getName(), intent.getComponent().getClassName());
        Dev_SettingActivity settings = (Dev_SettingActivity) AppDriver.start(intent);
        settings.findViewById(R.id.tv_rate).performClick();
        // Rate opens the store page for the app's package.
        assertEquals("market://details?id=ultra.live.call", AppDriver.nextStarted().getDataString());
        settings.findViewById(R.id.tv_share).performClick();
        // Share starts a chooser whose wrapped intent is ACTION_SEND.
        Intent share = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        settings.findViewById(R.id.tv_privacy).performClick();
        // Privacy opens a dialog holding a web view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webView1));

        // Back shows ExitDialog instead of finishing; its exit item finishes the screen.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFlagAfterACallShowsOneInterstitialOnResume() {
        loadAds();
        ActivityController<Dev_MainAct> screen = build(false).setup();
        screen.pause();
        // The flag is set while paused, so the resume below is the first to see it.
        Dev_MainAct.showAdOnResume = true; // as VideoCallActivity.endCall sets it
        screen.resume();
        idle();
        assertFalse(Dev_MainAct.showAdOnResume);
        // The first resume shows one interstitial and clears the flag.
        assertEquals(1, InterstitialAdManager.showCounter);
        assertNull(InterstitialAdManager.interstitialAd1);
        // With the flag already cleared, a second pause and resume shows nothing more.
        screen.pause().resume();
        idle();
        assertEquals(1, InterstitialAdManager.showCounter);
    }
}
