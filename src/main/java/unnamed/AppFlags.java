/*
 * Static fields shared by every screen in the process, plus a network check that only forwards to
 * StartButtonActivity.
 */
package unnamed;

import android.content.Context;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.StartButtonActivity;

/**
 * Process-wide flags shared between screens.
 */
public class AppFlags {
    /**
     * Cleared by the splash screen on every launch.
     */
    public static String sessionValue = "";
    /**
     * True when the room picked on the main screen is a video room, false for an audio room.
     */
    public static boolean isVideoCall;

    public static boolean isNetworkAvailable(Context context) {
        return StartButtonActivity.isNetworkAvailable(context);
    }
}
