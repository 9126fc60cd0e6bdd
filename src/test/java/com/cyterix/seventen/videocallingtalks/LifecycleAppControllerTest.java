/*
 * Starts the real Application class with content providers installed and checks what its onCreate
 * sets up. That covers the singleton, the notification channel, the SDK initialisations seen in
 * the log, and Firebase. The test then builds two policy screens to follow the controller's
 * current-activity tracking and the secure window flag. It counts the app-open callback in the log
 * before and after the whole app goes to the background and comes back.
 */
package com.cyterix.seventen.videocallingtalks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.WindowManager;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.Application.Dev_AppController;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.PrivacyPolicyAcitivty;
import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;


/**
 * Dev_AppController.onCreate, with the manifest's content providers as on a device. One test: the
 * startup library initialises the process lifecycle once a JVM, for the first application only.
 */
@RunWith(ProvidersTestRunner.class)
public class LifecycleAppControllerTest {

    private static long logged(String tag, String text) {
        // Counts the log lines under tag whose message contains text; ShadowLog keeps them for the
        // whole test, so the counts are running totals, not deltas.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void onCreateSetsUpTheAppAndFollowsItsScreensAndForeground() {
        Application app = AppDriver.app();
        // Runs the work onCreate posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, Dev_AppController.getInstance());
        assertEquals("Sample VPN", app.getSystemService(NotificationManager.class)
                .getNotificationChannel("vpn").getName().toString());
        // Each SDK must log its initialisation exactly once, so a repeated initialisation fails
        // the test.
        assertEquals(1, logged("OneSignal", "app id set: YOUR_APP_ID"));
        assertEquals(1, logged("AudienceNetworkAds", "initialized for ultra.live.call"));
        assertEquals(1, logged("MyApp", "Adapter name: com.google.android.gms.ads.MobileAds"));
        assertTrue(FirebaseApp.isInitialized());

        ActivityController<PrivacyPolicyAcitivty> first = Robolectric.buildActivity(PrivacyPolicyAcitivty.class).setup();
        ActivityController<PrivacyPolicyAcitivty> second = Robolectric.buildActivity(PrivacyPolicyAcitivty.class).setup();

        // The controller tracks the last screen to come forward, so the second screen built is the
        // current one.
        assertSame(second.get(), BasicAppController.currentActivity);
        for (Activity screen : new Activity[] {first.get(), second.get()}) {
            // Every screen gets FLAG_SECURE, not just the first.
            assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        }
        // Once per application (1 in the JVM of its own that pom.xml gives this class), not per screen.
        long once = logged("RecentAppopenAd", "onMoveToForeground");
        // The count is measured rather than fixed, and later compared as a multiple.
        assertTrue(once > 0);

        // Stopping both screens and idling for a second lets the process lifecycle see the app go
        // to the background; starting the first screen again brings it back to the foreground.
        second.pause().stop();
        first.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.start();

        assertSame(first.get(), BasicAppController.currentActivity);
        // Coming back to the foreground logs the callback again, so the total doubles.
        assertEquals(2 * once, logged("RecentAppopenAd", "onMoveToForeground"));
    }
}
