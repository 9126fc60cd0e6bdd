/*
 * Wraps Robolectric so tests can point the app at a config server through a system property.
 * Activities start through their full lifecycle from intents. The main looper is advanced while a
 * test waits for a condition or for the app to start another activity.
 */
package com.cyterix.seventen.videocallingtalks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a phone would in tests: the config setting pointing at the stand-in server,
 * activities started by their intents, and the main looper run until something has happened.
 */
public final class AppDriver {
    public static final String CONFIG_SETTING = "conference_video.config_url";

    private AppDriver() {
    }

    /** Points the native library's setting at the config server (unless a run set it already). */
    public static ConfigServer useConfigServer() {
        ConfigServer server = ConfigServer.get();
        // The shared server is reset and the property rewritten on every call, pointing at the
        // server's /config.json path.
        server.reset();
        System.setProperty(CONFIG_SETTING, server.url("/config.json"));
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity that intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component: a null component throws NullPointerException, and
            // an unknown class becomes IllegalStateException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass rewrites the caller's intent to target type, so any component it named before
        // is replaced.
        return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    }

    /** The launcher activity of the app's manifest, started with its launch intent. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The next intent the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the main looper, in real and in looper time, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        // The timeout is wall-clock time; each round advances looper time by 100 ms and sleeps 10
        // ms so background threads can post results. The condition is checked first, so one that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns without the assertion, so the
                // condition may still be false.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the app starts another activity, and returns its intent. */
    public static Intent runUntilStarted(long timeoutMillis) {
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it consumed in the array, since nextStarted removes it from
        // the queue and a second call would miss it.
        runUntil(() -> (started[0] = nextStarted()) != null, timeoutMillis);
        return started[0];
    }
}
