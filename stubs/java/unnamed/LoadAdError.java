package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a failed ad load. The short
 * name cg0 extends it.
 */
public class LoadAdError extends AdError {
    /** The SDK's code for a request it refuses, here one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
