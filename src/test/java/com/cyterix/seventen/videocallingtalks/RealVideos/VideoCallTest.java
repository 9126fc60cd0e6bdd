/*
 * Drives VideoCallActivity under Robolectric to check its video, camera preview, permission
 * request, report dialog and end-of-call paths. Each test fills the static Dev_MainAct video list,
 * starts the screen through AppDriver or a Robolectric controller, then fires listeners, clicks
 * and main-looper time by hand and checks what changed. setUp rewrites the static list, its base
 * URLs and the ads flag before every test, because they outlive each test. The camera test
 * installs ShadowCameraDevice, which supplies a handler when the activity passes none, so the
 * capture session callbacks run on the looper the test idles.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.RealVideos.model.Videos;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;
import com.cyterix.seventen.videocallingtalks.Ui.VideoCallActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /** The video list, as Dev_MainAct fills it from the server. */
    static void fillVideoList(String... names) {
        // Clears first because the list is static and outlives each test, so entries left by an
        // earlier test would widen the set of videos the screen may pick from and break the a, b
        // or c match below.
        Dev_MainAct.videoList.clear();
        for (String name : names) {
            Videos.VideoData video = new Videos.VideoData();
            // Each name gives a video and a thumbnail file, so "a" becomes a.mp4, which the base
            // video URL set below turns into one of the URIs the first test accepts.
            video.setVideoName(name + ".mp4");
            video.setThumbName(name + ".jpg");
            Dev_MainAct.videoList.add(video);
        }
        Dev_MainAct.videos.setBaseUrlVideo("http://videos/");
        Dev_MainAct.videos.setBaseUrlThumb("http://thumbs/");
    }

    @Before
    public void setUp() {
        // Set before every test because the flag is static; every test below runs with ads off.
        BasicAppController.adsOnOff = "off";
        fillVideoList("a", "b", "c");
    }

    private static VideoCallActivity call() {
        // The intent carries no extras: the screen takes its video from the static list filled in
        // setUp.
        return AppDriver.start(VideoCallActivity.class, new Intent());
    }

    /** The device makes the texture available once drawn. */
    private static void showPreview(VideoCallActivity call) {
        SurfaceTexture texture = new SurfaceTexture(0);
        // Attaches the texture to the view before the listener fires, so the activity finds one
        // when it builds its preview.
        call.previewTexture.setSurfaceTexture(texture);
        // The listener is fired by hand with a 640x480 size, the same size the camera test
        // registers as the only output size.
        call.previewTexture.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        // Runs the camera open and session callbacks posted by the listener, so the caller can
        // assert on the opened device straight away.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void playsAListedVideoAndHidesSearchingOncePreparedAndTwoSecondsPassed() {
        // Runs the same checks twice, once with onPrepared before the two-second mark and once
        // after, to show that searchingLayout hides only once both have happened.
        for (boolean preparedFirst : new boolean[] {true, false}) {
            // A fresh activity each round, so one round's timers and listener calls cannot affect
            // the other.
            VideoCallActivity call = call();
            assertTrue(shadowOf(call.videoView).getVideoURIString().matches("http://videos/[abc]\\.mp4"));
            assertTrue(call.videoView.isPlaying());
            var prepared = shadowOf(call.videoView).getOnPreparedListener();
            if (preparedFirst) {
                prepared.onPrepared(new MediaPlayer());
            }
            // 1900 ms is just short of the two-second delay, so the layout must still show in both
            // rounds.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertEquals(View.VISIBLE, call.searchingLayout.getVisibility());
            // The extra 100 ms reaches 2000 ms: if the video was already prepared the layout goes,
            // otherwise it stays until onPrepared below.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(preparedFirst ? View.GONE : View.VISIBLE, call.searchingLayout.getVisibility());
            // In the second round this call hides the layout; in the first it is a repeat that
            // must leave it GONE.
            prepared.onPrepared(new MediaPlayer());
            assertEquals(View.GONE, call.searchingLayout.getVisibility());
        }
    }

    /** On a device a null handler means the caller's looper; Robolectric's camera takes none. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class ShadowCameraDevice extends ShadowCameraDeviceImpl {
        /**
         * Replaces a null handler with one on the calling thread's looper, which in these tests is
         * the main looper, and then delegates, so session callbacks run when the test idles.
         */
        @Implementation
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                Handler handler) throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    @Test
    @Config(shadows = ShadowCameraDevice.class)
    public void previewOpensOnCameraOneSwitchFlipsItMicSwapsItsIcon() {
        // The permission is granted up front so the activity opens the camera instead of asking
        // for it.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = AppDriver.app().getSystemService(CameraManager.class);
        // Registers cameras 0 and 1, each with a single 640x480 output size, so the preview has
        // one size to choose on either camera.
        for (String id : new String[] {"0", "1"}) {
            var characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                    StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
            shadowOf(cameras).addCamera(id, characteristics);
        }
        // Built through Robolectric to keep the controller, which pause and resume need below.
        var screen = Robolectric.buildActivity(VideoCallActivity.class).setup();
        VideoCallActivity call = screen.get();
        showPreview(call);
        // Camera 1 is the one opened first, before any switch.
        assertEquals("1", call.cameraDevice.getId());
        assertNotNull(call.cameraCaptureSession);
        // Each click toggles: from 1 to 0, then back to 1, and the device is reopened on the new
        // id each time.
        for (String id : new String[] {"0", "1"}) {
            call.switchCameraButton.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(id, call.cameraId);
            assertEquals(id, call.cameraDevice.getId());
        }
        // The mic button alternates its icon: mute after the first click, unmute after the second.
        for (int icon : new int[] {R.drawable.mute, R.drawable.unmute}) {
            call.micButton.performClick();
            assertEquals(icon, shadowOf(call.micButton.getDrawable()).getCreatedFromResId());
        }
        // Pausing closes the camera; resuming opens it again.
        screen.pause();
        assertNull(call.cameraDevice);
        screen.resume();
        shadowOf(getMainLooper()).idle();
        // Resuming reopens camera 1, the id left by the last switch.
        assertEquals("1", call.cameraDevice.getId());
    }

    @Test
    public void withoutPermissionItAsksWithCode200AndADenialCloses() {
        // Camera denied and storage granted, so the request the screen makes is for the camera.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoCallActivity call = call();
        showPreview(call);
        assertEquals(200, shadowOf(call).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; a denied camera toasts and finishes the screen.
        call.onRequestPermissionsResult(200, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        assertEquals("Sorry!!!, you can't use this app without granting permission", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }

    @Test
    public void eachReportReasonThanksOfflineOnlyAToast() {
        VideoCallActivity call = call();
        // Each of the four reasons dismisses the dialog and thanks; the toast is reset each round
        // so an earlier thanks cannot pass the check.
        for (int reason : new int[] {R.id.rp_1, R.id.rp_2, R.id.rp_3, R.id.rp_4}) {
            ShadowToast.reset();
            call.findViewById(R.id.iv_report).performClick();
            Dialog report = ShadowDialog.getLatestDialog();
            assertTrue(report.isShowing());
            report.findViewById(reason).performClick();
            assertFalse(report.isShowing());
            assertEquals("Thank you for reporting.", ShadowToast.getTextOfLatestToast());
        }
        // A null active network counts as offline: the report button then opens no dialog and only
        // toasts.
        shadowOf(call.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        call.findViewById(R.id.iv_report).performClick();
        // The latest dialog is the report dialog already dismissed, so it not showing proves no
        // new one opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Check Your Internet Connection!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectVideoEndAndBackDropTheCall() {
        // Gives the end-call sound a 500 ms duration so the shadow MediaPlayer can prepare and
        // play that resource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ultra.live.call/" + R.raw.endcall),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        MediaPlayer[] sound = new MediaPlayer[1];
        // Keeps the last MediaPlayer created, so each round can check the sound its call end
        // started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = player);
        // Three ways to end a call: 0 is the reject button, 1 the video completing and 2 the back
        // key.
        for (int way = 0; way < 3; way++) {
            VideoCallActivity call = call();
            // Cleared after start, so a true value below can come only from ending this call.
            Dev_MainAct.showAdOnResume = false;
            // Cleared so a player left from the previous round cannot pass the sound checks.
            sound[0] = null;
            if (way == 0) {
                call.rejectButton.performClick();
            } else if (way == 1) {
                shadowOf(call.videoView).getOnCompletionListener().onCompletion(null);
            } else {
                call.onBackPressed();
            }
            assertEquals(R.raw.endcall, shadowOf(sound[0]).getSourceResId());
            assertTrue(sound[0].isPlaying());
            assertEquals("Call Dropped!", ShadowToast.getTextOfLatestToast());
            assertTrue(Dev_MainAct.showAdOnResume);
            assertTrue(call.isFinishing());
        }
    }
}
