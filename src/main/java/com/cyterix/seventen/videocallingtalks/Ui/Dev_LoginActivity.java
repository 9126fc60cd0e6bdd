/*
 * Shows an interstitial on arrival when the caller asks for it, then its continue button opens
 * Dev_MainAct with "show" set to true, so the main screen runs its own interstitial in turn.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.content.Intent;
import android.os.Bundle;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;

/**
 * Entry screen after the intros. Continue opens the main screen, which shows its interstitial.
 */
public class Dev_LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The interstitial runs only when the caller passed "show" as true.
        if (getIntent().getBooleanExtra("show", false)) {
            InterstitialAdManager.showAd(this);
        }
        // Each tap starts a new Dev_MainAct; this screen stays underneath it because nothing here
        // calls finish.
        findViewById(R.id.btn_continue).setOnClickListener(v ->
                startActivity(new Intent(Dev_LoginActivity.this, Dev_MainAct.class).putExtra("show", true)));
    }
}
