/*
 * Application subclass that, on process start, stores itself as a static singleton, creates the
 * preferences object, registers a notification channel, configures the OneSignal SDK and
 * initializes Firebase with a topic subscription. Other code reads the shared public fields
 * through getInstance, which returns whatever onCreate last stored, so it returns null before
 * onCreate has run.
 */
package com.cyterix.seventen.videocallingtalks.Application;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import basic.simple.code.BasicAppController;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

import unnamed.UserPrefs;

public class Dev_AppController extends BasicAppController {
    public static synchronized Dev_AppController getInstance() {
        return instance;
    }

    public static Dev_AppController instance;
    public boolean isVpnActive = false;
    public Activity currentActivity2;
    public UserPrefs sessionManager;
    public boolean isInForeground = false;
    public int launchCount = 0;
    public int defaultVideoHeight = 720;

    public void init(Context context) {
    }

    /**
     * Notification channels exist only from API 26 (O), so on older devices this method does
     * nothing.
     */
    public final void createVpnNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = null;

            channel = new NotificationChannel("vpn", "Sample VPN", importance);

            channel.setDescription("VPN notification");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set right after super.onCreate so getInstance returns this object for the rest
        // of the process.
        instance = this;

        sessionManager = new UserPrefs(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.INTERNET_LOST");

        setupNotifications();
        configureSdk();

        // Firebase is initialized first because FirebaseMessaging.getInstance needs a default
        // FirebaseApp to exist.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("firebase_topic");
    }

    public void setupNotifications() {
        createVpnNotificationChannel();
    }

    //SDK Stuff
    public void configureSdk() {
        // The first level controls logcat output and the second controls on-screen alerts, so SDK
        // messages go only to the log.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
    }
}
