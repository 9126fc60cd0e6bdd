/*
 * Second intro screen, set up the same way as the first: an interstitial when show=true, two
 * native ad slots, and a go button that opens Intro3Activity with show=true.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.FacebookNativeAds;
import unnamed.BannerAdLoader;

public class Intro2Activity extends BaseActivity {

   @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro2);

		//initialize adSpace
		//showing interstitial pop up
		if(getIntent().getBooleanExtra("show",false))
			InterstitialAdManager.showAd(this);
		//showing big native ad
		FacebookNativeAds.showNextAd(Intro2Activity.this, findViewById(R.id.big_native));


		//showing small native ad
		BannerAdLoader.show(this, findViewById(R.id.small_native));

		// Intro3Activity reads this flag in its own onCreate to decide whether to show an
		// interstitial.
		findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intro2Activity.this, Intro3Activity.class).putExtra("show",true));
			}
		});
	}

}
