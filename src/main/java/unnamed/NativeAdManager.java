/*
 * Keeps preloaded ads for two screen placements and puts them into a ViewGroup the caller passes
 * in. The medium placement uses nativeAd1 and nativeAd2, with bigBannerAd1 and bigBannerAd2 as
 * fallbacks. The small placement uses nativeBannerAd1 and nativeBannerAd2, with smallBannerAd1 and
 * smallBannerAd2 as fallbacks. Each load method asks AdLoader for a native ad on adxNative and
 * starts an AdView on adxBanner in the matching banner field only when that request fails. Each
 * show method adds a placeholder, uses slot 1, else slot 2, and then loads the other slot if it is
 * empty; with both slots empty it loads straight into the container and refills slot 1. All state
 * is in static fields shared by every caller, and adsOnOff and quizFlag are read from
 * BasicAppController on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import basic.simple.code.BasicAppController;

import ultra.live.call.R;

/**
 * All members are static, so a load started from one screen fills the slot that any other screen
 * shows next.
 */
public class NativeAdManager {

    /**
     * Set by the load callback and cleared by the onAdImpression override of that load's listener or by
     * setNativeAd1/setNativeAd2, not when shown, so the same object can be shown again until then.
     */
    public static NativeAd nativeAd1, nativeAd2;

    /**
     * Non-null from the moment the fallback is created, before it has finished loading; set back
     * to null when its onAdFailedToLoad fires, once it is added to a container, or through the setter.
     */
    public static AdView bigBannerAd1, bigBannerAd2;

    /**
     * Hold the adxNative used for the last load of each slot; the fallback banners use adxBanner
     * instead.
     */
    public static String nativeAdId1 = "", nativeAdId2 = "";

    /**
     * Native slots of the small placement, with the same lifecycle as nativeAd1 and nativeAd2: set
     * by loadNativeBannerAd1/2 and cleared by that load's onAdImpression or through
     * setNativeBannerAd1/2.
     */
    public static NativeAd nativeBannerAd1, nativeBannerAd2;

    /**
     * Same contract as bigBannerAd1 and bigBannerAd2, created with AdSize.LARGE_BANNER instead of
     * AdSize.MEDIUM_RECTANGLE.
     */
    public static AdView smallBannerAd1, smallBannerAd2;

    /**
     * Record the adxNative value used for the last small-placement load of each slot; each is read
     * only to build that load's AdLoader.
     */
    public static String nativeBannerAdId1 = "", nativeBannerAdId2 = "";


    /**
     * Starts an asynchronous request and returns at once; the slot fields change only later, from
     * the callbacks. When adsOnOff equals "off" exactly (case-sensitive) it returns without
     * touching any field. Nothing blocks a second call while one is in flight, so each arriving
     * result overwrites nativeAd1 and the last to arrive stays.
     */
    public static void loadNativeAd1(Context context) {

        if (BasicAppController.adsOnOff.equals("off"))
            return;

        // Read at call time, so a change to adxNative only affects loads started afterwards.
        nativeAdId1 = BasicAppController.adxNative;

        Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAdLoad Started");


     // The same context is captured by the failure callback below and used to create the fallback
     // AdView.
     AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdId1);

        // Only stores the ad and shows nothing, so a native that arrives after showNativeAd has
        // run waits for the next show call.
        adLoaderBuilder.forNativeAd( nativeAd -> {

            nativeAd1 = nativeAd;



        });


