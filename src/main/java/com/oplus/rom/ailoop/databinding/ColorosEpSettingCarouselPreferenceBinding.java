/*
 * Binds the coloros_ep_setting_carousel_preference layout, which pairs a ViewPager2 with a
 * COUIPageIndicator under a COUICardListSelectedItemLayout root. inflate inflates the view
 * detached, optionally attaches it to parent, and calls bind. bind requires both children, checks
 * the indicator before the pager, and reports the first one absent.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.coui.appcompat.indicator.COUIPageIndicator;
import com.oplus.rom.ailoop.R;

public final class ColorosEpSettingCarouselPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  /**
   * This view is found by color_page_indicator. Nothing in this class links it to guideViewpager,
   * so keeping the pages and the indicator in step is up to the caller.
   */
  @NonNull
  public final COUIPageIndicator colorPageIndicator;

  @NonNull
  public final ViewPager2 guideViewpager;

  private ColorosEpSettingCarouselPreferenceBinding(
      @NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUIPageIndicator colorPageIndicator, @NonNull ViewPager2 guideViewpager) {
    this.rootView = rootView;
    this.colorPageIndicator = colorPageIndicator;
    this.guideViewpager = guideViewpager;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosEpSettingCarouselPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpSettingCarouselPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coloros_ep_setting_carousel_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosEpSettingCarouselPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // If color_page_indicator is missing, the pager is never looked up, so the message names the
    // indicator even when both views are absent.
    missingId: {
      id = R.id.color_page_indicator;
      COUIPageIndicator colorPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorPageIndicator == null) {
        break missingId;
      }

      id = R.id.guide_viewpager;
      ViewPager2 guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }

      return new ColorosEpSettingCarouselPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          colorPageIndicator, guideViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
