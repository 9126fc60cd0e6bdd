/*
 * Tests the banner preloader, the native ad preloader and the splash interstitials, which keep
 * their state in static fields. The setup resets those fields and the ad ids in
 * BasicAppController, so each test starts with ads on and no preloaded banner, and a settings
 * activity serves as the host screen. Ad loads and callbacks complete on the paused main looper.
 * Tests call idle() to deliver them, then compare state and close counts before and after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.Intro1Activity;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class BannerAndSplashAdsTest {
    private Activity screen;
    /**
     * Counts close reports from the callback; each test checks an exact running total.
     */
    private int closed;
    private final AdCallback callback = () -> closed++;

    @Before
    public void adsOn() {
        BasicAppController.adsOnOff = "on";
        BasicAppController.nativeCount = 0;
        BasicAppController.amBanner = "am-banner";
        BasicAppController.fbInterstitialSplash = "fb-splash";
        BasicAppController.adxInter = "adx-inter";
        BannerAdLoader.preloadedBanner = null;
        // A real activity built and set up, used as the context that ads load against.
        screen = Robolectric.buildActivity(Dev_SettingActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where loads finish and ad callbacks
        // fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introScreenShowsThePreloadedBannerAndPreloadsTheNext() {
        BannerAdLoader.load(screen);
        // load stores the new banner in preloadedBanner at once, before the looper runs, so the
        // reference can be captured here.
        AdView preloaded = BannerAdLoader.preloadedBanner;
        idle();
        // Opening the intro screen puts the preloaded banner in small_native as its first child
        // and starts a replacement, so the static field then holds a different AdView.
        ViewGroup small = Robolectric.buildActivity(Intro1Activity.class).setup().get().findViewById(R.id.small_native);
        assertSame(preloaded, small.getChildAt(0));
        assertNotSame(preloaded, BannerAdLoader.preloadedBanner);

        // With an empty banner id the load fails and leaves nothing preloaded.
        BasicAppController.amBanner = "";
        BannerAdLoader.load(screen);
        idle();
        assertNull(BannerAdLoader.preloadedBanner);
        BasicAppController.amBanner = "am-banner";
        ViewGroup container = new FrameLayout(screen);
        // With nothing preloaded, showInContainer adds nothing at first; an AdView appears only
        // after the looper runs, so it is loaded on demand.
        BannerAdLoader.showInContainer(screen, container);
        assertEquals(0, container.getChildCount());
        idle();
        assertTrue(container.getChildAt(0) instanceof AdView);

        // With ads off, neither load nor show changes anything: nothing is preloaded and the
        // container keeps its single child.
        BasicAppController.adsOnOff = "off";
        BannerAdLoader.load(screen);
        BannerAdLoader.show(screen, container);
        assertNull(BannerAdLoader.preloadedBanner);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void preloaderFillsTheSecondNativeSlots() {
        BasicAppController.fbNative = "fb-native";
        BasicAppController.adxNative = "adx-native";
        FacebookNativeAds.secondAdLoaded = false;
        NativeAdManager.nativeAd2 = NativeAdManager.nativeBannerAd2 = null;
        // A single call fills the second Facebook native and both second native slots once the
        // looper runs.
        AdPreloader.load(screen);
        idle();
        assertTrue(FacebookNativeAds.secondAdLoaded);
        assertNotNull(NativeAdManager.nativeAd2);
        assertNotNull(NativeAdManager.nativeBannerAd2);
    }

    @Test
    public void splashInterstitialsShowOnceAndReportClosed() {
        SplashInterstitial.load(screen);
        idle();
        assertTrue(SplashInterstitial.primaryReady);
        assertTrue(SplashInterstitial.secondaryReady);
        SplashInterstitial.showPrimary(screen, callback);
        // The close callback fires only after the looper runs, never inside showPrimary itself.
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        // Showing clears the primary ad and its ready flag, so the same ad cannot be shown twice.
        assertNull(SplashInterstitial.primaryAd);
        assertFalse(SplashInterstitial.primaryReady);
        SecondaryInterstitial.show(screen, callback);
        idle();
        assertEquals(2, closed);
        // The second show of the secondary reports closed synchronously, with no looper step.
        SecondaryInterstitial.show(screen, callback);
        assertEquals(3, closed);

        // With both ids empty neither slot becomes ready, and showPrimary on the empty slot calls
        // back at once, bringing the count to 4.
        BasicAppController.fbInterstitialSplash = "";
        BasicAppController.adxInter = "";
        SplashInterstitial.load(screen);
        idle();
        assertFalse(SplashInterstitial.primaryReady);
        assertFalse(SplashInterstitial.secondaryReady);
        assertNull(SplashInterstitial.primaryAd);
        SplashInterstitial.showPrimary(screen, callback);
        assertEquals(4, closed);
    }
}
