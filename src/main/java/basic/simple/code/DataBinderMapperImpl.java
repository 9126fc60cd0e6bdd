/*
 * Maps layout resource ids to their binding classes for the data binding library. layoutIds turns
 * each R.layout id into a small local constant that selects a switch case. getDataBinder then
 * checks that the root view's tag is exactly "layout/<name>_0" before it builds the matching
 * binding, and throws if it is not. collectDependencies adds the base adapters mapper so its
 * layouts are looked up too. Layouts not listed in layoutIds give null, which means this mapper
 * does not handle them.
 */
package basic.simple.code;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ultra.live.call.R;

import unnamed.AmFullBinding;
import unnamed.AmMedBinding;
import unnamed.AmMedExitBinding;
import unnamed.AmNativeExitTempBinding;
import unnamed.AmNativeFullTempBinding;
import unnamed.AmNativeShortsTempBinding;
import unnamed.AmNativeTempBinding;
import unnamed.AmShortsBinding;
import unnamed.AmSmallBinding;
import unnamed.ContainerAmMedBinding;
import unnamed.ContainerAmMedExitBinding;
import unnamed.ContainerAmSmallBinding;
import unnamed.FbNativeBannerTempBinding;
import unnamed.FbNativeTempBinding;
import unnamed.QuizInterOneBinding;
import unnamed.QuizInterTwoBinding;
import unnamed.QuizNativeAdViewBinding;
import unnamed.QuizNativeBannerAdViewBinding;
import unnamed.QuizNativeFullAdViewBinding;
import unnamed.QuizNativeShortsAdViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 20 and are all positive. SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean the layout is not handled here.
   */
  private static final int LAYOUT_AMFULL = 1;

  private static final int LAYOUT_AMMED = 2;

  private static final int LAYOUT_AMMEDEXIT = 3;

  private static final int LAYOUT_AMNATIVEEXITTEMP = 4;

  private static final int LAYOUT_AMNATIVEFULLTEMP = 5;

  private static final int LAYOUT_AMNATIVESHORTSTEMP = 6;

  private static final int LAYOUT_AMNATIVETEMP = 7;

  private static final int LAYOUT_AMSHORTS = 8;

  private static final int LAYOUT_AMSMALL = 9;

  private static final int LAYOUT_CONTAINERAMMED = 10;

  private static final int LAYOUT_CONTAINERAMMEDEXIT = 11;

  private static final int LAYOUT_CONTAINERAMSMALL = 12;

  private static final int LAYOUT_FBNATIVEBANNERTEMP = 13;

  private static final int LAYOUT_FBNATIVETEMP = 14;

  private static final int LAYOUT_QUIZINTERONE = 15;

  private static final int LAYOUT_QUIZINTERTWO = 16;

  private static final int LAYOUT_QUIZNATIVEADVIEW = 17;

  private static final int LAYOUT_QUIZNATIVEBANNERADVIEW = 18;

  private static final int LAYOUT_QUIZNATIVEFULLADVIEW = 19;

  private static final int LAYOUT_QUIZNATIVESHORTSADVIEW = 20;

  /**
   * A capacity of 20 matches the twenty entries put in the static block. The map is filled once
   * when the class is initialized and only read afterwards.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Keys are resource ids, which are large and not contiguous, so a sparse map replaces an
    // array. The values are the constants the switch statements use.
    layoutIds.put(R.layout.am_full, LAYOUT_AMFULL);
    layoutIds.put(R.layout.am_med, LAYOUT_AMMED);
    layoutIds.put(R.layout.am_med_exit, LAYOUT_AMMEDEXIT);
    layoutIds.put(R.layout.am_native_exit_temp, LAYOUT_AMNATIVEEXITTEMP);
    layoutIds.put(R.layout.am_native_full_temp, LAYOUT_AMNATIVEFULLTEMP);
    layoutIds.put(R.layout.am_native_shorts_temp, LAYOUT_AMNATIVESHORTSTEMP);
    layoutIds.put(R.layout.am_native_temp, LAYOUT_AMNATIVETEMP);
    layoutIds.put(R.layout.am_shorts, LAYOUT_AMSHORTS);
    layoutIds.put(R.layout.am_small, LAYOUT_AMSMALL);
    layoutIds.put(R.layout.container_am_med, LAYOUT_CONTAINERAMMED);
    layoutIds.put(R.layout.container_am_med_exit, LAYOUT_CONTAINERAMMEDEXIT);
    layoutIds.put(R.layout.container_am_small, LAYOUT_CONTAINERAMSMALL);
    layoutIds.put(R.layout.fb_native_banner_temp, LAYOUT_FBNATIVEBANNERTEMP);
    layoutIds.put(R.layout.fb_native_temp, LAYOUT_FBNATIVETEMP);
    layoutIds.put(R.layout.quiz_inter_one, LAYOUT_QUIZINTERONE);
    layoutIds.put(R.layout.quiz_inter_two, LAYOUT_QUIZINTERTWO);
    layoutIds.put(R.layout.quiz_native_ad_view, LAYOUT_QUIZNATIVEADVIEW);
    layoutIds.put(R.layout.quiz_native_banner_ad_view, LAYOUT_QUIZNATIVEBANNERADVIEW);
    layoutIds.put(R.layout.quiz_native_full_ad_view, LAYOUT_QUIZNATIVEFULLADVIEW);
    layoutIds.put(R.layout.quiz_native_shorts_ad_view, LAYOUT_QUIZNATIVESHORTSADVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.am_small maps to 9 and reaches case LAYOUT_AMSMALL. An id not in the
    // map gives 0 and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A handled layout must have a root view with a tag. A missing tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AMFULL: {
          // The tag must equal this exact string. A view tagged "layout/am_med_0" that arrives
          // with the am_full id throws IllegalArgumentException with the received tag in its
          // message.
          if ("layout/am_full_0".equals(tag)) {
            return new AmFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_full is invalid. Received: " + tag);
        }
        // Each case repeats the same rule: build the binding when the tag matches its own layout
        // name, otherwise throw.
        case  LAYOUT_AMMED: {
          if ("layout/am_med_0".equals(tag)) {
            return new AmMedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_med is invalid. Received: " + tag);
        }
        case  LAYOUT_AMMEDEXIT: {
          if ("layout/am_med_exit_0".equals(tag)) {
            return new AmMedExitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_med_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVEEXITTEMP: {
          if ("layout/am_native_exit_temp_0".equals(tag)) {
            return new AmNativeExitTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_exit_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVEFULLTEMP: {
          if ("layout/am_native_full_temp_0".equals(tag)) {
            return new AmNativeFullTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_full_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVESHORTSTEMP: {
          if ("layout/am_native_shorts_temp_0".equals(tag)) {
            return new AmNativeShortsTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_shorts_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVETEMP: {
          if ("layout/am_native_temp_0".equals(tag)) {
            return new AmNativeTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMSHORTS: {
          if ("layout/am_shorts_0".equals(tag)) {
            return new AmShortsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_shorts is invalid. Received: " + tag);
        }
        case  LAYOUT_AMSMALL: {
          if ("layout/am_small_0".equals(tag)) {
            return new AmSmallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_small is invalid. Received: " + tag);
        }
        // The container layouts have their own binding classes and tags, separate from am_med,
        // am_med_exit and am_small.
        case  LAYOUT_CONTAINERAMMED: {
          if ("layout/container_am_med_0".equals(tag)) {
            return new ContainerAmMedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_med is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERAMMEDEXIT: {
          if ("layout/container_am_med_exit_0".equals(tag)) {
            return new ContainerAmMedExitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_med_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERAMSMALL: {
          if ("layout/container_am_small_0".equals(tag)) {
            return new ContainerAmSmallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_small is invalid. Received: " + tag);
        }
        // fb_native_temp and fb_native_banner_temp are two separate layouts, each with its own
        // binding class.
        case  LAYOUT_FBNATIVEBANNERTEMP: {
          if ("layout/fb_native_banner_temp_0".equals(tag)) {
            return new FbNativeBannerTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_native_banner_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FBNATIVETEMP: {
          if ("layout/fb_native_temp_0".equals(tag)) {
            return new FbNativeTempBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_native_temp is invalid. Received: " + tag);
        }
        // The quiz layouts from here to the end of the switch use the same tag rule as the ad
        // layouts above.
        case  LAYOUT_QUIZINTERONE: {
          if ("layout/quiz_inter_one_0".equals(tag)) {
            return new QuizInterOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_inter_one is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZINTERTWO: {
          if ("layout/quiz_inter_two_0".equals(tag)) {
            return new QuizInterTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_inter_two is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEADVIEW: {
          if ("layout/quiz_native_ad_view_0".equals(tag)) {
            return new QuizNativeAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEBANNERADVIEW: {
          if ("layout/quiz_native_banner_ad_view_0".equals(tag)) {
            return new QuizNativeBannerAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_banner_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEFULLADVIEW: {
          if ("layout/quiz_native_full_ad_view_0".equals(tag)) {
            return new QuizNativeFullAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_full_ad_view is invalid. Received: " + tag);
        }
        // This is the last handled layout, matching constant 20, the highest value in layoutIds.
        case  LAYOUT_QUIZNATIVESHORTSADVIEW: {
          if ("layout/quiz_native_shorts_ad_view_0".equals(tag)) {
            return new QuizNativeShortsAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_shorts_ad_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds. Null tells the caller that this mapper does not
    // handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so any id reaching here, handled or not, returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
