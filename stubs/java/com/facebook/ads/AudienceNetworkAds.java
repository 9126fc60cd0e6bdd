package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: the SDK start-up call. The
 * stand-in ads need no set-up, so it only logs.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }
}
