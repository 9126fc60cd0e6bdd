/*
 * Full-screen player for one video whose path arrives in the "video" intent extra. Playback is set
 * up only inside the interstitial's onAdClosed callback, so the video starts only once that
 * callback fires. The call button opens VideoCallActivity and finishes this screen. Reaching the
 * end of the video and tapping back both go through onBackPressed.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyterix.seventen.videocallingtalks.Ui.VideoCallActivity;

import ultra.live.call.R;

import unnamed.AdCallback;
import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;

public class VideoCallShortsPlayActivity extends BaseActivity {
    public VideoView videoView;
    public ImageView backButton;
    public TextView callButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is applied before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_call_shorts_play);
        videoView = findViewById(R.id.videoView);
        backButton = findViewById(R.id.ic_back);
        callButton = findViewById(R.id.btnCall);

        AppHelper.prepareView(backButton);
        backButton.setOnClickListener(this::onBackClick);

        // Playback starts once the interstitial ad is done
        InterstitialAdManager.showInterstitial(VideoCallShortsPlayActivity.this, new AdCallback() {
            @Override
            public void onAdClosed() {
                // The path is read from the intent only when the ad closes, not during onCreate.
                videoView.setVideoPath(getIntent().getStringExtra("video"));
                MediaController mediaController = new MediaController(VideoCallShortsPlayActivity.this);
                // Anchoring to the video view places the playback controls over the video.
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setOnCompletionListener(VideoCallShortsPlayActivity.this::onVideoEnd);
                videoView.start();
            }
        });

        AppHelper.prepareView(callButton);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallShortsPlayActivity.this, VideoCallActivity.class));
                // Finishing here means leaving the call screen does not come back to this player.
                finish();
            }
        });
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Completion is treated like a back press, so the screen closes after a single play-through.
     */
    private void onVideoEnd(MediaPlayer mediaPlayer) {
        Log.e("TAG24", "Video Over" );
        onBackPressed();
    }
}
