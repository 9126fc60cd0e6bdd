package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd under its short name: plain placeholder texts
 * for its fields, and one impression reported to its loader's listener when it is first shown.
 */
public class iu0 {
    private final sf0 adListener;
    private boolean impressionRecorded = false;

    public iu0(sf0 adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad headline";
    }

    public String getBody() {
        return "Ad text";
    }

    public String getCallToAction() {
        return "Learn More";
    }

    /**
     * Reports the impression to the loader's listener the first time only; returns whether it did.
     */
    public boolean recordImpression() {
        if (impressionRecorded) {
            return false;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.h();
        }
        return true;
    }

    /**
     * Stand-in for NativeAd.OnNativeAdLoadedListener: receives each loaded native ad.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(iu0 nativeAd);
    }
}
