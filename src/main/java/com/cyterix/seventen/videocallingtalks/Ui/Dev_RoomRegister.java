/*
 * Lets the user pick male or female and, on save, marks video registration done in UserPrefs, then
 * returns RESULT_OK. Dev_MainAct answers that by calling openRoomOrRules. Back returns
 * RESULT_CANCELED. onCreate shows an interstitial, finds the views, sets this class as their click
 * listener, and starts with male selected.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.Application.Dev_AppController;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.UserPrefs;

public class Dev_RoomRegister extends BaseActivity implements View.OnClickListener {

    /**
     * 0 means male and 1 means female, set by the image clicks. Only this field holds it; save
     * stores the registered flag, not the gender.
     */
    public int selectedGender = 0;
    public ImageView imgMaleSelect, imgFemaleSelect;
    public TextView saveButton;
    public UserPrefs userPrefs;

    public void initViews() {

        imgMaleSelect = findViewById(R.id.imgMaleSelect);
        imgFemaleSelect = findViewById(R.id.imgFemaleSelect);
        saveButton = findViewById(R.id.imgSave);

    }


    /**
     * Must run after initViews, since it attaches listeners to the views found there.
     */
    public final void setClickListeners() {

        imgMaleSelect.setOnClickListener(this);
        imgFemaleSelect.setOnClickListener(this);
        saveButton.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {

        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMaleSelect:
                selectedGender = 0;
                imgMaleSelect.setImageResource(R.drawable.ic_male);
                imgFemaleSelect.setImageResource(R.drawable.unselected_dot_female);
                break;

            case R.id.imgFemaleSelect:
                selectedGender = 1;
                imgFemaleSelect.setImageResource(R.drawable.ic_female);
                imgMaleSelect.setImageResource(R.drawable.unselected_dot_male);
                break;

            case R.id.imgSave:
                if (selectedGender == 0) {
                    selectedGender = 0;
                } else {
                    selectedGender = 1;
                }
                // Sets the flag that Dev_MainAct's video tiles check, so later taps on rl1 to rl3
                // skip this screen.
                userPrefs.setVideoRegistered(true);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_register);
        userPrefs = new UserPrefs(this);

        // The ad is requested before the views are found or wired.
        InterstitialAdManager.showAd(this);
        initViews();
        setClickListeners();
        imgMaleSelect.setImageResource(R.drawable.ic_male);
        imgFemaleSelect.setImageResource(R.drawable.unselected_dot_female);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the controller's current activity points here whenever
        // this screen is in front.
        Dev_AppController.getInstance().currentActivity = this;
    }
}
