package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import basic.simple.code.BasicAppController;

import ultra.live.call.R;

/**
 * Keeps two cached slots per ad kind so one can be shown while the other loads. The slots
 * alternate: showing from one slot starts a load for the other, but only when that other slot is
 * empty.
 */
public class NativeAdManager {

    /**
     * Set by the load callback and cleared by the h override of that load's listener or by
     * setNativeAd1/setNativeAd2, not when shown, so the same object can be shown again until then.
     */
    public static iu0 nativeAd1, nativeAd2;

    /**
     * Non-null from the moment the fallback is created, before it has finished loading; set back
     * to null when its g fires, once it is added to a container, or through the setter.
     */
    public static yf0 bigBannerAd1, bigBannerAd2;

    /**
     * Hold the qualifierText used for the last load of each slot; the fallback banners use appId
     * instead.
     */
    public static String nativeAdId1 = "", nativeAdId2 = "";

    /**
     * Same contract as nativeAd1 and nativeAd2, but for the small-template placement.
     */
    public static iu0 nativeBannerAd1, nativeBannerAd2;

    /**
     * Same contract as bigBannerAd1 and bigBannerAd2, created with wf0.c instead of wf0.e.
     */
    public static yf0 smallBannerAd1, smallBannerAd2;

    public static String nativeBannerAdId1 = "", nativeBannerAdId2 = "";


    public static void loadNativeAd1(Context context) {

        // Exact, case-sensitive match on "off"; any other value, including "OFF", lets the load
        // run.
        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;

        // Read at call time, so a change to qualifierText only affects loads started afterwards.
        nativeAdId1 = BasicAppController.qualifierText;

        Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAdLoad Started");


     uf0.a adLoaderBuilder = new uf0.a(context, nativeAdId1);

        // Only stores the result; nothing is displayed until showNativeAd or showNativeShortsAd
        // reads the slot.
        adLoaderBuilder.c( nativeAd -> {

            nativeAd1 = nativeAd;



        });


        adLoaderBuilder.e(new sf0() {
            @Override
            public void l() {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdLoaded");
                super.l();
            }

            @Override
            public void g(cg0 adError) {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdFailedToLoad : " + adError.c());
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdFailedToLoad so Loading MEDIUM_RECTANGLE");

                // The fallback is stored in bigBannerAd1 before b is called, so the slot is
                // non-null while the banner is still loading and a show can attach it in that
                // state.
                bigBannerAd1 = new yf0(context);


                // The fallback uses appId, not the qualifierText the native request used.
                bigBannerAd1.setAdUnitId(BasicAppController.appId);

                bigBannerAd1.setAdSize(wf0.e);

                bigBannerAd1.b(new vf0.a().c());

                bigBannerAd1.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        super
                                .l();
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdLoaded");
                    }

                    @Override
                    public void h() {
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdImpression");
                        super.h();

                    }

                    @Override
                    public void g(cg0 adError) {
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdFailedToLoad : " + adError.c());
                        // Emptying the slot lets the next show fall through to slot 2 or the
                        // direct load path.
                        bigBannerAd1 = null;

                    }
                });


            }

