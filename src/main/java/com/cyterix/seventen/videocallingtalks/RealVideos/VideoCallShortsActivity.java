/*
 * Shows Dev_MainAct's shared video list in a two-column grid through ShortsAdapter. The list is
 * shuffled on open and again on each pull-to-refresh. An interstitial ad is requested on create,
 * and again on resume whenever Dev_MainAct's showAdOnResume flag is set.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;

import java.util.Collections;
import java.util.Random;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.ShortsAdapter;

public class VideoCallShortsActivity extends BaseActivity {

    public ShortsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_shorts);

        InterstitialAdManager.showAd(this);

        recyclerView = findViewById(R.id.rvVideo);
        swipeRefresh = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The in-place shuffle reorders the shared static list, not a copy, so other screens see
        // this order too.
        Collections.shuffle(Dev_MainAct.videoList, new Random());
        adapter = new ShortsAdapter(
                this,
                Dev_MainAct.videoList, Dev_MainAct.videos
        );
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this::reloadVideos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the ad is shown, so one set flag yields one ad even if resume
        // fires again.
        if (Dev_MainAct.showAdOnResume) {
            Dev_MainAct.showAdOnResume = false;
            InterstitialAdManager.showAd(this);
        }
    }

    /**
     * Builds a fresh adapter over the reshuffled list instead of notifying the old one, then stops
     * the refresh spinner.
     */
    private void reloadVideos() {
        Collections.shuffle(Dev_MainAct.videoList, new Random());
        adapter = new ShortsAdapter(this, Dev_MainAct.videoList, Dev_MainAct.videos);
        swipeRefresh.setRefreshing(false);
        recyclerView.setAdapter(adapter);
    }
}
