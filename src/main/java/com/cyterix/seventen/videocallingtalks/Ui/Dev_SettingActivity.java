/*
 * Wires three text rows to shared static helpers: rating goes through AppHelper.rateApp, while
 * sharing and the privacy dialog go through StartButtonActivity.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.os.Bundle;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.StartButtonActivity;

import ultra.live.call.R;

import unnamed.AppHelper;
import unnamed.BaseActivity;

/**
 * Settings: rate the app, share it, read the privacy policy.
 */
public class Dev_SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Each listener passes this activity as the context, so the store intent and the dialogs
        // start from the visible screen.
        findViewById(R.id.tv_rate).setOnClickListener(v -> AppHelper.rateApp(Dev_SettingActivity.this));
        findViewById(R.id.tv_share).setOnClickListener(v -> StartButtonActivity.shareApp(Dev_SettingActivity.this));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> StartButtonActivity.showPrivacyDialog(Dev_SettingActivity.this));
    }
}
