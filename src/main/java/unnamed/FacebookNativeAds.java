/*
 * Keeps two native ad slots and alternates between them to fill a view container. loadFirstAd and
 * loadSecondAd put a new ad in a slot. Their listeners set the slot's loaded flag on success, and
 * empty the slot on an error or once an impression is logged. showNextAd and showNextShortAd
 * render whichever slot is ready, then start loading the other slot if it is empty; when neither
 * slot is ready, they load the first slot and pass the container to NativeAdManager. All state is
 * static and shared by every caller, and the load and show methods do nothing unless adsOnOff is
 * "on".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import basic.simple.code.BasicAppController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import ultra.live.call.R;

public class FacebookNativeAds {

    /**
     * The current ad in each slot, where null means the slot is empty. The listeners clear these
     * from SDK callbacks, while the render methods read them without a null check, so a render
     * method needs its slot to hold an ad.
     */
    public static NativeAd firstAd, secondAd;
    /**
     * Counts showNextAd calls that pass the gates. Only every nativeCount-th call renders an ad.
     */
    public static int showCount = 0;

    /**
     * Set true only by onAdLoaded for the ad still in the slot, and reset on an error or an
     * impression. The show methods need both a non-null ad and this flag before they render a
     * slot.
     */
    public static boolean firstAdLoaded = false, secondAdLoaded = false;

    /**
     * Loads the first slot unless adsOnOff is off or the slot is already loaded. Only
     * the flag is checked, so a call during a pending load starts another load and replaces the
     * slot.
     */
    public static void loadFirstAd(Context mContext) {
        // "on" in any letter case enables loading; any other value makes the call a no-op.
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            if (!firstAdLoaded) {
                Log.e("FB_NATIVE_AD", "1 --> NativeAdLoad Started");
                // The slot is filled before the listener exists because the callbacks read the ad
                // through getFirstAd, and onAdLoaded matches its Ad argument against it.
                setFirstAd(new NativeAd(mContext, BasicAppController.fbNative));

                // A new listener is made for each load. onLoggingImpression and onError clear the
                // slot without checking which ad fired, while onAdLoaded first checks that its ad
                // is still the one in the slot.
                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        Log.e("FB_NATIVE_AD", "1 --> onMediaDownloaded");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.e("FB_NATIVE_AD", "1 --> onLoggingImpression");
                        // Once its impression is logged, the ad leaves the slot. A later show call
                        // that renders the other slot finds this one null and reloads it.
                        setFirstAd(null);
                        setFirstAdLoaded(false);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FB_NATIVE_AD", "1 --> onError : " + adError.getErrorMessage());
                        // After an error the slot stays empty until a show call reloads it, either
                        // after rendering the other slot or in the branch where neither slot is
                        // ready.
                        setFirstAd(null);
                        setFirstAdLoaded(false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FB_NATIVE_AD", "1 --> onAdLoaded");
                        // The slot may have been cleared or given a newer ad since the load began,
                        // so an ad that is no longer in the slot is ignored.
                        if (ad != getFirstAd()) {
                            return;
                        }
                        // An invalidated ad stays in the slot with its flag false, so it is never
                        // rendered. It stays until a loadFirstAd call replaces it, because the
                        // flag is still false.
                        if (getFirstAd().isAdInvalidated()) {
                            return;
                        }
                        if (getFirstAd() != null) {
                            // Clears any earlier view registration before the ad is marked ready,
                            // because the render methods register a fresh layout.
                            getFirstAd().unregisterView();
                        }
                        setFirstAdLoaded(true);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.e("FB_NATIVE_AD", "1 --> onAdClicked");
                    }
                };

                // firstAdLoaded is set only in onAdLoaded, not here, so a show call made before
                // that callback does not render this slot.
                getFirstAd().loadAd(getFirstAd().buildLoadAdConfig().withAdListener(nativeAdListener).build());
            }
        }
    }

    /**
     * Does the same as loadFirstAd for the second slot, with the same gates, slot replacement and
     * listener rules, and logs with the "2" prefix.
     */
    public static void loadSecondAd(Context mContext) {
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            if (!secondAdLoaded) {
                Log.e("FB_NATIVE_AD", "2 --> NativeAdLoad Started");
                setSecondAd(new NativeAd(mContext, BasicAppController.fbNative));

                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        Log.e("FB_NATIVE_AD", "2 --> onMediaDownloaded");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.e("FB_NATIVE_AD", "2 --> onLoggingImpression");
                        setSecondAd(null);
                        setSecondAdLoaded(false);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FB_NATIVE_AD", "2 --> onError : " + adError.getErrorMessage());
                        setSecondAd(null);
                        setSecondAdLoaded(false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FB_NATIVE_AD", "2 --> onAdLoaded");
                        // This is the same stale-ad check as in the first slot: a callback for an
                        // ad that is no longer in the slot changes nothing.
                        if (ad != getSecondAd()) {
                            return;
                        }
                        if (getSecondAd().isAdInvalidated()) {
                            return;
                        }
                        if (getSecondAd() != null) {
                            getSecondAd().unregisterView();
                        }
                        setSecondAdLoaded(true);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.e("FB_NATIVE_AD", "2 --> onAdClicked");
                    }
                };

                getSecondAd().loadAd(getSecondAd().buildLoadAdConfig().withAdListener(nativeAdListener).build());
            }
        }
    }

    /**
     * Replaces the container's contents with a fresh wrapper, fills a medium layout from firstAd
     * and registers it with the ad. It reads firstAd without a check, so the caller must make sure
     * the first slot is loaded.
     */
    public static void renderFirstAd(Context mContext, ViewGroup adHolder) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The wrapper is inflated without attaching it, then added by hand after the holder is
        // emptied, so the holder ends with exactly this one child.
        FbNativeTempBinding bd = DataBindingUtil.inflate(inflater, R.layout.fb_native_temp, adHolder, false);

        adHolder.removeAllViews();
        adHolder.addView(bd.getRoot());

        // fbSafeNativeLayout set to "on" in any letter case picks fb_med_safe; any other value
        // picks fb_med.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(BasicAppController.fbSafeNativeLayout.equalsIgnoreCase("on") ? R.layout.fb_med_safe : R.layout.fb_med, bd.nativeAdLayout, false);
        bd.nativeAdLayout.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        // The ad options view is bound to this ad and to the native layout container. It goes into
        // an emptied container at index 0, so only one copy shows.
        AdOptionsView adOptionsView = new AdOptionsView(mContext, firstAd, bd.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(firstAd.getAdvertiserName());
        nativeAdBody.setText(firstAd.getAdBodyText());
        nativeAdSocialContext.setText(firstAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(firstAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(firstAd.getAdCallToAction());
        sponsoredLabel.setText(firstAd.getSponsoredTranslation());


        // Only these five views are passed as clickable. The sponsored label is not among them.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);

        // Registration comes last, after all text is set, and links the layout, the media view and
        // the icon view to firstAd.
        firstAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Follows the same steps as renderFirstAd using secondAd, which must be non-null when this is
     * called.
     */
    public static void renderSecondAd(Context mContext, ViewGroup holder) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        FbNativeTempBinding bd = DataBindingUtil.inflate(inflater, R.layout.fb_native_temp, holder, false);

        holder.removeAllViews();
        holder.addView(bd.getRoot());

        LinearLayout adLayout = (LinearLayout) inflater.inflate(BasicAppController.fbSafeNativeLayout.equalsIgnoreCase("on") ? R.layout.fb_med_safe : R.layout.fb_med, bd.nativeAdLayout, false);
        bd.nativeAdLayout.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, secondAd, bd.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(secondAd.getAdvertiserName());
        nativeAdBody.setText(secondAd.getAdBodyText());
        nativeAdSocialContext.setText(secondAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(secondAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(secondAd.getAdCallToAction());
        sponsoredLabel.setText(secondAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);

        secondAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Uses fb_shorts whatever fbSafeNativeLayout is. Its call-to-action is a TextView, not a
     * Button.
     */
    public static void renderFirstShortAd(Context mContext, ViewGroup holder) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        FbNativeTempBinding bd = DataBindingUtil.inflate(inflater, R.layout.fb_native_temp, holder, false);

        holder.removeAllViews();
        holder.addView(bd.getRoot());

        RelativeLayout adLayout;
        if (BasicAppController.fbSafeNativeLayout.equalsIgnoreCase("on")) {
            // The root of fb_shorts is cast to RelativeLayout, unlike the LinearLayout root of the
            // medium layouts.
            adLayout = (RelativeLayout) inflater.inflate(R.layout.fb_shorts, bd.nativeAdLayout, false);
        } else {
            adLayout = (RelativeLayout) inflater.inflate(R.layout.fb_shorts, bd.nativeAdLayout, false);
        }

        bd.nativeAdLayout.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, firstAd, bd.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(firstAd.getAdvertiserName());
        nativeAdBody.setText(firstAd.getAdBodyText());
        nativeAdSocialContext.setText(firstAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(firstAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(firstAd.getAdCallToAction());
        sponsoredLabel.setText(firstAd.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);

        firstAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Short-layout counterpart of renderSecondAd. It inflates fb_shorts and fills it from
     * secondAd, which must be non-null.
     */
    public static void renderSecondShortAd(Context mContext, ViewGroup holder) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        FbNativeTempBinding bd = DataBindingUtil.inflate(inflater, R.layout.fb_native_temp, holder, false);

        holder.removeAllViews();
        holder.addView(bd.getRoot());

        RelativeLayout adLayout;
        if (BasicAppController.fbSafeNativeLayout.equalsIgnoreCase("on")) {
            adLayout = (RelativeLayout) inflater.inflate(R.layout.fb_shorts, bd.nativeAdLayout, false);
        } else {
            adLayout = (RelativeLayout) inflater.inflate(R.layout.fb_shorts, bd.nativeAdLayout, false);
        }

        bd.nativeAdLayout.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, secondAd, bd.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(secondAd.getAdvertiserName());
        nativeAdBody.setText(secondAd.getAdBodyText());
        nativeAdSocialContext.setText(secondAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(secondAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(secondAd.getAdCallToAction());
        sponsoredLabel.setText(secondAd.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);

        secondAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Renders on every nativeCount-th counted call. With nativeCount 3, calls 0, 3 and 6 render and
     * the rest do nothing.
     */
    public static void showNextAd(Activity mContext, ViewGroup holder) {
        // With ads off, nothing renders, nothing loads and showCount stays the same.
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            // Guards the modulo below. With nativeCount 0, nothing renders and showCount never
            // advances.
            if (BasicAppController.nativeCount != 0) {
                if (showCount % BasicAppController.nativeCount == 0) {
                    // The first slot wins when both are ready, so the second slot is shown only
                    // when the first is empty or not yet loaded.
                    if (getFirstAd() != null && firstAdLoaded) {
                        Log.e("FB_NATIVE_AD", "1 --> NativeAd Showed");
                        renderFirstAd(mContext, holder);
                        // The other slot is refilled only when it is null; a slot that holds a
                        // pending or invalidated ad is left as it is.
                        if (getSecondAd() == null) {
                            loadSecondAd(mContext);
                        }
                    } else if (getSecondAd() != null && secondAdLoaded) {
                        Log.e("FB_NATIVE_AD", "2 --> NativeAd Showed");
                        renderSecondAd(mContext, holder);
                        if (getFirstAd() == null) {
                            loadFirstAd(mContext);
                        }
                    } else {
                        // Neither slot is ready, so this call starts loading the first slot and
                        // lets NativeAdManager fill the holder in the meantime.
                        Log.e("FB_NATIVE_AD", "Both NativeAd are Null and Not Loaded...");
                        loadFirstAd(mContext);
                        NativeAdManager.showNativeAd(mContext, holder);
                    }
                }
                // Counted on every call that passes the gates, whether or not anything rendered.
                // For example, with nativeCount 2 and no ad ready at call 0, call 1 still skips
                // and call 2 tries again.
                showCount++;
            }
        }
    }

    /**
     * Works like showNextAd but renders on every call, with no count or nativeCount check.
     */
    public static void showNextShortAd(Activity mContext, ViewGroup holder) {
        if (BasicAppController.adsOnOff.equalsIgnoreCase("on")) {
            // The short path uses the same two slots and flags as showNextAd, so each entry point
            // can use up ads loaded for the other.
            if (getFirstAd() != null && firstAdLoaded) {
                Log.e("FB_NATIVE_AD", "1 --> NativeAd Showed");
                renderFirstShortAd(mContext, holder);
                if (getSecondAd() == null) {
                    loadSecondAd(mContext);
                }
            } else if (getSecondAd() != null && secondAdLoaded) {
                Log.e("FB_NATIVE_AD", "2 --> NativeAd Showed");
                renderSecondShortAd(mContext, holder);
                if (getFirstAd() == null) {
                    loadFirstAd(mContext);
                }
            } else {
                Log.e("FB_NATIVE_AD", "Both NativeAd are Null and Not Loaded...");
                loadFirstAd(mContext);
                // The fallback uses NativeAdManager's shorts variant, to match the short layouts
                // rendered above.
                NativeAdManager.showNativeShortsAd(mContext, holder);
            }
        }
    }

    public static NativeAd getFirstAd() {
        return firstAd;
    }

    /**
     * The setters return the value they store; the listeners ignore that result.
     */
    public static NativeAd setFirstAd(NativeAd mAd) {
        firstAd = mAd;
        return mAd;
    }

    public static boolean setFirstAdLoaded(boolean mVal) {
        firstAdLoaded = mVal;
        return mVal;
    }

    public static NativeAd getSecondAd() {
        return secondAd;
    }

    public static NativeAd setSecondAd(NativeAd mAd) {
        secondAd = mAd;
        return mAd;
    }

    public static boolean setSecondAdLoaded(boolean mVal) {
        secondAdLoaded = mVal;
        return mVal;
    }
}
