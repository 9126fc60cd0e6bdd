package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader under its short name, built with uf0.a:
 * c(listener) takes the native ad, e(sf0) the load events, a() builds. a(vf0) loads: later, on the
 * main looper, a non-empty ad unit id delivers a native ad to the c listener and calls l(), an
 * empty one calls g(cg0).
 */
public class uf0 {
    private final String adUnitId;
    private final iu0.OnNativeAdLoadedListener nativeAdListener;
    private final sf0 adListener;

    private uf0(String adUnitId, iu0.OnNativeAdLoadedListener nativeAdListener, sf0 adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void a(vf0 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.g(cg0.missingAdUnitId());
                }
                return;
            }
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new iu0(adListener));
            }
            if (adListener != null) {
                adListener.l();
            }
        });
    }

    public static class a {
        private final String adUnitId;
        private iu0.OnNativeAdLoadedListener nativeAdListener;
        private sf0 adListener;

        public a(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a c(iu0.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public a e(sf0 listener) {
            adListener = listener;
            return this;
        }

        public uf0 a() {
            return new uf0(adUnitId, nativeAdListener, adListener);
        }
    }
}
