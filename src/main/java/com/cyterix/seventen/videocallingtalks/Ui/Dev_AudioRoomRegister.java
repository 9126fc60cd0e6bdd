/*
 * Lets the user pick male or female, keeping the choice in selectedGender and swapping the two
 * images so only the picked one shows its selected drawable. Save marks audio registration as done
 * in UserPrefs and finishes with RESULT_OK, while back finishes with RESULT_CANCELED. onCreate
 * must call bindViews before setClickListeners, because the listeners are attached to fields that
 * bindViews fills.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.Application.Dev_AppController;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.UserPrefs;

public class Dev_AudioRoomRegister extends BaseActivity implements View.OnClickListener {
    public ImageView maleSelect, femaleSelect;
    public TextView saveButton;
    public UserPrefs profileStore;
    // 0 = male, 1 = female
    public int selectedGender = 0;

    /**
     * Must run after setContentView; before it, findViewById finds nothing and the three fields
     * stay null.
     */
    public void bindViews() {
        maleSelect = findViewById(R.id.imgMaleSelect);
        femaleSelect = findViewById(R.id.imgFemaleSelect);
        saveButton = findViewById(R.id.imgSave);
    }

    /**
     * Depends on bindViews having run first; otherwise the first setOnClickListener throws
     * NullPointerException.
     */
    public final void setClickListeners() {
        maleSelect.setOnClickListener(this);
        femaleSelect.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The switch compares resource ids; a click from any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.imgMaleSelect:
                selectedGender = 0;
                maleSelect.setImageResource(R.drawable.ic_male);
                femaleSelect.setImageResource(R.drawable.unselected_dot_female);
                break;
            case R.id.imgFemaleSelect:
                selectedGender = 1;
                femaleSelect.setImageResource(R.drawable.ic_female);
                maleSelect.setImageResource(R.drawable.unselected_dot_male);
                break;
            case R.id.imgSave:
                if (selectedGender == 0) {
                    selectedGender = 0;
                } else {
                    selectedGender = 1;
                }

                // The caller learns the outcome through the result code set next, not through any
                // returned data.
                profileStore.setAudioRegistered(true);

                setResult(Activity.RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly with a cancel result instead of calling super.onBackPressed.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_register_audio);
        // Created before the listeners are attached, so save never finds profileStore null.
        profileStore = new UserPrefs(this);
        InterstitialAdManager.showAd(this);
        bindViews();
        setClickListeners();

        // Starts in the male-selected look to match the initial selectedGender of 0.
        maleSelect.setImageResource(R.drawable.ic_male);
        femaleSelect.setImageResource(R.drawable.unselected_dot_female);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the app controller's current activity each time it comes back to
        // the foreground.
        Dev_AppController.getInstance().currentActivity2 = this;
    }
}
