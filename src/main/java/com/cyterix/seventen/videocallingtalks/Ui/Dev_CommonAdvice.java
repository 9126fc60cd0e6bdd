/*
 * Shows one advice title and text picked by the "counter" extra, then lets the user switch among
 * eight entries by tapping eight layouts. Entries pair up in order: layout7 with advice_1 and
 * title_1, and so on up to layout14 with advice_8 and title_8. Choosing an entry, at start or by a
 * tap, hides its layout. No code sets a layout visible again, so hidden layouts stay gone until
 * the activity is recreated. Each tap first calls InterstitialAdManager.showAd and only then
 * updates the text.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.Application.Dev_AppController;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.FacebookNativeAds;
import unnamed.InterstitialAdManager;

public class Dev_CommonAdvice extends BaseActivity {

    /**
     * Both views are rewritten together whenever an entry is chosen, so title and description
     * always belong to the same entry.
     */
    public TextView descriptionText, titleText;
    public RelativeLayout layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14;
    /**
     * Read once in bindViews; only values 0 through 8 choose an entry.
     */
    public int adviceIndex;

    public void bindViews() {
        // Defaults to 0 when the intent carries no extra, and the switch treats 0 the same as 1.
        adviceIndex = getIntent().getIntExtra("counter", 0);
        descriptionText = findViewById(R.id.tv_description);
        titleText = findViewById(R.id.tv_title);
        layout7 = findViewById(R.id.rl_7);
        layout8 = findViewById(R.id.rl_8);
        layout9 = findViewById(R.id.rl_9);
        layout10 = findViewById(R.id.rl_10);
        layout11 = findViewById(R.id.rl_11);
        layout12 = findViewById(R.id.rl_12);
        layout13 = findViewById(R.id.rl_13);
        layout14 = findViewById(R.id.rl_14);
        // Example: counter 3 hides layout9 and shows title_3 with advice_3. Counter 9 or -1
        // matches no case, so all eight layouts stay visible and both views keep the text the
        // layout file gives them.
        switch (adviceIndex) {
            case 0:
            case 1:
                layout7.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_1);
                titleText.setText(R.string.title_1);
                break;
            case 2:
                layout8.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_2);
                titleText.setText(R.string.title_2);
                break;
            case 3:
                layout9.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_3);
                titleText.setText(R.string.title_3);
                break;
            case 4:
                layout10.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_4);
                titleText.setText(R.string.title_4);
                break;
            case 5:
                layout11.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_5);
                titleText.setText(R.string.title_5);
                break;
            case 6:
                layout12.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_6);
                titleText.setText(R.string.title_6);
                break;
            case 7:
                layout13.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_7);
                titleText.setText(R.string.title_7);
                break;
            case 8:
                layout14.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_8);
                titleText.setText(R.string.title_8);
                break;
        }


        // Each listener repeats the same three steps for its own entry: interstitial, hide the
        // tapped layout, then set that entry's text. Hidden layouts add up: start with counter 3,
        // then tap layout7, and both layout9 and layout7 are gone while advice_1 is shown.
        layout7.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout7.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_1);
                titleText.setText(R.string.title_1);}
        });
        // Tapping a layout whose entry is already shown still triggers the ad call before the text
        // is set again.
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout8.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_2);
                titleText.setText(R.string.title_2);
            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout9.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_3);
                titleText.setText(R.string.title_3);
            }
        });
        layout10.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout10.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_4);
                titleText.setText(R.string.title_4);
            }
        });
        layout11.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout11.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_5);
                titleText.setText(R.string.title_5);
            }
        });
        layout12.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout12.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_6);
                titleText.setText(R.string.title_6);
            }
        });
        layout13.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout13.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_7);
                titleText.setText(R.string.title_7);
            }
        });
        // The last pair, layout14 with advice_8 and title_8, is the same one that case 8 of the
        // switch picks.
        layout14.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showAd(Dev_CommonAdvice.this);
                layout14.setVisibility(View.GONE);
                descriptionText.setText(R.string.advice_8);
                titleText.setText(R.string.title_8);
            }
        });
    }

    /**
     * Both ad calls run before bindViews, so the advice text and the tap listeners are set only
     * after they return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_advice);
        InterstitialAdManager.showAd(this);
        // The container is looked up here directly, not stored in a field by bindViews.
        FacebookNativeAds.showNextAd(this, findViewById(R.id.nativeContainer));
        bindViews();
    }

    @Override
    public void onResume() {
        // Records this screen as the app controller's current activity before super.onResume runs.
        Dev_AppController.getInstance().currentActivity2 = this;
        super.onResume();
    }
}
