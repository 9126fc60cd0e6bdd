/*
 * Home screen with four image buttons, all dispatched through one onClick by view id: start,
 * share, rate and privacy. On create it shows an interstitial only when the launching intent has
 * "show" set to true, and it always fills the ad container with a native ad. The network check,
 * share and privacy helpers are static and take a Context, so other screens can call them without
 * this activity.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;

public class StartButtonActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgStart, imgShare, imgRate, imgPrivacy;

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the null check stops the call to isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_button);
        // Defaults to false when the extra is absent.
        if (getIntent().getBooleanExtra("show", false)) {
            InterstitialAdManager.showAd(this);
        }
        ViewGroup container = findViewById(R.id.adsContainer);
        FacebookNativeAds.showNextAd(this, container);
        // Must come before setClickListeners, which uses the fields it fills.
        bindViews();
        setClickListeners();
    }

    public void bindViews() {
        imgStart = findViewById(R.id.imgStart);
        imgShare = findViewById(R.id.imgShare);

        imgRate = findViewById(R.id.imgRate);
        imgPrivacy = findViewById(R.id.imgPrivacy);

    }

    public final void setClickListeners() {
        // The activity is the listener for all four buttons, and onClick tells them apart by id.
        imgStart.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgRate.setOnClickListener(this);
        imgPrivacy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgStart) {
            // Sets the same "show" extra that this screen reads for its own interstitial.
            startActivity(new Intent(StartButtonActivity.this, Intro1Activity.class).putExtra("show", true));
        } else if (view.getId() == R.id.imgShare) {
            shareApp(this);
        } else if (view.getId() == R.id.imgRate) {
            AppHelper.rateApp(StartButtonActivity.this);

        } else if (view.getId() == R.id.imgPrivacy) {
            // A click from any view id not listed here does nothing.
            showPrivacyDialog(this);
        }
    }

    /**
     * Offers the store link through the system share sheet. The settings screen shares through
     * here as well.
     */
    public static void shareApp(Context context) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Call");
                // The text ends with the store page URL built from the app's package id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "ultra.live.call" + "\n\n");
                // The chooser makes the system show its app picker on every share; if the call
                // throws, the exception is dropped and the tap does nothing.
                context.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
    }

    /**
     * Shows the privacy policy page in a WebView dialog. The settings screen opens it through here
     * as well.
     */
    public static void showPrivacyDialog(Context context) {
            // When offline, only a toast is shown and no dialog is built.
            if (isNetworkAvailable(context)) {
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.privacy_dialog);
                dialog.setCancelable(true);

                // The transparent background lets the layout's own shape show; setLayout after
                // setContentView makes the dialog full width.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                WebView webView = dialog.findViewById(R.id.webView1);
                webView.loadUrl("https://docs.example/2022/09/privacy-policy.html");
                // Returning false lets the WebView handle link taps itself, so they stay inside
                // the dialog rather than opening a browser.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return false;
                    }
                });
                // Cancelable is true, so back also closes the dialog besides this button.
                dialog.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else {
                Toast.makeText(context, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
            }
    }
}
