/*
 * Language picker screen. On each creation it clears the static isLanguageSet flag, loads a banner
 * ad and shows an interstitial when show=true is passed. It then lists six flag drawables in a
 * two-column grid through LanguageAdapter.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.LanguageAdapter;
import unnamed.InterstitialAdManager;
import unnamed.BannerAdLoader;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Because the field is static, its value is shared by every instance and outlives a finished
     * activity. onCreate resets it to false each time.
     */
    public static boolean isLanguageSet;
    /**
     * The six entries fill three rows of the two-column grid, and the adapter receives this array
     * as its item source.
     */
    public int[] flagImages = {R.drawable.leng1, R.drawable.leng2, R.drawable.leng3, R.drawable.leng4, R.drawable.leng5, R.drawable.leng6};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lenguage);
        isLanguageSet = false;
        BannerAdLoader.show(this, findViewById(R.id.adsContainer));

        if (getIntent().getBooleanExtra("show", false))
            InterstitialAdManager.showAd(this);

        initRecyclerView();
        afterInit();
    }

    public final void afterInit() {


    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Method for initialising recyclerView
     */
    public final void initRecyclerView() {

        recyclerView = findViewById(R.id.rvLeng);

        // A span count of 2 places the items in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        LanguageAdapter adapter = new LanguageAdapter(this, flagImages);
        recyclerView.setAdapter(adapter);
    }

}
