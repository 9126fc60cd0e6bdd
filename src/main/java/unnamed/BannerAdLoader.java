package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import basic.simple.code.BasicAppController;

/**
 * Google banner on the "am_banner" id (sourceText). One banner is preloaded at start-up; a show
 * places it in the container and preloads the next, or loads one straight into the container
 * when none is waiting. Nothing happens while ads are not "on".
 */
public class BannerAdLoader {

    /**
     * Set when a preload starts, emptied when it fails or when a show places it in a container
     * (a view has one parent only).
     */
    public static yf0 preloadedBanner;

    public static void load(Context context) {
        if (!BasicAppController.reloadAfterDismiss.equalsIgnoreCase("on"))
            return;
        final yf0 banner = createBanner(context);
        preloadedBanner = banner;
        banner.setAdListener(new sf0() {
            @Override
            public void g(cg0 adError) {
                Log.e("BANNER_AD", "Preload onAdFailedToLoad : " + adError.c());
                if (preloadedBanner == banner) {
                    preloadedBanner = null;
                }
            }
        });
        banner.b(new vf0.a().c());
    }

    /**
     * Loads a banner for this container only; it replaces the container's views once loaded.
     */
    public static void load(Activity activity, ViewGroup container) {
        if (!BasicAppController.reloadAfterDismiss.equalsIgnoreCase("on"))
            return;
        final yf0 banner = createBanner(activity);
        banner.setAdListener(new sf0() {
            @Override
            public void l() {
                container.removeAllViews();
                container.addView(banner);
            }

            @Override
            public void g(cg0 adError) {
                Log.e("BANNER_AD", "onAdFailedToLoad : " + adError.c());
            }
        });
        banner.b(new vf0.a().c());
    }

    public static void show(Activity activity, ViewGroup container) {
        if (!BasicAppController.reloadAfterDismiss.equalsIgnoreCase("on"))
            return;
        if (preloadedBanner != null) {
            container.removeAllViews();
            container.addView(preloadedBanner);
            preloadedBanner = null;
            load(activity);
        } else {
            load(activity, container);
        }
    }

    public static void showInContainer(Activity activity, ViewGroup container) {
        show(activity, container);
    }

    private static yf0 createBanner(Context context) {
        yf0 banner = new yf0(context);
        banner.setAdUnitId(BasicAppController.sourceText);
        banner.setAdSize(wf0.c);
        return banner;
    }
}
