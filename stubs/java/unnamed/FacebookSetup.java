package unnamed;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's set-up calls (application id, then initialize).
 */
public class FacebookSetup {
    private static String applicationId;
    private static Context applicationContext;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
