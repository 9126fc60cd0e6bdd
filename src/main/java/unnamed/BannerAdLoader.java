package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import basic.simple.code.BasicAppController;

/**
 * Google banner on the amBanner id. One banner is preloaded at start-up; a show
 * places it in the container and preloads the next, or loads one straight into the container
 * when none is waiting. Nothing happens while ads are not "on".
 */
public class BannerAdLoader {

    /**
     * Set when a preload starts, emptied when it fails or when a show places it in a container
     * (a view has one parent only).
     */
    public static AdView preloadedBanner;

    public static void load(Context context) {
        // Only "on", in any letter case such as "ON", enables banners; any other value returns at
        // once.
        if (!BasicAppController.adsOnOff.equalsIgnoreCase("on"))
            return;
        final AdView banner = createBanner(context);
        // The banner becomes preloadedBanner before loading finishes, so a show during loading
        // places a still-empty AdView that fills in when its load completes.
        preloadedBanner = banner;
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("BANNER_AD", "Preload onAdFailedToLoad : " + adError.getMessage());
                // Clears the slot only while it still holds this banner, so a late failure from an
                // older preload cannot wipe a newer one.
                if (preloadedBanner == banner) {
                    preloadedBanner = null;
                }
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a banner for this container only; it replaces the container's views once loaded.
     */
    public static void load(Activity activity, ViewGroup container) {
        if (!BasicAppController.adsOnOff.equalsIgnoreCase("on"))
            return;
        final AdView banner = createBanner(activity);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Views are swapped only on success; on failure the container keeps whatever it
                // had.
                container.removeAllViews();
                container.addView(banner);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("BANNER_AD", "onAdFailedToLoad : " + adError.getMessage());
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    public static void show(Activity activity, ViewGroup container) {
        if (!BasicAppController.adsOnOff.equalsIgnoreCase("on"))
            return;
        if (preloadedBanner != null) {
            // Taking the preloaded view and clearing the field keeps it out of a second container,
            // where adding a view that already has a parent would throw.
            container.removeAllViews();
            container.addView(preloadedBanner);
            preloadedBanner = null;
            // Refills the slot at once, so the next show finds a banner waiting; this activity
            // becomes that banner's context.
            load(activity);
        } else {
            load(activity, container);
        }
    }

    public static void showInContainer(Activity activity, ViewGroup container) {
        show(activity, container);
    }

    private static AdView createBanner(Context context) {
        AdView banner = new AdView(context);
        banner.setAdUnitId(BasicAppController.amBanner);
        // LARGE_BANNER is 320 by 100 dp, so containers need at least that much room.
        banner.setAdSize(AdSize.LARGE_BANNER);
        return banner;
    }
}
