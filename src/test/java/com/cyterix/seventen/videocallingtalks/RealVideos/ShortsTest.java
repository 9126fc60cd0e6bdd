/*
 * Tests the shorts grid, its pull-to-refresh, its interstitials, the video player and the single
 * video screen. Every test starts from seven videos named a to g, with an ad cell after every two
 * videos and five videos per grid, all set through Dev_MainAct's static fields before each test.
 * Ads stay off unless quizInterstitials turns them on. Thumbnails come over HTTP from
 * ConfigServer's files, and a Volley listener on the adapter's queue tells the test when a failed
 * load has finished.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.simple.code.BasicAppController;

import com.android.volley.RequestQueue;
import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;
import com.cyterix.seventen.videocallingtalks.Ui.VideoCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FallbackAdManager;
import unnamed.InterstitialAdManager;
import unnamed.ShortsAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShortsTest {

    @Before
    public void setUp() {
        BasicAppController.adsOnOff = "off";
        // Fills the shared video list with seven names, a to g.
        VideoCallTest.fillVideoList("a", "b", "c", "d", "e", "f", "g");
        // With an ad after every two videos and five videos per grid, the grid reads video, video,
        // ad, video, video, ad, video: 7 items.
        Dev_MainAct.shortsAdPosition = 2;
        Dev_MainAct.shortsNoOfVideos = 5;
    }

    /** Interstitials on, both Facebook slots empty: the one shown is the quiz fallback. */
    private static void quizInterstitials(String facebookId) {
        BasicAppController.fbInterstitial = facebookId;
        BasicAppController.adsOnOff = "on";
        BasicAppController.quizFlag = "on";
        BasicAppController.interCount = 1;
        // Clearing both slots and their loaded flags removes anything left by an earlier test.
        InterstitialAdManager.interstitialAd1 = InterstitialAdManager.interstitialAd2 = null;
        InterstitialAdManager.ad1Loaded = InterstitialAdManager.ad2Loaded = false;
    }

    @Test
    public void gridShowsFiveVideosWithAnAdCellAfterEveryTwoAndATapOpensThePlayer() {
        // Thumbnails are fetched from ConfigServer's /thumbs/ path, and every video uses
        // thumb2.png, so the bound image is predictable.
        Dev_MainAct.videos.setBaseUrlThumb(AppDriver.useConfigServer().url("/thumbs/"));
        Dev_MainAct.videoList.forEach(video -> video.setThumbName("thumb2.png"));
        VideoCallShortsActivity shorts = AppDriver.start(VideoCallShortsActivity.class, new Intent());
        RecyclerView grid = shorts.recyclerView;
        // Five of the seven videos plus two ad cells, as traced in setUp.
        assertEquals(7, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder ad = grid.findViewHolderForAdapterPosition(2);
        assertTrue(ad instanceof ShortsAdapter.AdViewHolder);
        ShortsAdapter.VideoViewHolder afterAd = (ShortsAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(3);
        // The ad cell is wider than two video cells together.
        assertTrue(ad.itemView.getWidth() > 2 * afterAd.itemView.getWidth());
        // The image view is tagged with its URL; position 3 is the video at index 2 of the list,
        // the first one after the ad.
        assertEquals(Dev_MainAct.videos.getBaseUrlThumb() + "thumb2.png", afterAd.imgThumb.getTag());
        Object placeholder = afterAd.imgThumb.getDrawable();
        // The placeholder is kept so the test can wait, with a limit of 10000, until the
        // downloaded image replaces it.
        AppDriver.runUntil(() -> afterAd.imgThumb.getDrawable() != placeholder, 10000);
        // 64 is the width of the served thumb2.png, which tells the loaded image apart from the
        // placeholder.
        assertEquals(64, afterAd.imgThumb.getDrawable().getIntrinsicWidth());
        afterAd.itemView.performClick();
        Intent play = AppDriver.nextStarted();
        assertEquals(VideoCallShortsPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the name of the video at index 2, appended to a fixed videos base
        // address.
        assertEquals("http://videos/" + Dev_MainAct.videoList.get(2).getVideoName(), play.getStringExtra("video"));
        // Rebound to a video whose thumbnail fails, the cell shows the placeholder, not the old one.
        Dev_MainAct.videoList.get(0).setThumbName("missing.png");
        boolean[] failed = {false};
        // The adapter's private Volley queue is read by reflection, so the test can learn when the
        // failing request is done.
        RequestQueue thumbnails = ReflectionHelpers.getField(grid.getAdapter(), "thumbnailQueue");
        // The |= keeps the flag true once the missing.png request has finished, whatever other
        // requests follow.
        thumbnails.addRequestFinishedListener(request -> failed[0] |= request.getUrl().endsWith("missing.png"));
        // Rebinding the same holder to position 0, whose thumbnail is now missing.png, must drop
        // the image loaded earlier.
        grid.getAdapter().onBindViewHolder(afterAd, 0);
        AppDriver.runUntil(() -> failed[0], 10000);
        // After the failure, the cell no longer shows the 64-wide image.
        assertNotEquals(64, afterAd.imgThumb.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pullingDownReshufflesIntoANewGrid() {
        VideoCallShortsActivity shorts = AppDriver.start(VideoCallShortsActivity.class, new Intent());
        Object before = shorts.recyclerView.getAdapter();
        // A pull shows the spinner, and calls the listener once the spinner has slid in.
        shorts.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(shorts.swipeRefresh, "mListener")).onRefresh();
        // A refresh builds a new adapter and turns the spinner off again.
        assertNotSame(before, shorts.recyclerView.getAdapter());
        assertFalse(shorts.swipeRefresh.isRefreshing());
    }

    @Test
    public void resumingAfterACallShowsOneInterstitial() {
        quizInterstitials("");
        // Counts are taken relative to quizCount at the start, since the static counter outlives
        // earlier tests.
        int shown = FallbackAdManager.quizCount;
        var shorts = Robolectric.buildActivity(VideoCallShortsActivity.class).setup();
        // Creating the screen shows one quiz interstitial.
        assertEquals(shown + 1, FallbackAdManager.quizCount);
        // With showAdOnResume set, the first resume shows one more interstitial, and a second
        // resume adds none.
        Dev_MainAct.showAdOnResume = true;
        shorts.pause().resume();
        assertEquals(shown + 2, FallbackAdManager.quizCount);
        shorts.pause().resume();
        assertEquals(shown + 2, FallbackAdManager.quizCount);
    }

    @Test
    public void playerPlaysTheVideoOnceTheInterstitialClosesAndGoesBackAtItsEnd() {
        quizInterstitials("fb_inter");
        VideoCallShortsPlayActivity player = AppDriver.start(VideoCallShortsPlayActivity.class,
                new Intent().putExtra("video", "http://videos/b.mp4"));
        // While the interstitial dialog is up, no video path is set.
        assertNull(shadowOf(player.videoView).getVideoPath());
        // Backing out of the dialog closes the ad; once the looper has run, the video is set and
        // playing.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("http://videos/b.mp4", shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        assertFalse(player.isFinishing());
        // The end of playback finishes the player.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void playersCallButtonOpensTheCallAndLeaves() {
        VideoCallShortsPlayActivity player = AppDriver.start(VideoCallShortsPlayActivity.class, new Intent());
        // The call button opens VideoCallActivity and finishes the player.
        player.callButton.performClick();
        assertEquals(VideoCallActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void singleVideoShowsARandomListedName() {
        SingleVideoActivity single = AppDriver.start(SingleVideoActivity.class, new Intent());
        // The name shown must be one of the seven names filled in setUp, as a.mp4 to g.mp4.
        assertTrue(single.videoNameView.getText().toString().matches("[a-g]\\.mp4"));
    }
}
