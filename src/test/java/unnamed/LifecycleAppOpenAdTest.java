/*
 * Drives the app open ad through real process lifecycle events: setting up a settings screen
 * starts the first load, and each trip to the background and back is simulated by stopping that
 * screen and restarting it. The one test walks a single sequence, and each step relies on the
 * static state the earlier steps leave in BasicAppController and InterstitialAdManager. Its steps
 * can't be reordered or split without resetting that state first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.ProvidersTestRunner;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_SettingActivity;
import com.cyterix.seventen.videocallingtalks.Ui.Splash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app open ad as the process lifecycle drives it: shown when the app returns to the foreground. */
@RunWith(ProvidersTestRunner.class)
public class LifecycleAppOpenAdTest {

    /**
     * Runs every task already due on the paused main looper, including posted ad callbacks, so
     * loads and closes finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the screen and lets ProcessLifecycleOwner's 700 ms delay send the app to the background. */
    private static void background(ActivityController<?> screen) {
        screen.pause().stop();
        // Moving the clock ahead by a second passes the 700 ms delay; idle() alone runs only tasks
        // already due, so the background event would never fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundButNeverOverSplash() {
        BasicAppController app = (BasicAppController) RuntimeEnvironment.getApplication();
        // The ad fields are static and outlive a single test, so every one this flow reads is
        // reset before the first screen starts.
        BasicAppController.adsOnOff = "on";
        BasicAppController.interCount = 0;
        BasicAppController.adUnitId = "adx-appopen";
        BasicAppController.appOpenAd = null;
        InterstitialAdManager.adState = "StrClosed";
        InterstitialAdManager.callback = null;

        ActivityController<Dev_SettingActivity> screen = Robolectric.buildActivity(Dev_SettingActivity.class).setup();
        // Checked before idling, so the callback is proven to be set during setup itself, before
        // any posted task runs.
        assertNotNull(InterstitialAdManager.callback);
        idle();
        // Kept so later steps can tell a replaced ad (after a show) from an untouched one (no
        // show).
        AppOpenAd loaded = BasicAppController.appOpenAd;
        assertNotNull(loaded);

        background(screen);
        screen.restart().resume();
        // Running only the first queued task catches the ad mid-show: the state is already StrOpen
        // and isShowingAd is set, but the close has not run yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("StrOpen", InterstitialAdManager.adState);
        assertTrue(app.isShowingAd);
        idle();
        assertEquals("StrClosed", InterstitialAdManager.adState);
        assertNotNull(BasicAppController.appOpenAd);
        // A shown ad is used up: after the close, the reload stores a different AppOpenAd object.
        assertNotSame(loaded, BasicAppController.appOpenAd);

        // The already-shown ad is kept for the last step, where showing it a second time fails.
        AppOpenAd used = loaded;
        loaded = BasicAppController.appOpenAd;
        background(screen);
        // Splash reaches the foreground with no active network; the same ad object stays stored
        // and the state stays StrClosed, so nothing was shown over it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        idle();
        assertSame(loaded, BasicAppController.appOpenAd);
        assertEquals("StrClosed", InterstitialAdManager.adState);

        // With ads turned off, returning to the foreground clears the stored ad instead of showing
        // it.
        BasicAppController.adsOnOff = "off";
        background(splash);
        screen.restart().resume();
        idle();
        assertNull(BasicAppController.appOpenAd);

        // An ad that fails to show (one already shown) is dropped, not tried again.
        BasicAppController.appOpenAd = used;
        background(screen);
        screen.restart().resume();
        idle();
        assertNull(BasicAppController.appOpenAd);
    }
}
