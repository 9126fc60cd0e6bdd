package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging. Like the real one, getInstance fails
 * until the default app exists (FirebaseApp.initializeApp). Topic subscriptions are kept in this
 * process only.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (!FirebaseApp.isInitialized()) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this "
                    + "process. Call FirebaseApp.initializeApp(Context) first.");
        }
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Unlike Firebase, which returns a Task and registers with the server, this returns nothing
     * and only keeps the topic in memory.
     */
    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
