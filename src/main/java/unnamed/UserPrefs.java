/*
 * Each flag is one boolean key in the user_prefs file, read with a default of false, so a new
 * install reports neither registration.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user has registered for the video rooms and for the audio rooms. Both
 * flags are kept in one private preferences file and survive restarts.
 */
public class UserPrefs {
    private static final String PREFS_NAME = "user_prefs";
    private static final String KEY_VIDEO_REGISTERED = "video_registered";
    private static final String KEY_AUDIO_REGISTERED = "audio_registered";

    private final SharedPreferences preferences;

    public UserPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isVideoRegistered() {
        return preferences.getBoolean(KEY_VIDEO_REGISTERED, false);
    }

    public void setVideoRegistered(boolean registered) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(KEY_VIDEO_REGISTERED, registered).apply();
    }

    public boolean isAudioRegistered() {
        return preferences.getBoolean(KEY_AUDIO_REGISTERED, false);
    }

    public void setAudioRegistered(boolean registered) {
        preferences.edit().putBoolean(KEY_AUDIO_REGISTERED, registered).apply();
    }
}
