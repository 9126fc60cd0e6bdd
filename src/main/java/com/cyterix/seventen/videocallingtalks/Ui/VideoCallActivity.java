/*
 * Presents a video call made from a streamed video clip and the device's own camera preview. It
 * shuffles Dev_MainAct's shared video list, plays the first entry in a VideoView, and shows the
 * camera in a TextureView. A searching overlay is hidden by whichever comes last: a 2-second delay
 * or video preparation. Camera2 is driven by a chain of callbacks: the surface listener opens the
 * camera, the device callback builds a capture session, and the session callback starts a
 * repeating preview on the background handler. onPause closes the camera, stops the thread and
 * saves the playback position, and onResume restores them.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Random;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.AppFlags;
import unnamed.AppHelper;
import unnamed.BannerAdLoader;

public class VideoCallActivity extends BaseActivity {

    /**
     * Camera2 id string that starts as "1". switchCamera toggles it between "1" and "0".
     */
    public String cameraId = "1";
    public CameraDevice cameraDevice;
    public CameraCaptureSession cameraCaptureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    /**
     * Set in openCamera from the first output size listed for SurfaceTexture.
     * createCameraPreviewSession sizes the preview buffer from it, so it must be set before the
     * camera opens.
     */
    public Size previewSize;
    public TextureView previewTexture;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public VideoView videoView;
    public String videoUrl;
    public RelativeLayout mainCallLayout, searchingLayout;
    /**
     * Both flags must be true for the searching overlay to hide. Each side checks the other's flag
     * when it sets its own, so their order does not matter.
     */
    public boolean videoPrepared = false, delayElapsed = false;
    public ImageView rejectButton, switchCameraButton, micButton;
    public boolean micEnabled = true;
    public int cameraFacing = 1;
    /**
     * Playback position in milliseconds, saved in onPause and restored with seekTo in onResume.
     */
    public int savedPosition;

    /**
     * Static so any screen can call it with a Context, which must be an activity for the Dialog to
     * show. Each of the four report options only shows a thank-you toast and dismisses the dialog.
     * With no network, no dialog is built and a toast is shown instead.
     */
    public static void showReportDialog(Context activity) {

        if (AppFlags.isNetworkAvailable(activity)){

            Dialog reportDialog = new Dialog(activity);
            reportDialog.setContentView(R.layout.reportuser_dialog);

            reportDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            reportDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));

            reportDialog.findViewById(R.id.rp_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "Thank you for reporting.", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();
                }
            });


            reportDialog.findViewById(R.id.rp_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "Thank you for reporting.", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();
                }
            });

            reportDialog.findViewById(R.id.rp_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "Thank you for reporting.", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();
                }
            });

            reportDialog.findViewById(R.id.rp_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "Thank you for reporting.", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();
                }
            });

            reportDialog.findViewById(R.id.cancel).setOnClickListener(view -> reportDialog.dismiss());
            reportDialog.show();

        }else {
            Toast.makeText(activity, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the stream is ready. Attaching the surface listener here means the camera opens
     * only once the clip can play. The overlay is hidden now only if the 2-second delay has
     * already passed.
     */
    private void onVideoPrepared(MediaPlayer mp) {

        mp.setVolume(100f,100f);
        previewTexture.setSurfaceTextureListener(surfaceTextureListener);

        videoPrepared = true;

        if (delayElapsed) {
            searchingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The end of the clip ends the call, so the call lasts as long as the video.
     */
    private void onVideoCompleted(MediaPlayer mp) {
        endCall();
    }

    private void onRejectClicked(View view) {
        endCall();
    }

    /**
     * Flips cameraFacing between 0 and 1, then lets switchCamera swap cameraId and reopen the
     * device.
     */
    private void onSwitchCameraClicked(View view) {
        cameraFacing = cameraFacing == 0 ? 1 : 0;
        switchCamera();
    }

    /**
     * Only the icon and micEnabled change. The first click shows the mute icon and sets micEnabled
     * to false, and the next click reverses both.
     */
    private void onMicClicked(View view) {
        Log.e("45554", "onCreate: "+ micButton.getDrawable().toString() );
        if (micEnabled) {
            micButton.setImageResource(R.drawable.mute);
            micEnabled = false;
        } else {
            micButton.setImageResource(R.drawable.unmute);
            micEnabled = true;
        }
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hide title and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView, because requestWindowFeature throws once
        // content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set the layout
        setContentView(R.layout.activity_video_call);

        BannerAdLoader.showInContainer(this, findViewById(R.id.nativeContainerPratik));

        // Initialize views
        mainCallLayout = findViewById(R.id.rl_main_call);
        searchingLayout = findViewById(R.id.rl_searching);

        // Set video
        Collections.shuffle(Dev_MainAct.videoList, new Random());
        // The shuffle reorders Dev_MainAct's shared list in place, so entry 0 is a random video
        // and other readers also see the new order. The URL is the base URL followed by the file
        // name, so base B and name N give BN. An empty list throws at get(0).
        videoUrl = Dev_MainAct.videos.getBaseUrlVideo() + Dev_MainAct.videoList.get(0).getVideoName();
        Log.e("56888", "Video Url: "+videoUrl);

        rejectButton = findViewById(R.id.call_reject);
        switchCameraButton = findViewById(R.id.switch_camera);
        micButton = findViewById(R.id.mic);

        videoView = findViewById(R.id.videoView);
        // Setting the URI starts asynchronous preparation, and onVideoPrepared runs when it
        // completes.
        videoView.setVideoURI(Uri.parse(videoUrl));

        previewTexture = findViewById(R.id.preview);

        // Show the searching layout initially
        searchingLayout.setVisibility(View.VISIBLE);
        // show the main call layout
        mainCallLayout.setVisibility(View.VISIBLE);

        // Delay the layout swap by 2 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // hide the searching layout after 2 seconds only if the video is prepared
                if (videoPrepared) {
                    searchingLayout.setVisibility(View.GONE);
                }
                delayElapsed = true;
            }
        }, 2000);

        // The listeners are still set in time because preparation finishes later on the main
        // looper.
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        videoView.setOnCompletionListener(mp -> onVideoCompleted(mp));

        // Calling start() before preparation only records the request, and VideoView begins
        // playback once it is prepared.
        videoView.start();

        rejectButton.setOnClickListener(view -> onRejectClicked(view));
        switchCameraButton.setOnClickListener(view -> onSwitchCameraClicked(view));
        micButton.setOnClickListener(view -> onMicClicked(view));

        findViewById(R.id.iv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog(VideoCallActivity.this);
            }
        });


        AppHelper.applyClickEffect(findViewById(R.id.iv_report));
        AppHelper.applyClickEffect(micButton);
        AppHelper.applyClickEffect(switchCameraButton);
        AppHelper.applyClickEffect(rejectButton);


    }

    /**
     * Plays the endcall raw sound, shows a toast, sets the shared Dev_MainAct.showAdOnResume flag
     * and finishes. The sound's player releases itself when playback completes, so it can outlive
     * this activity.
     */
    public final void endCall() {

        MediaPlayer callDroppedSound = MediaPlayer.create(this, getResources().getIdentifier("endcall", "raw", getPackageName()));
        callDroppedSound.setOnCompletionListener(MediaPlayer::release);
        callDroppedSound.start();
        Toast.makeText(this, "Call Dropped!", Toast.LENGTH_LONG).show();

        Dev_MainAct.showAdOnResume = true;
        finish();
    }

    /**
     * Back goes through endCall, so it gives the same sound, toast and flag as the reject button.
     */
    @Override
    public void onBackPressed() {
        endCall();
    }

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Any id other than "1" or "0" returns without touching the camera. Otherwise the current
     * device is closed first, and the new id opens at once if the preview surface exists, or later
     * from the surface listener.
     */
    public void switchCamera() {
        if (cameraId.equals("1")) {
            cameraId = "0";
        } else if (cameraId.equals("0")) {
            cameraId = "1";
        } else {
            return;
        }
        closeCamera();
        openCameraWhenReady();
    }

    /**
     * Device lifecycle callback passed to openCamera. On open it stores the device and builds the
     * preview session. On disconnect or error it stores the device only so closeCamera can close
     * it and set it to null.
     */
    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            cameraDevice = camera;
            closeCamera();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.e("56888", "onError: "+error );
            cameraDevice = camera;
            closeCamera();
        }
    };


    /**
     * Wraps the TextureView's SurfaceTexture in a Surface sized to previewSize, builds a preview
     * request aimed at it, and asks for a session with that single output. It needs cameraDevice
     * and previewSize set and the texture available. startRepeatingPreview runs only after the
     * session is configured.
     */
    public void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = previewTexture.getSurfaceTexture();
            // The buffer size is set before the Surface is made, so camera frames arrive at
            // previewSize.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);

            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);

            // A null handler delivers these session callbacks on the calling thread's looper.
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // cameraDevice is null if closeCamera ran while the session was being set up,
                    // for example after onPause, so no preview is started on a closed device.
                    if (null == cameraDevice) {
                        return;
                    }
                    // When the session is ready, we start displaying the preview.
                    cameraCaptureSession = session;
                    startRepeatingPreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Toast.makeText(VideoCallActivity.this, "Configuration change", Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera only once the preview surface exists. Before then,
     * createCameraPreviewSession would have no SurfaceTexture to draw on.
     */
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.e("56888", "onSurfaceTextureAvailable: " );
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the SurfaceTexture on destruction.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // The camera and its handler thread are closed while paused and opened again in
        // onResume. backgroundHandler is null in between.
        closeCamera();
        stopBackgroundThread();
        // Kept for onResume, which seeks back to this position and restarts playback.
        savedPosition= videoView.getCurrentPosition();
        Log.d("56888", "onPause: ");

    }

    /**
     * Only request code 200, sent by openCamera, is handled. CAMERA is first in that request, so
     * grantResults[0] is its result, and a denial closes the screen. A grant is picked up by the
     * onResume that follows the permission dialog, which calls openCamera again.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Sorry!!!, you can't use this app without granting permission", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("56888", "onResume: ");
        // The thread starts before the camera opens, so backgroundHandler exists when the
        // repeating request is set.
        startBackgroundThread();
        videoView.seekTo(savedPosition);
        videoView.start();

        // Opens now if the surface is already there; otherwise onSurfaceTextureAvailable opens it
        // later.
        if (previewTexture.isAvailable()) {
            openCamera();
        } else {
            previewTexture.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Opening is asynchronous, and cameraStateCallback receives the device on the calling thread's
     * looper because the handler is null. If the size lookup fails, the error is only logged and
     * previewSize keeps its earlier value.
     */
    @SuppressLint("MissingPermission")
    public final void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Index 0 is used as returned, and the device decides the order of the array, so this
            // is not necessarily the largest or smallest size.
            previewSize = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    .getOutputSizes(SurfaceTexture.class)[0];
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing CAMERA permission alone asks, since opening the camera needs only that.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                return;
            }

            manager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same choice as onResume: open now when the TextureView already has a surface, or
     * wait for onSurfaceTextureAvailable.
     */
    public void openCameraWhenReady() {
        if (previewTexture.isAvailable()) {
            openCamera();
        } else {
            previewTexture.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Closing the device also closes its capture session. Setting the field to null makes a second
     * call do nothing and lets onConfigured skip a device that has been closed.
     */
    public final void closeCamera() {
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Each call creates a new thread. It is paired with stopBackgroundThread in onPause.
     */
    public void startBackgroundThread() {
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * quitSafely lets messages already queued run, then join waits for the thread to end. If the
     * join is interrupted, both fields keep their values.
     */
    public void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void startRepeatingPreview() {
        // Let the camera control exposure, focus and white balance automatically.
        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE,
                CaptureRequest.CONTROL_MODE_AUTO);

        try {
            // The request repeats until the session closes. With a null capture callback, frames
            // go to the surface with no per-frame callbacks.
            cameraCaptureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
