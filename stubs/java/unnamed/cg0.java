package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError under its short name: c() is the message,
 * a() the code.
 */
public class cg0 extends LoadAdError {
    public cg0(int code, String message) {
        super(code, message);
    }

    /**
     * The error every stand-in load reports when its ad unit id is empty.
     */
    public static cg0 missingAdUnitId() {
        return new cg0(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
    }

    public int a() {
        return getCode();
    }

    public String c() {
        return getMessage();
    }
}
