/*
 * Answers whether the device is online by handing the stored context to
 * Intro3Activity.isNetworkConnected on each call.
 */
package com.cyterix.seventen.videocallingtalks.ExtraUtils;

import android.content.Context;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.Intro3Activity;

/**
 * Checks the connection for the context it was made with.
 */
public class InternetDetector {
    private final Context context;

    public InternetDetector(Context context) {
        this.context = context;
    }

    /**
     * Asks anew every time; no result is cached between calls.
     */
    public boolean isConnectingToInternet() {
        return Intro3Activity.isNetworkConnected(context);
    }
}
