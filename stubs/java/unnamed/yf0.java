package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (banner) under its short name. b(vf0) loads:
 * later, on the main looper, a non-empty ad unit id shows a plain "Ad" placeholder of the set size
 * and calls l(), an empty one calls g(cg0). A loaded banner reports h() once it is on screen.
 */
public class yf0 extends FrameLayout {
    private String adUnitId = "";
    private wf0 adSize;
    private sf0 adListener;
    private boolean loaded = false;
    private boolean impressionReported = false;

    public yf0(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(wf0 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(sf0 adListener) {
        this.adListener = adListener;
    }

    public void b(vf0 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.g(cg0.missingAdUnitId());
                }
                return;
            }
            showPlaceholder();
            loaded = true;
            if (adListener != null) {
                adListener.l();
            }
            reportImpressionIfShown();
        });
    }

    private void showPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        removeAllViews();
        if (adSize != null) {
            addView(label, new LayoutParams((int) (adSize.getWidth() * density),
                    (int) (adSize.getHeight() * density), Gravity.CENTER));
        } else {
            addView(label);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpressionIfShown();
    }

    private void reportImpressionIfShown() {
        if (loaded && !impressionReported && isAttachedToWindow() && adListener != null) {
            impressionReported = true;
            adListener.h();
        }
    }
}
