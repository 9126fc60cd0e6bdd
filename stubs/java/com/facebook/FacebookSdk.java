/*
 * sdkInitialize only stores the application context here, where the real call starts the SDK's own
 * initialization.
 */
package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's set-up calls (application id, then sdkInitialize).
 */
public class FacebookSdk {
    private static String applicationId;
    private static Context applicationContext;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
