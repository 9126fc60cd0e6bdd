/*
 * Tests the native ad managers against the Facebook ad classes and Robolectric views. Each test
 * fills the static slots of FacebookNativeAds and NativeAdManager, idles the main looper so the
 * posted load callbacks run, then shows into a container and checks what was inflated. The
 * expected tags, such as layout/am_med_0, are the ones data binding gives a layout's root, so each
 * tag shows which layout was chosen. The @Before method resets every static slot because those
 * fields would otherwise carry ads from one test into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.NativeAdManager.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.Intro1Activity;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_SettingActivity;
import com.facebook.ads.NativeAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private Activity screen;
    private ViewGroup container;

    @Before
    public void adsOnWithEmptySlots() {
        BasicAppController.adsOnOff = "on";
        // With a count of 2, the intro screens show an ad on the first and third request and leave
        // the second empty, as the first test asserts.
        BasicAppController.nativeCount = 2;
        // Off picks the layout where the call-to-action sits inside a nested group; on picks the
        // one where it is a direct child of the ad layout.
        BasicAppController.fbSafeNativeLayout = "off";
        BasicAppController.quizFlag = "off";
        BasicAppController.fbNative = "fb-native";
        BasicAppController.adxNative = "adx-native";
        BasicAppController.adxBanner = "adx-banner";
        BasicAppController.amBanner = "";
        FacebookNativeAds.firstAd = FacebookNativeAds.secondAd = null;
        FacebookNativeAds.firstAdLoaded = FacebookNativeAds.secondAdLoaded = false;
        FacebookNativeAds.showCount = 0;
        nativeAd1 = nativeAd2 = nativeBannerAd1 = nativeBannerAd2 = null;
        bigBannerAd1 = bigBannerAd2 = smallBannerAd1 = smallBannerAd2 = null;
        // The settings activity only supplies a context for loads and inflation; the container is
        // a bare FrameLayout that is never attached to it.
        screen = Robolectric.buildActivity(Dev_SettingActivity.class).setup().get();
        container = new FrameLayout(screen);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup bigNative(Activity intro) {
        return intro.findViewById(R.id.big_native);
    }

    /** The fb_med(_safe) layout rendered into the holder's fb_native_temp. */
    private static ViewGroup fbAd(ViewGroup holder) {
        // The holder's first child is the NativeAdLayout, and that layout's first child is the
        // inflated ad layout itself.
        return (ViewGroup) ((NativeAdLayout) holder.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void introScreensRenderEveryNthFacebookNativeAd() {
        FacebookNativeAds.loadFirstAd(screen);
        // LoadableAd reports a load only through a posted task, so without this idle the ad would
        // not be loaded when the intro screen asks for it.
        idle();
        ViewGroup ad = fbAd(bigNative(Robolectric.buildActivity(Intro1Activity.class).setup().get()));
        // The title shows the advertiser name the NativeAd class returns.
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertNotSame(ad, ad.findViewById(R.id.native_ad_call_to_action).getParent());
        // Showing the first ad starts loading the second slot at once, before any idle.
        assertNotNull(FacebookNativeAds.secondAd);
        idle();
        // Once the looper runs, the shown ad is no longer kept in the first slot.
        assertNull(FacebookNativeAds.firstAd);

        // The second intro screen is the skipped one under nativeCount 2, so its holder stays
        // empty.
        assertEquals(0, bigNative(Robolectric.buildActivity(Intro1Activity.class).setup().get()).getChildCount());
        BasicAppController.fbSafeNativeLayout = "on";
        ad = fbAd(bigNative(Robolectric.buildActivity(Intro1Activity.class).setup().get()));
        assertSame(ad, ad.findViewById(R.id.native_ad_call_to_action).getParent());
        // All three intro requests are counted, including the one that showed nothing.
        assertEquals(3, FacebookNativeAds.showCount);

        FacebookNativeAds.loadFirstAd(screen);
        idle();
        FacebookNativeAds.showNextShortAd(screen, container);
        // The short ad layout has a RelativeLayout root, unlike the medium one.
        assertTrue(fbAd(container) instanceof RelativeLayout);
    }

    @Test
    public void emptyFacebookSlotsFallBackToTheLoadedNativeTemplates() {
        // An empty Facebook id makes every Facebook load fail, because LoadableAd fails an empty
        // placement id on the looper.
        BasicAppController.fbNative = "";
        loadNativeAd1(screen);
        loadNativeBannerAd1(screen);
        idle();
        // This starts a Facebook load, so firstAd is set at once, and shows the loaded AdMob
        // native in the medium template while the Facebook load is pending.
        FacebookNativeAds.showNextAd(screen, container);
        assertNotNull(FacebookNativeAds.firstAd);
        View template = container.getChildAt(0);
        assertEquals("layout/am_native_temp_0", template.getTag());
        assertEquals(View.VISIBLE, template.findViewById(R.id.medium_template_layout).getVisibility());
        assertEquals(View.GONE, template.findViewById(R.id.small_template_layout).getVisibility());
        // The AdMob native is taken out of its slot when shown.
        assertNull(nativeAd1);
        idle();
        // Showing the first AdMob native queued a load into the second slot.
        assertNotNull(nativeAd2);
        // The failed Facebook load has cleared its slot.
        assertNull(FacebookNativeAds.firstAd);

        // The native banner reuses the same template with the small section shown instead of the
        // medium one.
        showNativeBannerAd(screen, container);
        template = container.getChildAt(0);
        assertEquals(View.GONE, template.findViewById(R.id.medium_template_layout).getVisibility());
        assertEquals(View.VISIBLE, template.findViewById(R.id.small_template_layout).getVisibility());

        FacebookNativeAds.showNextShortAd(screen, container);
        assertEquals("layout/am_native_shorts_temp_0", container.getChildAt(0).getTag());
    }

    @Test
    public void failedNativesFallBackToBanners() {
        // An empty native id makes every native load fail, so only banners can fill the
        // containers.
        BasicAppController.adxNative = "";
        loadNativeAd1(screen);
        loadNativeAd2(screen);
        loadNativeBannerAd1(screen);
        idle();
        showNativeAd(screen, container);
        assertEquals("layout/am_med_0", container.getChildAt(0).getTag());
        // The medium native layout is still added but kept invisible, and a banner AdView is
        // placed after it to stand in for the missing native.
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());
        assertTrue(container.getChildAt(1) instanceof AdView);
        // The banner shown is taken from its slot.
        assertNull(bigBannerAd1);

        ViewGroup shorts = new FrameLayout(screen);
        showNativeShortsAd(screen, shorts);
        assertEquals("layout/am_shorts_0", shorts.getChildAt(0).getTag());
        assertTrue(shorts.getChildAt(1) instanceof AdView);
        assertNull(bigBannerAd2);
        idle();
        // Once the looper runs, bigBannerAd1 holds a banner again.
        assertNotNull(bigBannerAd1);

        showNativeBannerAd(screen, container);
        // The container's earlier two children are gone, so showing a native banner replaces what
        // the container held.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void emptySlotsLoadDirectlyIntoTheContainer() {
        showNativeAd(screen, container);
        // With every slot empty, a placeholder layout is inflated first while a load runs straight
        // into the container.
        assertEquals("layout/container_am_med_0", container.getChildAt(0).getTag());
        idle();
        // The finished load replaces the placeholder, and nativeAd1 is filled as well.
        assertEquals("layout/am_native_temp_0", container.getChildAt(0).getTag());
        assertNotNull(nativeAd1);

        BasicAppController.adxNative = "";
        nativeAd1 = null;
        showNativeAd(screen, container);
        idle();
        // With an empty native id and an empty slot, the direct load ends in a banner AdView
        // instead.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void quizPlaceholderOpensARandomQuizLink() {
        BasicAppController.quizLink1 = BasicAppController.quizLink2 = BasicAppController.quizLink3 =
                "https://q/1";
        BasicAppController.quizLink4 = BasicAppController.quizLink5 = "https://q/4";
        BasicAppController.quizLink6 = BasicAppController.quizLink7 = "https://q/6";
        BasicAppController.quizFlag = "on";
        // With native and banner ids both empty and quizFlag on, the quiz placeholder is what
        // fills the container.
        BasicAppController.adxNative = "";
        BasicAppController.adxBanner = "";
        showNativeAd(screen, container);
        idle();
        View quiz = container.getChildAt(0);
        assertEquals("layout/quiz_native_ad_view_0", quiz.getTag());

        quiz.performClick();
        assertEquals("Opening... Please wait...", ShadowToast.getTextOfLatestToast());
        Intent tab = shadowOf(screen).getNextStartedActivity();
        // The first attempt is aimed at one fixed browser package.
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.getDataString().startsWith("https://q/"));

        // From here, Robolectric fails any activity start that no installed activity resolves, so
        // the fixed-package intent fails and the error toast is shown.
        shadowOf(screen.getApplication()).checkActivities(true);
        quiz.performClick();
        assertEquals("Supported browser not available!", ShadowToast.getTextOfLatestToast());

        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Once some activity handles https VIEW intents, the fallback intent succeeds: it names no
        // package and carries FLAG_ACTIVITY_NEW_TASK.
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, filter);
        quiz.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertNull(view.getPackage());
        assertTrue(view.getDataString().startsWith("https://q/"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
