/*
 * Tests InterstitialAdManager, which keeps two Facebook interstitial slots in static fields. It
 * shows a loaded slot on every interCount-th call and preloads the other slot, and any other call
 * reports closed at once through the AdCloseListener. The setup clears the slots, flags, show
 * counter, state and dialog, so tests do not inherit each other's statics. Loads and ad events
 * complete on the paused main looper, so idle() and runOneTask decide when callbacks arrive. With
 * both slots empty the manager falls back to another interstitial, or to a quiz dialog when
 * quizFlag is on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.InterstitialAdManager.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.RealVideos.VideoCallShortsPlayActivity;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_SettingActivity;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private Activity screen;
    private int closed;
    /**
     * Counts close reports; each test expects an exact total, so a doubled or missing call shows
     * up.
     */
    private final AdCloseListener listener = () -> closed++;

    @Before
    public void adsOnWithEmptySlots() {
        BasicAppController.adsOnOff = "on";
        // With interCount 2 the first and third calls show an ad and the second only reports
        // closed.
        BasicAppController.interCount = 2;
        BasicAppController.loadingFlag = "off";
        BasicAppController.quizFlag = "off";
        BasicAppController.fbInterstitial = "fb-inter";
        BasicAppController.adxInter = "adx-inter";
        interstitialAd1 = interstitialAd2 = null;
        ad1Loaded = ad2Loaded = false;
        showCounter = 0;
        // "StrClosed" is the resting state; it reads "StrOpen" while an ad is on screen.
        adState = "StrClosed";
        progressDialog = null;
        screen = Robolectric.buildActivity(Dev_SettingActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortsPlayerPlaysAfterTheLoadingDialogAndTheAd() {
        BasicAppController.loadingFlag = "on";
        // Slot 1 is preloaded before the player opens, so the player has an ad to show.
        loadFirstAd(screen);
        idle();
        VideoCallShortsPlayActivity player = Robolectric.buildActivity(VideoCallShortsPlayActivity.class,
                new Intent().putExtra("video", "http://v/1.mp4")).setup().get();
        // With loadingFlag on, opening the player shows the loading dialog at once.
        assertTrue(progressDialog.isShowing());
        assertEquals("Loading Ads...", shadowOf(progressDialog).getMessage().toString());
        // Draining the queue also loads slot 2, yet the video is still unset while the dialog is
        // up.
        idle();
        assertTrue(ad2Loaded);
        assertNull(shadowOf(player.videoView).getVideoPath());

        // After two seconds the dialog is dismissed and cleared and slot 1 is shown and emptied;
        // its close then starts the video from the intent extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(progressDialog);
        assertNull(interstitialAd1);
        assertEquals("http://v/1.mp4", shadowOf(player.videoView).getVideoPath());

        // A loading dialog whose screen finished meanwhile is dropped, not kept for the next one.
        showCounter = 0;
        showInterstitial(screen, listener);
        assertTrue(progressDialog.isShowing());
        screen.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(progressDialog);
    }

    @Test
    public void everyNthCallShowsASlotAndLoadsTheOtherTheRestCloseAtOnce() {
        loadFirstAd(screen);
        idle();
        // The first call shows slot 1 and starts slot 2's load at once, so interstitialAd2 exists
        // before any looper step.
        showInterstitial(screen, listener);
        assertNotNull(interstitialAd2);
        // One task delivers only the display event: the state is "StrOpen" and nothing is closed
        // yet, and the rest of the queue closes the ad.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("StrOpen", adState);
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        assertEquals("StrClosed", adState);
        assertNull(interstitialAd1);
        assertTrue(ad2Loaded);

        // The second call falls between shows and reports closed synchronously.
        showInterstitial(screen, listener);
        assertEquals(2, closed);
        // The third call shows slot 2, loaded after the first show, and refills slot 1; its close
        // counts only after idle.
        showInterstitial(screen, listener);
        assertEquals(2, closed);
        assertNotNull(interstitialAd1);
        idle();
        assertEquals(3, closed);
        assertNull(interstitialAd2);
        assertTrue(ad1Loaded);
        assertEquals(3, showCounter);

        // With interCount 0, and then with ads off, each call reports closed without counting:
        // closed goes from 3 to 5, showCounter stays 3, and slot 1 stays loaded.
        BasicAppController.interCount = 0;
        showInterstitial(screen, listener);
        BasicAppController.interCount = 1;
        BasicAppController.adsOnOff = "off";
        showInterstitial(screen, listener);
        assertEquals(5, closed);
        assertEquals(3, showCounter);
        assertTrue(ad1Loaded);
    }

    @Test
    public void bothSlotsEmptyFallBackToTheGoogleOrTheQuizInterstitial() {
        // With both slots empty the call starts loading slot 1 and shows the fallback, whose close
        // brings the count to 1 after idle.
        showInterstitial(screen, listener);
        assertNotNull(interstitialAd1);
        idle();
        assertEquals(1, closed);
        assertTrue(ad1Loaded);

        interstitialAd1 = null;
        ad1Loaded = false;
        BasicAppController.interCount = 1;
        BasicAppController.quizFlag = "on";
        // Empties slot 1 again and makes every call a show call, with the quiz counter starting
        // from zero.
        FallbackAdManager.quizCount = 0;
        showInterstitial(screen, listener);
        Dialog quiz = ShadowDialog.getLatestDialog();
        assertTrue(quiz.isShowing());
        ViewGroup content = quiz.findViewById(android.R.id.content);
        // The quiz dialog's content is the quiz_inter_one layout, recognised by its binding tag.
        assertEquals("layout/quiz_inter_one_0", content.getChildAt(0).getTag());
        // Clicking the quiz content closes the dialog, reports closed, and starts an ACTION_VIEW
        // activity.
        content.getChildAt(0).performClick();
        idle();
        assertFalse(quiz.isShowing());
        assertEquals(2, closed);
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void failedLoadsReportClosed() {
        // Both ids are empty, so every load here fails.
        BasicAppController.fbInterstitial = "";
        BasicAppController.adxInter = "";
        showInterstitial(screen, listener);
        idle();
        // Once, for the failed fallback load; slot 1's failed load serves no caller.
        assertEquals(1, closed);
        assertNull(interstitialAd1);
        assertFalse(ad1Loaded);
        assertEquals("StrClosed", adState);
    }

    @Test
    public void failedPreloadsStaySilentAndAdsTheSdkLostEmptyTheirSlot() {
        // Every call is a show call from here on.
        BasicAppController.interCount = 1;
        loadFirstAd(screen);
        idle();
        // Emptying the id before the show makes the preload of the other slot fail, while the show
        // itself still closes normally.
        BasicAppController.fbInterstitial = "";
        showInterstitial(screen, listener); // slot 1 shows, slot 2's preload fails
        idle();
        assertEquals(1, closed);
        BasicAppController.fbInterstitial = "fb-inter";
        // Slot 2 is reloaded with a valid id, so the next call shows it.
        loadSecondAd(screen);
        idle();
        BasicAppController.fbInterstitial = "";
        showInterstitial(screen, listener); // slot 2 shows, slot 1's preload fails
        idle();
        assertEquals(2, closed);

        // An ad that was never loaded, with the flag saying it is ready: showing it still reports
        // closed after idle and empties slot 1.
        interstitialAd1 = new InterstitialAd(screen, "fb-inter");
        ad1Loaded = true;
        showInterstitial(screen, listener);
        idle();
        assertEquals(3, closed);
        assertNull(interstitialAd1);
        // The same holds for slot 2.
        interstitialAd2 = new InterstitialAd(screen, "fb-inter");
        ad2Loaded = true;
        showInterstitial(screen, listener);
        idle();
        assertEquals(4, closed);
        assertNull(interstitialAd2);
    }
}
