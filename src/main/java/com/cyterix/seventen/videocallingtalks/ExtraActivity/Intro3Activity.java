/*
 * Last intro screen. After the same show-flag interstitial and two ad slots as the earlier
 * screens, it wires four buttons. Go opens the login screen, and lock shows the privacy-policy
 * page in a dialog when a network is connected. Share sends a store link through the system
 * chooser, and rate hands off to AppHelper.rateApp. The static isNetworkConnected method is the
 * check the lock button uses.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cyterix.seventen.videocallingtalks.Ui.Dev_LoginActivity;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;
import unnamed.BannerAdLoader;

public class Intro3Activity extends BaseActivity {

   @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro3);

		//initialize adSpace
		//showing interstitial pop up
		if(getIntent().getBooleanExtra("show",false))
			InterstitialAdManager.showAd(this);
		//showing big native ad
		FacebookNativeAds.showNextAd(Intro3Activity.this, findViewById(R.id.big_native));


		//showing small native ad
		BannerAdLoader.show(this, findViewById(R.id.small_native));

		findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intro3Activity.this, Dev_LoginActivity.class).putExtra("show",true));
			}
		});

		findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a connection the page in the dialog could not load, so a toast is shown
				// instead of the dialog.
				if (isNetworkConnected(Intro3Activity.this)) {
					final Dialog privacyDialog = new Dialog(Intro3Activity.this);
					privacyDialog.setContentView(R.layout.privacy_dialog);
					// Cancelable lets the back key close the dialog as well as the no button.
					privacyDialog.setCancelable(true);
					// The transparent window background lets the dialog layout's own shape show
					// through. The layout call then stretches the dialog to full width, with its
					// height following the content.
					privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					privacyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					WebView webView = privacyDialog.findViewById(R.id.webView1);
					webView.loadUrl("https://apps.example/privacy-policy.html");
					// The client keeps link taps inside this WebView instead of handing them to an
					// external browser. Returning false lets the WebView load the link in place.
					webView.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView webView, String str) {
							webView.loadUrl(str);
							return false;
						}
					});
					privacyDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							privacyDialog.dismiss();
						}
					});
					privacyDialog.show();
				} else {
					Toast.makeText(Intro3Activity.this, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
				}
			}
		});

		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Video Call");
				// The text is a newline, a recommendation line, a blank line, and then the store
				// listing link built by appending the package name.
				i.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + "ultra.live.call" + "\n\n");
				// createChooser shows the app picker on every share instead of using a remembered
				// default.
				startActivity(Intent.createChooser(i, "choose one"));
			}
		});

		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppHelper.rateApp(Intro3Activity.this);
			}
		});


	}

	public static boolean isNetworkConnected(Context context) {
		// The method reports true only when an active network exists and is connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so the null test
		// must come before isConnected.
		return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
	}

}
