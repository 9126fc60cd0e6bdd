/*
 * Drives the onboarding screens one at a time under Robolectric: the country grid, the language
 * grid, the start screen, the three intro screens and the login screen. Each test starts a screen
 * through AppDriver with the show extra, clicks a view and reads the next started Intent, so the
 * flow is checked hop by hop rather than end to end. Ads are switched off before every test
 * through the shared static BasicAppController fields. The two ad tests switch ads on and reset
 * the ad loaders' static state themselves, since those statics outlive a single test.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_LoginActivity;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ultra.live.call.R;
import unnamed.BannerAdLoader;
import unnamed.FacebookNativeAds;
import unnamed.InterstitialAdManager;
import unnamed.LanguageAdapter;
import unnamed.VpnAdapter;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void adsOff() {
        // The static flag is shared by every test in the JVM, so it is reset here before each one.
        BasicAppController.adsOnOff = "off";
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as a RecyclerView layout pass, so view
        // holders exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpened(Class<?> screen, boolean show) {
        Intent next = AppDriver.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Defaulting to !show means an absent extra fails the assertion whichever value is
        // expected.
        assertEquals(show, next.getBooleanExtra("show", !show));
    }

    private static RecyclerView.ViewHolder sixInTwoColumns(RecyclerView grid) {
        idle();
        // Both grids must list six entries in two columns; the holder at position 0 is returned
        // for content checks.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        return grid.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void countryPickOrNotNowOpensLanguageAndBackOffersTheExit() {
        VpnConnectActivity screen = AppDriver.start(VpnConnectActivity.class, new Intent().putExtra("show", true));
        VpnAdapter.ViewHolder first = (VpnAdapter.ViewHolder) sixInTwoColumns(screen.rvVpn);
        // The first country must be United Kingdom, with its flag drawable bound.
        assertEquals("United Kingdom", first.tvName.getText().toString());
        assertNotNull(first.imgFlag.getDrawable());
        // Both a country tap and Not Now must open the language screen with show set to true.
        first.itemView.performClick();
        assertOpened(LanguageActivity.class, true);
        screen.txtNotNow.performClick();
        assertOpened(LanguageActivity.class, true);

        // Back does not leave at once: it opens an exit dialog that holds a native ad container,
        // and only the dialog's exit button finishes the screen.
        screen.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.nativeContainerExit));
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void flagTapSetsTheLanguageAndOpensPermission() {
        LanguageActivity screen = AppDriver.start(LanguageActivity.class, new Intent().putExtra("show", true));
        LanguageAdapter.ViewHolder first = (LanguageAdapter.ViewHolder) sixInTwoColumns(screen.recyclerView);
        assertNotNull(first.imgFlag.getDrawable());
        // isLanguageSet is static, so it starts false only if no earlier test in the same JVM has
        // tapped a flag.
        assertFalse(LanguageActivity.isLanguageSet);
        first.itemView.performClick();
        assertTrue(LanguageActivity.isLanguageSet);
        assertOpened(PermissionActivity.class, true);
    }

    @Test
    public void startScreenOpensTheIntroAndOffersShareRateAndPrivacy() {
        StartButtonActivity screen = AppDriver.start(StartButtonActivity.class, new Intent().putExtra("show", true));
        // The start image leads to the first intro screen with show set to true.
        screen.imgStart.performClick();
        assertOpened(Intro1Activity.class, true);
        privacyShareRate(screen, R.id.imgPrivacy, R.id.imgShare, R.id.imgRate,
                "https://docs.example/2022/09/privacy-policy.html");
    }

    /** Privacy: the policy page in a WebView dialog online, a toast offline; share; rate. */
    private static void privacyShareRate(Activity screen, int privacy, int share, int rate, String policy) {
        // privacy, share and rate are view ids, because the start screen and the third intro use
        // different ids for the same three actions; policy is the page each one must load.
        screen.findViewById(privacy).performClick();
        // The privacy click shows a dialog whose WebView has loaded the policy page, and its no
        // button dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.webView1);
        assertEquals(policy, shadowOf(page).getLastLoadedUrl());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        screen.findViewById(share).performClick();
        Intent chooser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser; the actual send Intent is nested under EXTRA_INTENT, and
        // its text carries the store listing for package ultra.live.call.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=ultra.live.call"));
        screen.findViewById(rate).performClick();
        // Rate opens a market: URI for the same package.
        assertEquals("market://details?id=ultra.live.call", AppDriver.nextStarted().getDataString());

        // Clearing the active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(privacy).performClick();
        assertEquals("Check Your Internet Connection!!", ShadowToast.getTextOfLatestToast());
        // Offline, the click only shows a toast; the latest dialog is still the earlier one, so no
        // new policy dialog was created.
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }

    @Test
    public void introsShowTheirAdsAndLeadToLogin() {
        // This test turns ads on and primes the native loader, so the static ad slots and flags
        // are cleared first and the test starts from empty slots.
        BasicAppController.adsOnOff = "on";
        BasicAppController.interCount = 0;
        BasicAppController.nativeCount = 1;
        BasicAppController.fbNative = "fb_native";
        BasicAppController.amBanner = "am_banner";
        FacebookNativeAds.firstAd = FacebookNativeAds.secondAd = null;
        FacebookNativeAds.firstAdLoaded = FacebookNativeAds.secondAdLoaded = false;
        BannerAdLoader.preloadedBanner = null;
        // Loads the first native ad into its static slot and lets the looper deliver it before any
        // intro screen is created.
        FacebookNativeAds.loadFirstAd(AppDriver.app());
        idle();

        // Four classes for three screens: the intro at index i must open the class at i + 1, so
        // the third intro leads to Dev_LoginActivity.
        Class<?>[] screens = {Intro1Activity.class, Intro2Activity.class, Intro3Activity.class, Dev_LoginActivity.class};
        Activity screen = null;
        for (int i = 0; i < 3; i++) {
            screen = AppDriver.start(new Intent(AppDriver.app(), screens[i]).putExtra("show", true));
            idle();
            // Every intro must show a big native ad with its call-to-action view, and a banner
            // AdView in the small slot.
            ViewGroup big = screen.findViewById(R.id.big_native);
            ViewGroup small = screen.findViewById(R.id.small_native);
            assertNotNull(big.findViewById(R.id.native_ad_call_to_action));
            assertTrue(small.getChildAt(0) instanceof AdView);
            screen.findViewById(R.id.go).performClick();
            assertOpened(screens[i + 1], true);
        }
        // After the loop, screen is the third intro, whose privacy, share and rate views use other
        // ids and another policy page.
        privacyShareRate(screen, R.id.lock, R.id.share, R.id.rate, "https://apps.example/privacy-policy.html");
    }

    @Test
    public void loginShowsItsInterstitialAndContinuesToMain() {
        // Resets every static of InterstitialAdManager and turns the loading flag on, so the login
        // screen shows a progress dialog before the interstitial.
        BasicAppController.adsOnOff = "on";
        BasicAppController.loadingFlag = "on";
        BasicAppController.interCount = 1;
        BasicAppController.fbInterstitial = "fb_inter";
        InterstitialAdManager.showCounter = 0;
        InterstitialAdManager.adState = "StrClosed";
        InterstitialAdManager.interstitialAd1 = InterstitialAdManager.interstitialAd2 = null;
        InterstitialAdManager.ad1Loaded = InterstitialAdManager.ad2Loaded = false;
        InterstitialAdManager.progressDialog = null;
        // Loads an interstitial into slot one before the screen opens; the reference is kept so it
        // can be checked after the screen has used it.
        InterstitialAdManager.loadFirstAd(AppDriver.app());
        idle();
        InterstitialAd ad = InterstitialAdManager.interstitialAd1;

        Dev_LoginActivity screen = AppDriver.start(Dev_LoginActivity.class, new Intent().putExtra("show", true));
        // With loadingFlag on, opening the screen shows the progress dialog at once.
        assertTrue(InterstitialAdManager.progressDialog.isShowing());
        // After two seconds of looper time the dialog is gone, the kept ad no longer reports
        // loaded, and slot one is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(InterstitialAdManager.progressDialog);
        assertFalse(ad.isAdLoaded());
        assertNull(InterstitialAdManager.interstitialAd1);
        // Continue then opens the main screen with show set to true.
        screen.findViewById(R.id.btn_continue).performClick();
        assertOpened(Dev_MainAct.class, true);
    }
}
