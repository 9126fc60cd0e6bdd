package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds start-up call. The stand-in has no mediation
 * adapters, so the status it reports later, on the main looper, lists only itself, with the time
 * its start-up took.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The latency covers only the wait for the posted task to run, since no adapters are
        // started, unlike the SDK.
        final long started = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, AdapterStatus> statusMap = new HashMap<>();
            int latency = (int) (SystemClock.elapsedRealtime() - started);
            statusMap.put(MobileAds.class.getName(), new AdapterStatus("Ready", latency));
            listener.onInitializationComplete(new InitializationStatus(statusMap));
        });
    }
}