            @Override
            public void h() {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdImpression");
                // Clearing here, not at show time, is what stops a cached native from being shown
                // again after h fires.
                nativeAd1 = null;
                super.h();
            }
        }).a().a(new vf0.a().c());

    }

    public static void loadNativeAd2(Context context) {
        // Same checks and fallback as loadNativeAd1, writing only the slot-2 fields.
        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;

        nativeAdId2 = BasicAppController.qualifierText;


        Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAdLoad Started");


      uf0.a adLoaderBuilder = new uf0.a(context, nativeAdId2);

        adLoaderBuilder.c(nativeAd -> {

            nativeAd2 = nativeAd;



        });

        adLoaderBuilder.e(new sf0() {
            @Override
            public void l() {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdLoaded");
                super.l();
            }

            @Override
            public void g(cg0 adError) {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdFailedToLoad : " + adError.c());
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdFailedToLoad so Loading MEDIUM_RECTANGLE");

                bigBannerAd2 = new yf0(context);

                bigBannerAd2.setAdUnitId(BasicAppController.appId);

                bigBannerAd2.setAdSize(wf0.e);

                bigBannerAd2.b(new vf0.a().c());

                bigBannerAd2.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        super
                                .l();
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdLoaded");
                    }

                    @Override
                    public void h() {
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdImpression");
                        super.h();

                    }

                    @Override
                    public void g(cg0 adError) {
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdFailedToLoad : " + adError.c());
                        bigBannerAd2 = null;

                    }
                });

            }

            @Override
            public void h() {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdImpression");
                nativeAd2 = null;
                super.h();
            }
        }).a().a(new vf0.a().c());

    }

    public static void loadNativeBannerAd1(Context context) {
        // As loadNativeAd1, but fills the nativeBanner and smallBanner slots and falls back to
        // size wf0.c.
        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;

        nativeBannerAdId1 = BasicAppController.qualifierText;


        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAdLoad Started");


       uf0.a adLoaderBuilder = new uf0.a(context, nativeBannerAdId1);

        adLoaderBuilder.c( nativeBannerAd -> {

            nativeBannerAd1 = nativeBannerAd;



        });

        adLoaderBuilder.e(new sf0() {
            @Override
            public void l() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdLoaded");
                super.l();
            }

            @Override
            public void g(cg0 adError) {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdFailedToLoad : " + adError.c());
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdFailedToLoad so Loading LARGE_BANNER");

                // Stored before loading completes, like bigBannerAd1, so showNativeBannerAd may
                // attach it while it is still loading.
                smallBannerAd1 = new yf0(context);

                smallBannerAd1.setAdUnitId(BasicAppController.appId);

                smallBannerAd1.setAdSize(wf0.c);

                smallBannerAd1.b(new vf0.a().c());

                smallBannerAd1.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        super
                                .l();
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdLoaded");
                    }

                    @Override
                    public void h() {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdImpression");
                        super.h();

                    }

                    @Override
                    public void g(cg0 adError) {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdFailedToLoad : " + adError.c());
                        smallBannerAd1 = null;

                    }
                });


            }

            @Override
            public void h() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdImpression");
                nativeBannerAd1 = null;
                super.h();
            }
        }).a().a(new vf0.a().c());

    }

    public static void loadNativeBannerAd2(Context context) {
        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;

        nativeBannerAdId2 = BasicAppController.qualifierText;


        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAdLoad Started");


      uf0.a adLoaderBuilder = new uf0.a(context, nativeBannerAdId2);

        adLoaderBuilder.c( nativeBannerAd -> {

            nativeBannerAd2 = nativeBannerAd;



        });

        adLoaderBuilder.e(new sf0() {
            @Override
            public void l() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdLoaded");
                super.l();
            }

            @Override
            public void g(cg0 adError) {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdFailedToLoad : " + adError.c());
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdFailedToLoad so Loading LARGE_BANNER");

                smallBannerAd2 = new yf0(context);

                smallBannerAd2.setAdUnitId(BasicAppController.appId);

                smallBannerAd2.setAdSize(wf0.c);

                smallBannerAd2.b(new vf0.a().c());

                smallBannerAd2.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        super
                                .l();
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdLoaded");
                    }

                    @Override
                    public void h() {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdImpression");
                        super.h();

                    }

                    @Override
                    public void g(cg0 adError) {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdFailedToLoad : " + adError.c());
                        smallBannerAd2 = null;

                    }
                });

            }

            @Override
            public void h() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdImpression");
                nativeBannerAd2 = null;
                super.h();
            }
        }).a().a(new vf0.a().c());

    }


    /**
     * Fills adsContainer from slot 1, else slot 2, else a direct load, and tops up the other slot.
     * When reloadAfterDismiss is "off" it does nothing, so the container keeps its current
     * children.
     */
    public static void showNativeAd(Activity activity, ViewGroup adsContainer) {

        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;
        View mainLayout;
        // openBrowserEnabled is matched ignoring case, unlike reloadAfterDismiss. The placeholder
        // goes in first so the container is not empty while the branches below decide what
        // replaces it.
        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            mainLayout = wellcomeAdsHelper.createMediumView(activity, adsContainer);
        } else {
            ContainerAmMedBinding adsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.container_am_med, adsContainer, false);
            adsContainer.removeAllViews();
            mainLayout = adsBinding.getRoot();
        }
        adsContainer.addView(mainLayout);

        LayoutInflater inflater = LayoutInflater.from(activity);


        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;
        // Slot 1 wins whenever it holds either a native or a fallback banner; slot 2 is used only
        // when slot 1 is empty.
        if (nativeAd1 != null || bigBannerAd1 != null) {

            if (nativeAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing NativeAd");

                final AmNativeTempBinding binding =

                        DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                // am_native_temp holds both templates; this placement shows the medium one and
                // hides the small one, and showNativeBannerAd does the reverse.
                binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
                binding.smallTemplateLayout.setVisibility(View.GONE);
              vv styles =
                        new vv.a().a();

                // Removing the placeholder only now keeps it visible until the template root is
                // ready to add.
                adsContainer.removeAllViews();

                adsContainer.addView(binding.getRoot());

                binding.mediumTemplate.setStyles(styles);

                // nativeAd1 is not cleared here; it stays cached until its listener's h fires.
                binding.mediumTemplate.setNativeAd(nativeAd1);



            } else if (bigBannerAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing BigBannerAd");

                adsContainer.removeAllViews();

                final AmMedBinding bigBinding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                        R.layout.am_med, adsContainer, false);

                // INVISIBLE rather than GONE, so the am_med layout still takes its space in the
                // container while not being drawn.
                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                // The banner is attached whether or not it has finished loading.
                adsContainer.addView(bigBannerAd1);

                // A View can have only one parent, so the slot is emptied at once; adding the same
                // banner to another container later would throw.
                bigBannerAd1 = null;



            }
            // Starts a slot-2 load only when slot 2 is empty, so repeated shows do not replace a
            // cached slot-2 result.
            if (nativeAd2 == null && bigBannerAd2 == null) {

                loadNativeAd2(activity);

            }

        } else if (nativeAd2 != null || bigBannerAd2 != null) {

            if (nativeAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing NativeAd");

                final AmNativeTempBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
                binding.smallTemplateLayout.setVisibility(View.GONE);

                vv styles =
                        new vv.a().a();

                adsContainer.removeAllViews();

                adsContainer.addView(binding.getRoot());

                binding.mediumTemplate.setStyles(styles);
                binding.mediumTemplate.setNativeAd(nativeAd2);



            } else if (bigBannerAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing BigBannerAd");

                adsContainer.removeAllViews();

                final AmMedBinding bigBinding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                        R.layout.am_med, adsContainer, false);

                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                adsContainer.addView(bigBannerAd2);

                bigBannerAd2 = null;



            }
            if (nativeAd1 == null && bigBannerAd1 == null) {

                loadNativeAd1(activity);

            }

        } else {

            // Neither slot is ready: the container is filled by a separate direct request and slot
            // 1 is loaded as well, so two requests start on this path.
            Log.e("FB_NATIVE_AD", "Adex : Both NativeAd & Big Banner Ad are Null and Not Loaded...");


            showOldNativeAd(activity, adsContainer);

            loadNativeAd1(activity);

        }

    }

    /**
     * Loads straight into adsContainer without touching the slot fields or checking
     * reloadAfterDismiss. The callbacks hold adsContainer, so their results are added to it
     * whenever they arrive.
     */
    public static void showOldNativeAd(Context context, ViewGroup adsContainer) {
        Log.e("FB_NATIVE_AD", "Adex NativeAdsOld Method");
        View mainLayout;
        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            mainLayout = wellcomeAdsHelper.createMediumView(context, adsContainer);
        } else {
            ContainerAmMedBinding adsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.container_am_med, adsContainer, false);
            adsContainer.removeAllViews();
            mainLayout = adsBinding.getRoot();
        }
        adsContainer.addView(mainLayout);

        LayoutInflater inflater = LayoutInflater.from(context);

      // Uses qualifierText as read now, not nativeAdId1 or nativeAdId2.
      uf0.a adLoaderBuilder = new uf0.a(context, BasicAppController.qualifierText);
        adLoaderBuilder.c( nativeAd -> {
            final AmNativeTempBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);


            binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
            binding.smallTemplateLayout.setVisibility(View.GONE);

            vv styles =
                    new vv.a().a();

            adsContainer.removeAllViews();

            adsContainer.addView(binding.getRoot());

            binding.mediumTemplate.setStyles(styles);

            binding.mediumTemplate.setNativeAd(nativeAd);



        });


        // On native failure, fall back to a medium rectangle banner
        adLoaderBuilder.e(new sf0() {
            @Override
            public void g(cg0 adError) {
                yf0 adView = new yf0(context);
                adView.setAdUnitId(BasicAppController.appId);
                adView.setAdSize(wf0.e);

                // Here the listener is set before b, and the banner enters the container only from
                // l, so on failure the placeholder stays.
                adView.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        adsContainer.removeAllViews();
                        adsContainer.addView(adView);
                    }

                    @Override
                    public void g(cg0 adError) {
                        // Logs both c() and a() of the error; nothing else changes, so the
                        // placeholder remains.
                        Log.e("FB_NATIVE_AD", "NativeAdsOld Failed : " + adError.c() + "-" + adError.a());
                    }

                    // f, C0 and q are overridden with empty bodies and do nothing here.
                    @Override
                    public void f() {

                    }

                    @Override
                    public void C0() {

                    }

                    @Override
                    public void q() {

                    }
                });
                adView.b(new vf0.a().c());
            }
        }).a().a(new vf0.a().c());

    }

    /**
     * Shorts counterpart of showOldNativeAd. A placeholder is added only when openBrowserEnabled
     * is "on"; otherwise adsContainer keeps its current children until a result arrives.
     */
    public static void showOldNativeShortsAd(Context context, ViewGroup adsContainer){
        Log.e("FB_NATIVE_AD", "Adex NativeAdsOld Method");

        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            adsContainer.addView(wellcomeAdsHelper.createShortsView(context,adsContainer));
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        uf0.a adLoaderBuilder = new uf0.a(context, BasicAppController.qualifierText);
        adLoaderBuilder.c( nativeAd -> {
            AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

            vv styles=new vv.a()
                    .a();

            adsContainer.removeAllViews();

            adsContainer.addView(binding.getRoot());

            binding.shortsTemplate.setStyles(styles);

            binding.shortsTemplate.setNativeAd(nativeAd);
        });

        // On native failure, fall back to a medium rectangle banner
        adLoaderBuilder.e(new sf0() {
            @Override
            public void g(cg0 adError) {
                yf0 adView = new yf0(context);
               adView.setAdUnitId(BasicAppController.appId);
                // The fallback uses the same wf0.e size as the medium placement.
                adView.setAdSize(wf0.e);

                adView.setAdListener(new sf0() {
                    @Override
                    public void l() {
                        adsContainer.removeAllViews();
                        adsContainer.addView(adView);
                    }

                    @Override
                    public void g(cg0 adError) {
                        Log.e("FB_NATIVE_AD", "NativeAdsOld Failed : " + adError.c() + "-" + adError.a());
                    }

                    @Override
                    public void f() {

                    }

                    @Override
                    public void C0() {

                    }

                    @Override
                    public void q() {

                    }
                });
                adView.b(new vf0.a().c());
            }
        }).a().a(new vf0.a().c());


    }

    /**
     * Shorts counterpart of showNativeAd. It reads and empties the same nativeAd1, bigBannerAd1,
     * nativeAd2 and bigBannerAd2 slots, so a banner taken here is no longer available to
     * showNativeAd.
     */
    public static void showNativeShortsAd(Activity activity, ViewGroup adsContainer) {

        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;

        // Without openBrowserEnabled "on" no placeholder is added, so old children stay until a
        // branch below clears them.
        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            adsContainer.addView(wellcomeAdsHelper.createShortsView(activity,adsContainer));
        }

        LayoutInflater inflater = LayoutInflater.from(activity);


        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;
        if (nativeAd1 != null || bigBannerAd1 != null) {

            if (nativeAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing NativeAd");

                 AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

               vv styles=new vv.a()
                        .a();

                adsContainer.removeAllViews();

               adsContainer.addView(binding.getRoot());

               binding.shortsTemplate.setStyles(styles);

               binding.shortsTemplate.setNativeAd(nativeAd1);



            } else if (bigBannerAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing BigBannerAd");

                adsContainer.removeAllViews();

             AmShortsBinding bigBinding =
                            DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.am_shorts, adsContainer, false);

                // Same INVISIBLE spacer as in showNativeAd, using am_shorts.
                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                adsContainer.addView(bigBannerAd1);

                bigBannerAd1 = null;



            }
            if (nativeAd2 == null && bigBannerAd2 == null) {

                loadNativeAd2(activity);

            }

        } else if (nativeAd2 != null || bigBannerAd2 != null) {

            if (nativeAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing NativeAd");

                 AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

               vv styles=new vv.a()
                        .a();

                adsContainer.removeAllViews();

              adsContainer.addView(binding.getRoot());

               binding.shortsTemplate.setStyles(styles);

               binding.shortsTemplate.setNativeAd(nativeAd2);





            } else if (bigBannerAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing BigBannerAd");

                adsContainer.removeAllViews();

             AmShortsBinding bigBinding =
                            DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.am_shorts, adsContainer, false);

                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                adsContainer.addView(bigBannerAd2);

                bigBannerAd2 = null;

            }
            if (nativeAd1 == null && bigBannerAd1 == null) {

                loadNativeAd1(activity);

            }

        } else {

            Log.e("FB_NATIVE_AD", "Adex : Both NativeAd & Big Banner Ad are Null and Not Loaded...");


            // No cached result: the shorts container is filled by a direct request while slot 1
            // loads for later shows.
            showOldNativeShortsAd(activity, adsContainer);

            loadNativeAd1(activity);

        }

    }

    /**
     * Small-placement counterpart of showNativeAd, using the nativeBannerAd and smallBannerAd
     * slots.
     */
    public static void showNativeBannerAd(Activity activity, ViewGroup adsContainer) {
        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;
        View mainLayout;

        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            mainLayout = wellcomeAdsHelper.createSmallView(activity, adsContainer);
        } else {
            ContainerAmSmallBinding adsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.container_am_small, adsContainer, false);
            adsContainer.removeAllViews();
            mainLayout = adsBinding.getRoot();
        }
        adsContainer.addView(mainLayout);

        LayoutInflater inflater = LayoutInflater.from(activity);


        if (BasicAppController.reloadAfterDismiss.equals("off"))
            return;
        if (nativeBannerAd1 != null || smallBannerAd1 != null) {

            if (nativeBannerAd1 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> Showing NativeBannerAd");

                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
              vv styles = new vv.a().a();

                adsContainer.removeAllViews();
                adsContainer.addView(binding.getRoot());
                binding.smallTemplate.setStyles(styles);
                binding.smallTemplate.setNativeAd(nativeBannerAd1);



            } else if (smallBannerAd1 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> Showing SmallBannerAd");

                adsContainer.removeAllViews();

                // Unlike the medium path, the small banner is added with no spacer layout.
                adsContainer.addView(smallBannerAd1);

                // Emptied at once because the banner now has a parent and cannot be added
                // elsewhere.
                smallBannerAd1 = null;



            }
            if (nativeBannerAd2 == null && smallBannerAd2 == null) {

                loadNativeBannerAd2(activity);

            }

        } else if (nativeBannerAd2 != null || smallBannerAd2 != null) {

            if (nativeBannerAd2 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> Showing NativeBannerAd");

                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
                vv styles = new vv.a().a();

                adsContainer.removeAllViews();
                adsContainer.addView(binding.getRoot());
                binding.smallTemplate.setStyles(styles);
                binding.smallTemplate.setNativeAd(nativeBannerAd2);



            } else if (smallBannerAd2 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> Showing SmallBannerAd");

                adsContainer.removeAllViews();

                adsContainer.addView(smallBannerAd2);

                smallBannerAd2 = null;



            }

            if (nativeBannerAd1 == null && smallBannerAd1 == null) {

                loadNativeBannerAd1(activity);

            }

        } else {

            Log.e("FB_NATIVE_BANNER_AD", "Adex : Both NativeBannerAd & Small Banner Ad are Null and Not Loaded...");


            showOldNativeBannerAd(activity, adsContainer);

            loadNativeBannerAd1(activity);

        }

    }


    /**
     * Small-placement counterpart of showOldNativeAd, with fallback size wf0.c.
     */
    public static void showOldNativeBannerAd(Context context, ViewGroup adsContainer) {
        Log.e("FB_NATIVE_BANNER_AD", "Adex NativeBannerOld Method");
        View mainLayout;
        if (BasicAppController.openBrowserEnabled.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            mainLayout = wellcomeAdsHelper.createSmallView(context, adsContainer);
        } else {
            ContainerAmSmallBinding adsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.container_am_small, adsContainer, false);
            adsContainer.removeAllViews();
            mainLayout = adsBinding.getRoot();
        }
        adsContainer.addView(mainLayout);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Any Exception thrown while building or starting the request is printed and swallowed,
        // leaving the placeholder in the container.
        try {
          uf0.a adLoaderBuilder = new uf0.a(context, BasicAppController.qualifierText);

            adLoaderBuilder.c( nativeAd -> {

                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);
                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
                vv styles = new vv.a().a();

                adsContainer.removeAllViews();
                adsContainer.addView(binding.getRoot());
                binding.smallTemplate.setStyles(styles);
                binding.smallTemplate.setNativeAd(nativeAd);


            });


            // On native failure, fall back to a large banner
            adLoaderBuilder.e(new sf0() {
                @Override
                public void g(cg0 adError) {
                    yf0 adView = new yf0(context);
                    adView.setAdUnitId(BasicAppController.appId);
                    adView.setAdSize(wf0.c);

                    adView.setAdListener(new sf0() {
                        @Override
                        public void l() {
                            adsContainer.removeAllViews();
                            adsContainer.addView(adView);
                        }

                        @Override
                        public void g(cg0 adError) {
                            Log.e("FB_NATIVE_BANNER_AD", "NativeBannerOld Failed : " + adError.c() + "-" + adError.a());
                        }

                        @Override
                        public void f() {

                        }

                        @Override
                        public void C0() {

                        }

                        @Override
                        public void q() {

                        }
                    });
                    adView.b(new vf0.a().c());
                }
            }).a().a(new vf0.a().c());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    public static yf0 getSmallBannerAd1() {
        return smallBannerAd1;
    }


    /**
     * This and the setters below return the value passed in; none of them starts a load or changes
     * what is displayed.
     */
    public static yf0 setSmallBannerAd1(yf0 smallBannerAd1) {
        NativeAdManager.smallBannerAd1 = smallBannerAd1;
        return smallBannerAd1;
    }




    public static iu0 setNativeBannerAd1(iu0 nativeBannerAd1) {
        NativeAdManager.nativeBannerAd1 = nativeBannerAd1;
        return nativeBannerAd1;
    }



    public static yf0 getSmallBannerAd2() {
        return smallBannerAd2;
    }


    public static yf0 setSmallBannerAd2(yf0 smallBannerAd2) {
        NativeAdManager.smallBannerAd2 = smallBannerAd2;
        return smallBannerAd2;
    }

    public static iu0 setNativeBannerAd2(iu0 nativeBannerAd2) {
        NativeAdManager.nativeBannerAd2 = nativeBannerAd2;
        return nativeBannerAd2;
    }








    public static yf0 getBigBannerAd1() {
        return bigBannerAd1;
    }


    public static yf0 setBigBannerAd1(yf0 bigBannerAd1) {
        NativeAdManager.bigBannerAd1 = bigBannerAd1;
        return bigBannerAd1;
    }

    public static iu0 setNativeAd1(iu0 nativeAd1) {
        NativeAdManager.nativeAd1 = nativeAd1;
        return nativeAd1;
    }

    public static yf0 getBigBannerAd2() {
        return bigBannerAd2;
    }


    public static yf0 setBigBannerAd2(yf0 bigBannerAd2) {
        NativeAdManager.bigBannerAd2 = bigBannerAd2;
        return bigBannerAd2;
    }

    public static iu0 setNativeAd2(iu0 nativeAd2) {
        NativeAdManager.nativeAd2 = nativeAd2;
        return nativeAd2;
    }


}
