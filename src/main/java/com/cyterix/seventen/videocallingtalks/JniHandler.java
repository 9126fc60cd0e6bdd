/*
 * Three @Keep methods, which code shrinking may not remove or rename: a status logger, the Android
 * release string, and the free space in the current Java heap.
 */
package com.cyterix.seventen.videocallingtalks;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

public class JniHandler {

    @Keep
    private void updateStatus(String status) {
        // A case-insensitive "error" substring sends the message to the error log; a null status
        // throws.
        if (status.toLowerCase().contains("error")) {
            Log.e("JniHandler", "Native Err: " + status);
        } else {
            Log.i("JniHandler", "Native Msg: " + status);
        }
    }

    @Keep
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    @Keep
    public long getRuntimeMemorySize() {
        return Runtime.getRuntime().freeMemory();
    }
}
