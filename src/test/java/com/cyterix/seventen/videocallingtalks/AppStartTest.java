/*
 * Boots the app through its manifest under ProvidersTestRunner and lets the splash screen fetch
 * its config over HTTP. It then starts the screen the splash asked for and checks that it is the
 * privacy policy screen, opened with my_boolean_key set to false. The test points the app at
 * ConfigServer first, unless a config setting is already given as a system property.
 */
package com.cyterix.seventen.videocallingtalks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.PrivacyPolicyAcitivty;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app started from its manifest, as the launcher starts it (content providers included): Splash fetches the config from
 * the stand-in server and opens the privacy screen. Prints each screen it reaches, so that the
 * README's start command shows the way through.
 */
@RunWith(ProvidersTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesThePrivacyScreen() {
        // Only when the system property is unset does the test call useConfigServer; a value set
        // outside keeps its own source.
        if (System.getProperty(AppDriver.CONFIG_SETTING) == null) {
            AppDriver.useConfigServer();
        }
        Activity screen = AppDriver.launch();
        System.out.println("screen: " + screen.getLocalClassName());
        // Waits, with a limit of 20000, for the splash screen to start its next screen, and
        // returns that Intent so it can be both started and checked.
        Intent next = AppDriver.runUntilStarted(20000);
        screen = AppDriver.start(next);
        System.out.println("screen: " + screen.getLocalClassName());

        assertEquals(PrivacyPolicyAcitivty.class.getName(), next.getComponent().getClassName());
        // The default of true makes this assertion fail if the extra is absent, so the splash must
        // pass false explicitly.
        assertFalse(next.getBooleanExtra("my_boolean_key", true));
    }
}