        // One listener covers the whole request: onAdLoaded only logs, onAdFailedToLoad starts the
        // banner fallback and onAdImpression empties the slot.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdLoaded");
                super.onAdLoaded();
            }

            // Runs only when the native request fails, so a single call fills either nativeAd1 or
            // a new bigBannerAd1, never both.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdFailedToLoad : " + adError.getMessage());
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdFailedToLoad so Loading MEDIUM_RECTANGLE");

                // The fallback is stored in bigBannerAd1 before loadAd is called, so the slot is
                // non-null while the banner is still loading and a show can attach it in that
                // state.
                bigBannerAd1 = new AdView(context);


                // The fallback uses adxBanner, not the adxNative the native request used.
                bigBannerAd1.setAdUnitId(BasicAppController.adxBanner);

                // MEDIUM_RECTANGLE is the 300x250 dp size, which matches the medium placement that
                // showNativeAd fills.
                bigBannerAd1.setAdSize(AdSize.MEDIUM_RECTANGLE);

                bigBannerAd1.loadAd(new AdRequest.Builder().build());

                bigBannerAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super
                                .onAdLoaded();
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdLoaded");
                    }

                    // Fallback impressions only log; unlike the native path, the banner field is
                    // emptied by the show methods when they attach it, not here.
                    @Override
                    public void onAdImpression() {
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdImpression");
                        super.onAdImpression();

                    }

                    // Emptying the field keeps a failed banner from being picked by a later show
                    // call, which then moves on to slot 2 or to a direct load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("FB_NATIVE_AD", "Adex 1 --> BigBannerAd onAdFailedToLoad : " + adError.getMessage());
                        bigBannerAd1 = null;

                    }
                });


            }

            // With nativeAd1 emptied, the next showNativeAd call uses bigBannerAd1, slot 2 or a
            // direct load instead.
            @Override
            public void onAdImpression() {
                Log.e("FB_NATIVE_AD", "Adex 1 --> NativeAd onAdImpression");
                // Clearing here, not at show time, is what stops a cached native from being shown
                // again after onAdImpression fires.
                nativeAd1 = null;
                super.onAdImpression();
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Slot-2 twin of loadNativeAd1. It takes the same steps and callbacks but writes nativeAdId2,
     * nativeAd2 and bigBannerAd2, so loads of the two slots can run side by side without touching
     * each other's fields.
     */
    public static void loadNativeAd2(Context context) {
        if (BasicAppController.adsOnOff.equals("off"))
            return;

        nativeAdId2 = BasicAppController.adxNative;


        Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAdLoad Started");


      AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdId2);

        adLoaderBuilder.forNativeAd(nativeAd -> {

            nativeAd2 = nativeAd;



        });

        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdFailedToLoad : " + adError.getMessage());
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdFailedToLoad so Loading MEDIUM_RECTANGLE");

                // As in slot 1, the banner is placed in its field before it loads, so showNativeAd
                // can attach it while the request is still pending.
                bigBannerAd2 = new AdView(context);

                bigBannerAd2.setAdUnitId(BasicAppController.adxBanner);

                bigBannerAd2.setAdSize(AdSize.MEDIUM_RECTANGLE);

                bigBannerAd2.loadAd(new AdRequest.Builder().build());

                bigBannerAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super
                                .onAdLoaded();
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdLoaded");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdImpression");
                        super.onAdImpression();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("FB_NATIVE_AD", "Adex 2 --> BigBannerAd onAdFailedToLoad : " + adError.getMessage());
                        // After this, slot 2 counts as empty, so the next showNativeAd that
                        // reaches slot 1 starts loadNativeAd2 again.
                        bigBannerAd2 = null;

                    }
                });

            }

            @Override
            public void onAdImpression() {
                Log.e("FB_NATIVE_AD", "Adex 2 --> NativeAd onAdImpression");
                // Clearing on impression is what lets the next showNativeAd that finds slot 1
                // empty fall through to the direct load unless a new slot-2 ad has arrived.
                nativeAd2 = null;
                super.onAdImpression();
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    public static void loadNativeBannerAd1(Context context) {
        // As loadNativeAd1, but fills the nativeBanner and smallBanner slots and falls back to
        // size AdSize.LARGE_BANNER.
        if (BasicAppController.adsOnOff.equals("off"))
            return;

        // The adxNative value is read now, so a later change affects only later loads.
        nativeBannerAdId1 = BasicAppController.adxNative;


        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAdLoad Started");


       AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeBannerAdId1);

        adLoaderBuilder.forNativeAd( nativeBannerAd -> {

            nativeBannerAd1 = nativeBannerAd;



        });

        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdFailedToLoad : " + adError.getMessage());
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdFailedToLoad so Loading LARGE_BANNER");

                smallBannerAd1 = new AdView(context);

                smallBannerAd1.setAdUnitId(BasicAppController.adxBanner);

                // LARGE_BANNER is the 320x100 dp size, the small placement's fallback.
                smallBannerAd1.setAdSize(AdSize.LARGE_BANNER);

                smallBannerAd1.loadAd(new AdRequest.Builder().build());

                smallBannerAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super
                                .onAdLoaded();
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdLoaded");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdImpression");
                        super.onAdImpression();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> SmallBannerAd onAdFailedToLoad : " + adError.getMessage());
                        // Same rule as bigBannerAd1: a failed small banner is dropped so
                        // showNativeBannerAd never attaches it.
                        smallBannerAd1 = null;

                    }
                });


            }

            @Override
            public void onAdImpression() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> NativeBannerAd onAdImpression");
                // With nativeBannerAd1 emptied, showNativeBannerAd's next call uses
                // smallBannerAd1, slot 2 or a direct load.
                nativeBannerAd1 = null;
                super.onAdImpression();
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Slot-2 twin of loadNativeBannerAd1; it writes nativeBannerAdId2, nativeBannerAd2 and
     * smallBannerAd2 and falls back to LARGE_BANNER.
     */
    public static void loadNativeBannerAd2(Context context) {
        if (BasicAppController.adsOnOff.equals("off"))
            return;

        nativeBannerAdId2 = BasicAppController.adxNative;


        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAdLoad Started");


      AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeBannerAdId2);

        adLoaderBuilder.forNativeAd( nativeBannerAd -> {

            nativeBannerAd2 = nativeBannerAd;



        });

        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdFailedToLoad : " + adError.getMessage());
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdFailedToLoad so Loading LARGE_BANNER");

                smallBannerAd2 = new AdView(context);

                smallBannerAd2.setAdUnitId(BasicAppController.adxBanner);

                smallBannerAd2.setAdSize(AdSize.LARGE_BANNER);

                smallBannerAd2.loadAd(new AdRequest.Builder().build());

                smallBannerAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super
                                .onAdLoaded();
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdLoaded");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdImpression");
                        super.onAdImpression();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> SmallBannerAd onAdFailedToLoad : " + adError.getMessage());
                        // Leaves slot 2 of the small placement empty, so showNativeBannerAd
                        // reloads it the next time it shows slot 1.
                        smallBannerAd2 = null;

                    }
                });

            }

            @Override
            public void onAdImpression() {
                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> NativeBannerAd onAdImpression");
                nativeBannerAd2 = null;
                super.onAdImpression();
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }


    /**
     * Fills adsContainer from slot 1, else slot 2, else a direct load, and tops up the other slot.
     * When adsOnOff is "off" it does nothing, so the container keeps its current
     * children.
     */
    public static void showNativeAd(Activity activity, ViewGroup adsContainer) {

        if (BasicAppController.adsOnOff.equals("off"))
            return;
        // mainLayout is the placeholder shown until an ad view replaces it; each branch clears the
        // container before adding, so the container holds one placeholder at most.
        View mainLayout;
        // quizFlag is matched ignoring case, unlike adsOnOff. The placeholder
        // goes in first so the container is not empty while the branches below decide what
        // replaces it.
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            mainLayout = wellcomeAdsHelper.createMediumView(activity, adsContainer);
        } else {
            // Inflated with attachToRoot false, so the view is not yet in adsContainer; the clear
            // and the addView below make it the only child.
            ContainerAmMedBinding adsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.container_am_med, adsContainer, false);
            adsContainer.removeAllViews();
            mainLayout = adsBinding.getRoot();
        }
        adsContainer.addView(mainLayout);

        // This inflater is used by both native branches; the banner branches inflate through
        // activity.getLayoutInflater().
        LayoutInflater inflater = LayoutInflater.from(activity);


        if (BasicAppController.adsOnOff.equals("off"))
            return;
        // Slot 1 wins whenever it holds either a native ad or a fallback banner, and within a slot
        // the native ad beats the banner. Example: nativeAd1 set and bigBannerAd2 set shows
        // nativeAd1, and slot 2 gets no new load because it is not empty.
        if (nativeAd1 != null || bigBannerAd1 != null) {

            if (nativeAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing NativeAd");

                final AmNativeTempBinding binding =

                        DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                // am_native_temp holds both templates; here the medium one is shown and the small
                // one is set to GONE so it takes no space.
                binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
                binding.smallTemplateLayout.setVisibility(View.GONE);
              // The style is built with no options set.
              NativeTemplateStyle styles =
                        new NativeTemplateStyle.Builder().build();

                // Clearing right before the add swaps the placeholder for the template in one
                // step.
                adsContainer.removeAllViews();

                adsContainer.addView(binding.getRoot());

                binding.mediumTemplate.setStyles(styles);

                // nativeAd1 is not cleared here; it stays cached until its listener's onAdImpression fires.
                binding.mediumTemplate.setNativeAd(nativeAd1);



            } else if (bigBannerAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing BigBannerAd");

                // The banner branch drops the placeholder and builds its own container contents.
                adsContainer.removeAllViews();

                final AmMedBinding bigBinding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                        R.layout.am_med, adsContainer, false);

                // INVISIBLE, unlike GONE, keeps the am_med layout's space while hiding it; the
                // banner is then added as a second child after it.
                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                // An Android view can have only one parent, so the field is emptied straight after
                // attaching; a later show call can then never try to attach this same banner
                // again.
                adsContainer.addView(bigBannerAd1);

                bigBannerAd1 = null;



            }
            // Checked after showing, so slot 2 is loaded only when both of its fields are empty.
            // Example: showing bigBannerAd1 with slot 2 empty leaves slot 1 empty and starts only
            // loadNativeAd2; if that load is still pending on the next call, both slots look empty
            // and the else branch runs.
            if (nativeAd2 == null && bigBannerAd2 == null) {

                loadNativeAd2(activity);

            }

        } else if (nativeAd2 != null || bigBannerAd2 != null) {

            // Reached only when slot 1 is fully empty; it mirrors the slot-1 branch with the roles
            // swapped and refills slot 1 afterwards.
            if (nativeAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing NativeAd");

                final AmNativeTempBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
                binding.smallTemplateLayout.setVisibility(View.GONE);

                NativeTemplateStyle styles =
                        new NativeTemplateStyle.Builder().build();

                adsContainer.removeAllViews();

                adsContainer.addView(binding.getRoot());

                binding.mediumTemplate.setStyles(styles);
                // nativeAd2 also stays set after this and is cleared only by its load's
                // onAdImpression.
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
            // The outer test found slot 1 empty, so this reloads it unless a slot-1 callback
            // filled a field in between.
            if (nativeAd1 == null && bigBannerAd1 == null) {

                loadNativeAd1(activity);

            }

        } else {

            Log.e("FB_NATIVE_AD", "Adex : Both NativeAd & Big Banner Ad are Null and Not Loaded...");


            // showOldNativeAd redraws the placeholder and loads one ad straight into this
            // container; that ad is never stored in a slot.
            showOldNativeAd(activity, adsContainer);

            // Only slot 1 is refilled here; slot 2 is loaded later, the next time slot 1 is shown.
            loadNativeAd1(activity);

        }

    }

    /**
     * Loads straight into adsContainer without touching the slot fields or checking
     * adsOnOff. The callbacks hold adsContainer, so their results are added to it
     * whenever they arrive.
     */
    public static void showOldNativeAd(Context context, ViewGroup adsContainer) {
        // Each call builds its own AdLoader, so repeated calls on one container start separate
        // requests, and whichever result arrives last is what remains.
        Log.e("FB_NATIVE_AD", "Adex NativeAdsOld Method");
        // The placeholder is chosen as in showNativeAd: the quizFlag view when "on", otherwise
        // container_am_med.
        View mainLayout;
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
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

      // Uses adxNative as read now, not nativeAdId1 or nativeAdId2.
      AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, BasicAppController.adxNative);
        // Each result first clears adsContainer, so it replaces the placeholder or any ad that
        // arrived earlier.
        adLoaderBuilder.forNativeAd( nativeAd -> {
            final AmNativeTempBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);


            binding.mediumTemplateLayout.setVisibility(View.VISIBLE);
            binding.smallTemplateLayout.setVisibility(View.GONE);

            NativeTemplateStyle styles =
                    new NativeTemplateStyle.Builder().build();

            adsContainer.removeAllViews();

            adsContainer.addView(binding.getRoot());

            binding.mediumTemplate.setStyles(styles);

            binding.mediumTemplate.setNativeAd(nativeAd);



        });


        // On native failure, fall back to a medium rectangle banner
        adLoaderBuilder.withAdListener(new AdListener() {
            // Only a native failure starts the banner; a native success never does.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The banner is a local object, not stored in bigBannerAd1 or bigBannerAd2, so the
                // show methods never see it.
                AdView adView = new AdView(context);
                adView.setAdUnitId(BasicAppController.adxBanner);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                // Here the listener is set before loadAd, and the banner enters the container only
                // from onAdLoaded, so on failure the placeholder stays.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The placeholder is removed only once the banner has an ad to show.
                        adsContainer.removeAllViews();
                        adsContainer.addView(adView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Logs both the message and the code of the error; nothing else changes, so the
                        // placeholder remains.
                        Log.e("FB_NATIVE_AD", "NativeAdsOld Failed : " + adError.getMessage() + "-" + adError.getCode());
                    }

                    // onAdClosed, onAdClicked and onAdOpened are overridden with empty bodies and do nothing here.
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                // The banner load is started last, after its listener is attached, and it finishes
                // after this callback returns.
                adView.loadAd(new AdRequest.Builder().build());
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Shorts counterpart of showOldNativeAd. A placeholder is added only when quizFlag
     * is "on"; otherwise adsContainer keeps its current children until a result arrives.
     */
    public static void showOldNativeShortsAd(Context context, ViewGroup adsContainer){
        // Uses the same logging as showOldNativeAd, so the two cannot be told apart in the log.
        Log.e("FB_NATIVE_AD", "Adex NativeAdsOld Method");

        // Only with quizFlag on is the container cleared up front; otherwise the old content stays
        // until the native callback or the banner's onAdLoaded clears it, and stays for good if
        // both loads fail.
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            adsContainer.addView(wellcomeAdsHelper.createShortsView(context,adsContainer));
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, BasicAppController.adxNative);
        adLoaderBuilder.forNativeAd( nativeAd -> {
            // am_native_shorts_temp holds a single shortsTemplate, so no template visibility is
            // toggled here.
            AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

            NativeTemplateStyle styles=new NativeTemplateStyle.Builder().build();

            adsContainer.removeAllViews();

            adsContainer.addView(binding.getRoot());

            binding.shortsTemplate.setStyles(styles);

            binding.shortsTemplate.setNativeAd(nativeAd);
        });

        // On native failure, fall back to a medium rectangle banner
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A local fallback, as in showOldNativeAd, not kept in any slot field.
                AdView adView = new AdView(context);
               adView.setAdUnitId(BasicAppController.adxBanner);
                // The fallback uses the same AdSize.MEDIUM_RECTANGLE size as the medium placement.
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The container is cleared only when the banner has loaded, so on failure
                        // the earlier content remains.
                        adsContainer.removeAllViews();
                        adsContainer.addView(adView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("FB_NATIVE_AD", "NativeAdsOld Failed : " + adError.getMessage() + "-" + adError.getCode());
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
            }
        }).build().loadAd(new AdRequest.Builder().build());


    }

    /**
     * Same slot order and refill rules as showNativeAd, reading and emptying the same nativeAd and
     * bigBanner fields, but drawing with the shorts layouts. A banner attached by either method is
     * therefore gone for the other.
     */
    public static void showNativeShortsAd(Activity activity, ViewGroup adsContainer) {

        if (BasicAppController.adsOnOff.equals("off"))
            return;

        // Without quizFlag "on" no placeholder is added, so old children stay until a
        // branch below clears them.
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
            // The shorts placeholder view replaces whatever the container held.
            adsContainer.removeAllViews();
            final AdViewHelper wellcomeAdsHelper = new AdViewHelper();
            adsContainer.addView(wellcomeAdsHelper.createShortsView(activity,adsContainer));
        }

        LayoutInflater inflater = LayoutInflater.from(activity);


        if (BasicAppController.adsOnOff.equals("off"))
            return;
        // Slot 1 is chosen first whenever it holds a native ad or a fallback banner.
        if (nativeAd1 != null || bigBannerAd1 != null) {

            if (nativeAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing NativeAd");

                 AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

               NativeTemplateStyle styles=new NativeTemplateStyle.Builder().build();

                adsContainer.removeAllViews();

               adsContainer.addView(binding.getRoot());

               binding.shortsTemplate.setStyles(styles);

               // nativeAd1 is not cleared here either; only its load's onAdImpression empties the
               // field.
               binding.shortsTemplate.setNativeAd(nativeAd1);



            } else if (bigBannerAd1 != null) {

                Log.e("FB_NATIVE_AD", "Adex 1 --> Showing BigBannerAd");

                adsContainer.removeAllViews();

             AmShortsBinding bigBinding =
                            DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.am_shorts, adsContainer, false);

                // As in showNativeAd, the invisible am_shorts layout keeps its space ahead of the
                // banner.
                bigBinding.getRoot().setVisibility(View.INVISIBLE);

                adsContainer.addView(bigBinding.getRoot());

                adsContainer.addView(bigBannerAd1);

                bigBannerAd1 = null;



            }
            // Slot 2 is loaded only if both of its fields are empty.
            if (nativeAd2 == null && bigBannerAd2 == null) {

                loadNativeAd2(activity);

            }

        } else if (nativeAd2 != null || bigBannerAd2 != null) {

            if (nativeAd2 != null) {

                Log.e("FB_NATIVE_AD", "Adex 2 --> Showing NativeAd");

                 AmNativeShortsTempBinding binding=DataBindingUtil.inflate(inflater, R.layout.am_native_shorts_temp,adsContainer,false);

               NativeTemplateStyle styles=new NativeTemplateStyle.Builder().build();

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
            // Slot 1 was found empty by the outer test, so this normally starts a reload of it.
            if (nativeAd1 == null && bigBannerAd1 == null) {

                loadNativeAd1(activity);

            }

        } else {

            Log.e("FB_NATIVE_AD", "Adex : Both NativeAd & Big Banner Ad are Null and Not Loaded...");


            // showOldNativeShortsAd clears the container and adds a placeholder again only when
            // quizFlag is on.
            showOldNativeShortsAd(activity, adsContainer);

            // As in showNativeAd, only slot 1 is refilled here.
            loadNativeAd1(activity);

        }

    }

    /**
     * Small-placement counterpart of showNativeAd, using the nativeBannerAd and smallBannerAd
     * fields with the same slot order and refill rules.
     */
    public static void showNativeBannerAd(Activity activity, ViewGroup adsContainer) {
        if (BasicAppController.adsOnOff.equals("off"))
            return;
        View mainLayout;

        // The placeholder comes from createSmallView when quizFlag is "on", otherwise from
        // container_am_small.
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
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


        if (BasicAppController.adsOnOff.equals("off"))
            return;
        if (nativeBannerAd1 != null || smallBannerAd1 != null) {

            if (nativeBannerAd1 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> Showing NativeBannerAd");

                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                // Small placement: in the same am_native_temp layout the medium template is GONE
                // and the small one is visible.
                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
              NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                adsContainer.removeAllViews();
                adsContainer.addView(binding.getRoot());
                binding.smallTemplate.setStyles(styles);
                binding.smallTemplate.setNativeAd(nativeBannerAd1);



            } else if (smallBannerAd1 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 1 --> Showing SmallBannerAd");

                adsContainer.removeAllViews();

                // Unlike the medium branches, no invisible layout is added first, so the banner
                // becomes the container's only child.
                adsContainer.addView(smallBannerAd1);

                // Emptied after attaching, for the same single-parent reason as bigBannerAd1.
                smallBannerAd1 = null;



            }
            // The other slot is loaded only when both of its fields are empty.
            if (nativeBannerAd2 == null && smallBannerAd2 == null) {

                loadNativeBannerAd2(activity);

            }

        } else if (nativeBannerAd2 != null || smallBannerAd2 != null) {

            if (nativeBannerAd2 != null) {

                Log.e("FB_NATIVE_BANNER_AD", "Adex 2 --> Showing NativeBannerAd");

                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);

                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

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

            // Slot 1 was empty by the outer test, so this normally reloads it.
            if (nativeBannerAd1 == null && smallBannerAd1 == null) {

                loadNativeBannerAd1(activity);

            }

        } else {

            Log.e("FB_NATIVE_BANNER_AD", "Adex : Both NativeBannerAd & Small Banner Ad are Null and Not Loaded...");


            // The direct load puts its result into the container but not into any slot field.
            showOldNativeBannerAd(activity, adsContainer);

            // Only slot 1 is refilled; slot 2 is loaded the next time slot 1 is shown.
            loadNativeBannerAd1(activity);

        }

    }


    /**
     * Small-placement counterpart of showOldNativeAd, with fallback size AdSize.LARGE_BANNER.
     */
    public static void showOldNativeBannerAd(Context context, ViewGroup adsContainer) {
        // Unlike showOldNativeAd, the request setup is wrapped in a try block.
        Log.e("FB_NATIVE_BANNER_AD", "Adex NativeBannerOld Method");
        View mainLayout;
        if (BasicAppController.quizFlag.equalsIgnoreCase("on")) {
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

        // An exception thrown while building or starting the request is printed and not rethrown,
        // so the placeholder added above stays as the container's content.
        try {
          AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, BasicAppController.adxNative);

            adLoaderBuilder.forNativeAd( nativeAd -> {

                // The small template is used, as in showNativeBannerAd.
                final AmNativeTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.am_native_temp, adsContainer, false);
                binding.mediumTemplateLayout.setVisibility(View.GONE);
                binding.smallTemplateLayout.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                adsContainer.removeAllViews();
                adsContainer.addView(binding.getRoot());
                binding.smallTemplate.setStyles(styles);
                binding.smallTemplate.setNativeAd(nativeAd);


            });


            // On native failure, fall back to a large banner
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(BasicAppController.adxBanner);
                    // LARGE_BANNER matches the small placement's fallback size in
                    // loadNativeBannerAd1/2.
                    adView.setAdSize(AdSize.LARGE_BANNER);

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The placeholder is replaced only once the banner has loaded.
                            adsContainer.removeAllViews();
                            adsContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("FB_NATIVE_BANNER_AD", "NativeBannerOld Failed : " + adError.getMessage() + "-" + adError.getCode());
                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Returns the live field, which is null once showNativeBannerAd has attached the banner or its
     * load has failed.
     */
    public static AdView getSmallBannerAd1() {
        return smallBannerAd1;
    }


    /**
     * The setters store the argument and return it unchanged; passing null empties the slot, so
     * the next show call skips it.
     */
    public static AdView setSmallBannerAd1(AdView smallBannerAd1) {
        NativeAdManager.smallBannerAd1 = smallBannerAd1;
        return smallBannerAd1;
    }




    /**
     * A null here makes showNativeBannerAd use smallBannerAd1 or slot 2 instead; the old load's
     * onAdImpression still sets the field to null whatever it holds then.
     */
    public static NativeAd setNativeBannerAd1(NativeAd nativeBannerAd1) {
        NativeAdManager.nativeBannerAd1 = nativeBannerAd1;
        return nativeBannerAd1;
    }



    /**
     * Live view of slot 2's small banner, null after it is shown or fails.
     */
    public static AdView getSmallBannerAd2() {
        return smallBannerAd2;
    }


    public static AdView setSmallBannerAd2(AdView smallBannerAd2) {
        NativeAdManager.smallBannerAd2 = smallBannerAd2;
        return smallBannerAd2;
    }

    /**
     * The same rules as setNativeBannerAd1, for slot 2.
     */
    public static NativeAd setNativeBannerAd2(NativeAd nativeBannerAd2) {
        NativeAdManager.nativeBannerAd2 = nativeBannerAd2;
        return nativeBannerAd2;
    }








    /**
     * Returns the field as it is now, null once a show method has attached the banner.
     */
    public static AdView getBigBannerAd1() {
        return bigBannerAd1;
    }


    public static AdView setBigBannerAd1(AdView bigBannerAd1) {
        NativeAdManager.bigBannerAd1 = bigBannerAd1;
        return bigBannerAd1;
    }

    /**
     * The same rules as setNativeBannerAd1, for the medium placement's slot 1.
     */
    public static NativeAd setNativeAd1(NativeAd nativeAd1) {
        NativeAdManager.nativeAd1 = nativeAd1;
        return nativeAd1;
    }

    public static AdView getBigBannerAd2() {
        return bigBannerAd2;
    }


    public static AdView setBigBannerAd2(AdView bigBannerAd2) {
        NativeAdManager.bigBannerAd2 = bigBannerAd2;
        return bigBannerAd2;
    }

    /**
     * The same rules for the medium placement's slot 2.
     */
    public static NativeAd setNativeAd2(NativeAd nativeAd2) {
        NativeAdManager.nativeAd2 = nativeAd2;
        return nativeAd2;
    }


}
