package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseAnalytics: one instance per process. The project logs no
 * events, so nothing is collected.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored, and unlike Firebase's class there is no logEvent.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
