package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneSignal push notification SDK's set-up calls (log levels, context, app
 * id). No notifications are received; it keeps the settings and logs at the chosen level.
 */
public class OneSignal {
    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    /**
     * This is stored but never acted on, whereas OneSignal shows on-screen alerts at this level.
     */
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static Context applicationContext;
    private static String appId;

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL level, LOG_LEVEL visualLevel) {
        logLevel = level;
        visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        applicationContext = context.getApplicationContext();
        log("initialized");
    }

    public static void setAppId(String id) {
        appId = id;
        log("app id set: " + id);
    }

    private static void log(String message) {
        if (logLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
