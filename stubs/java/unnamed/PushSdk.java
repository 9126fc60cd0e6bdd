package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a push notification SDK's set-up calls (log levels, context, app id). No
 * notifications are received; it keeps the settings and logs at the chosen level.
 */
public class PushSdk {
    private static LogLevel logLevel = LogLevel.NONE;
    private static LogLevel visualLogLevel = LogLevel.NONE;
    private static Context applicationContext;
    private static String appId;

    public enum LogLevel {
        NONE, VERBOSE
    }

    public static void setLogLevel(LogLevel level, LogLevel visualLevel) {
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
        if (logLevel == LogLevel.VERBOSE) {
            Log.v("PushSdk", message);
        }
    }
}
