package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an outside SDK's one-call start-up that Splash makes; its caller tells nothing
 * more of it, so it only records the application context.
 */
public class ServiceInitializer {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
        Log.d("ServiceInitializer", "initialized");
    }
}
