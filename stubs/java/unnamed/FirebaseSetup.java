package unnamed;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp.initializeApp: creates the default app that other Firebase
 * services (FirebaseMessaging) need.
 */
public class FirebaseSetup {
    private static Context defaultAppContext;

    public static synchronized void initialize(Context context) {
        if (defaultAppContext == null) {
            defaultAppContext = context.getApplicationContext();
        }
    }

    public static synchronized boolean isInitialized() {
        return defaultAppContext != null;
    }
}
