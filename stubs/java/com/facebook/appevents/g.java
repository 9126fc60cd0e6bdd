package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app events logger (short name g): a(Context) records that the
 * app was activated. Nothing is sent anywhere, so it only logs.
 */
public class g {
    public static void a(Context context) {
        Log.d("AppEvents", "app activated: " + context.getPackageName());
    }
}
