/*
 * Each create method inflates one quiz layout through data binding with the container as layout
 * parent but attachToParent false, so the root picks up the container's layout params while the
 * caller decides when to add it. All three then go through openQuizOnTap, which sets the click
 * listener and returns that same root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import basic.simple.code.BasicAppController;

import ultra.live.call.R;

/**
 * Builds the quiz placeholders that stand in an ad container while the quiz flag is on. Each is
 * inflated for the container but not attached; a tap opens a random quiz link.
 */
public class AdViewHelper {

    public View createMediumView(Context context, ViewGroup container) {
        QuizNativeAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quiz_native_ad_view, container, false);
        return openQuizOnTap(context, binding.getRoot());
    }

    public View createSmallView(Context context, ViewGroup container) {
        QuizNativeBannerAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quiz_native_banner_ad_view, container, false);
        return openQuizOnTap(context, binding.getRoot());
    }

    public View createShortsView(Context context, ViewGroup container) {
        QuizNativeShortsAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quiz_native_shorts_ad_view, container, false);
        return openQuizOnTap(context, binding.getRoot());
    }

    private View openQuizOnTap(Context context, View view) {
        // The listener captures the context given to the create method and uses it to open the
        // link each time the view is tapped.
        view.setOnClickListener(v -> BasicAppController.openUrlInChromeTab(context));
        return view;
    }
}
