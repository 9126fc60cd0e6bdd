package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp: initializeApp creates the default app that other Firebase
 * services (FirebaseMessaging) need.
 */
public class FirebaseApp {
    private static Context defaultAppContext;

    /**
     * Unlike Firebase, this needs no project options and returns nothing, while the real call
     * returns the app.
     */
    public static synchronized void initializeApp(Context context) {
        if (defaultAppContext == null) {
            defaultAppContext = context.getApplicationContext();
        }
    }

    public static synchronized boolean isInitialized() {
        return defaultAppContext != null;
    }
}
