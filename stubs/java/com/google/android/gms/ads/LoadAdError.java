package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a failed ad load.
 */
public class LoadAdError extends AdError {
    /** The SDK's code for a request it refuses, here one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * The error every stand-in load reports when its ad unit id is empty.
     */
    public static LoadAdError missingAdUnitId() {
        // The SDK has no such helper, and its load errors also carry a domain and response info,
        // which this stub lacks.
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
    }
}
