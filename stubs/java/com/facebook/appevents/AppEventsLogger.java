package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app events logger: activateApp records that the app was
 * activated. Nothing is sent anywhere, so it only logs.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.d("AppEvents", "app activated: " + context.getPackageName());
    }
}
