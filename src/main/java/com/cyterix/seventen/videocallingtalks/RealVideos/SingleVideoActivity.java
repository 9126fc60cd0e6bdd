/*
 * Screen that shuffles Dev_MainAct's shared video list and shows the first entry's name in a text
 * view.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;

import java.util.Collections;
import java.util.Random;

import ultra.live.call.R;

import unnamed.BaseActivity;

public class SingleVideoActivity extends BaseActivity {

    public TextView videoNameView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video);
        videoNameView = findViewById(R.id.tvLink);
        Log.e("45454", "onCreate: "+Dev_MainAct.videoList.size() );
        // The shuffle happens in place, so every other reader of this static list sees the new
        // order.
        Collections.shuffle(Dev_MainAct.videoList, new Random());
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        videoNameView.setText(Dev_MainAct.videoList.get(0).getVideoName());
    }
}
