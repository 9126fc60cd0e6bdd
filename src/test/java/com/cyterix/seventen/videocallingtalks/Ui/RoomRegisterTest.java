/*
 * Drives the video and the audio registration screens through one shared scenario. First, backing
 * out must cancel the screen and leave both registrations unset. Then a fresh launch must start
 * with male selected, swap the gender icons on each click, and save with RESULT_OK. Saving sets
 * only the preference that matches the screen type. Each test passes the activity class and which
 * flag should end up true.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.cyterix.seventen.videocallingtalks.AppDriver;

import basic.simple.code.BasicAppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ultra.live.call.R;

import unnamed.UserPrefs;

/** The video and the audio room registration screens, as the home screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class RoomRegisterTest {

    @Test
    public void videoRegistration() {
        registers(Dev_RoomRegister.class, true);
    }

    @Test
    public void audioRegistration() {
        registers(Dev_AudioRoomRegister.class, false);
    }

    /**
     * Reads the drawable resource each gender ImageView was created from through its Robolectric
     * shadow, so the selected state is checked by resource id rather than by pixels.
     */
    private static void assertIcons(Activity screen, int male, int female) {
        assertEquals(male, shadowOf(((ImageView) screen.findViewById(R.id.imgMaleSelect)).getDrawable()).getCreatedFromResId());
        assertEquals(female, shadowOf(((ImageView) screen.findViewById(R.id.imgFemaleSelect)).getDrawable()).getCreatedFromResId());
    }

    private static void registers(Class<? extends Activity> type, boolean video) {
        // The flag is a static field, so "off" stays in force for any later test in the same
        // process that does not reset it.
        BasicAppController.adsOnOff = "off";
        // One prefs instance on the app context is read after each phase.
        UserPrefs prefs = new UserPrefs(AppDriver.app());
        Activity screen = AppDriver.start(type, new Intent());
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Both flags are checked together, because cancelling must leave video and audio
        // unregistered alike.
        assertFalse(prefs.isVideoRegistered() || prefs.isAudioRegistered());

        // Starts a new instance, since the first one is already finishing.
        screen = AppDriver.start(type, new Intent());
        assertIcons(screen, R.drawable.ic_male, R.drawable.unselected_dot_female);
        screen.findViewById(R.id.imgFemaleSelect).performClick();
        assertIcons(screen, R.drawable.unselected_dot_male, R.drawable.ic_female);
        screen.findViewById(R.id.imgMaleSelect).performClick();
        assertIcons(screen, R.drawable.ic_male, R.drawable.unselected_dot_female);
        screen.findViewById(R.id.imgSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // For the video screen (video true), only isVideoRegistered may be true; the audio screen
        // inverts both expectations.
        assertEquals(video, prefs.isVideoRegistered());
        assertEquals(!video, prefs.isAudioRegistered());
    }
}
