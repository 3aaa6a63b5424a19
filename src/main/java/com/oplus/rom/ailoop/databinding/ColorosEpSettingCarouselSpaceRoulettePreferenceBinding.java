/*
 * Wraps one inflated preference layout, a LinearLayout root holding an animation view and two text
 * views, so callers reach those children through typed fields instead of repeated lookups. The
 * inflate overloads build the layout and hand its root to bind. bind resolves each required child
 * by id and fails fast if any is absent. getRoot returns the same root that bind received.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.ailoop.R;

public final class ColorosEpSettingCarouselSpaceRoulettePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectiveAnimationView colorEpGuideAnimation;

  @NonNull
  public final TextView colorEpGuideDesc;

  @NonNull
  public final TextView colorEpGuideTitle;

  @NonNull
  public static ColorosEpSettingCarouselSpaceRoulettePreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, because with true the inflater returns the
   * parent rather than the new layout; the root is then added by hand so bind still receives the
   * layout's own root.
   */
  @NonNull
  public static ColorosEpSettingCarouselSpaceRoulettePreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coloros_ep_setting_carousel_space_roulette_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ColorosEpSettingCarouselSpaceRoulettePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull EffectiveAnimationView colorEpGuideAnimation, @NonNull TextView colorEpGuideDesc,
      @NonNull TextView colorEpGuideTitle) {
    this.rootView = rootView;
    this.colorEpGuideAnimation = colorEpGuideAnimation;
    this.colorEpGuideDesc = colorEpGuideDesc;
    this.colorEpGuideTitle = colorEpGuideTitle;
  }

  @NonNull
  public static ColorosEpSettingCarouselSpaceRoulettePreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before testing it, so breaking out leaves id naming the
    // first missing child; the three children are checked in field order.
    missingId: {
      id = R.id.color_ep_guide_animation;
      EffectiveAnimationView colorEpGuideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideAnimation == null) {
        break missingId;
      }

      id = R.id.color_ep_guide_desc;
      TextView colorEpGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideDesc == null) {
        break missingId;
      }

      id = R.id.color_ep_guide_title;
      TextView colorEpGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideTitle == null) {
        break missingId;
      }

      return new ColorosEpSettingCarouselSpaceRoulettePreferenceBinding((LinearLayout) rootView,
          colorEpGuideAnimation, colorEpGuideDesc, colorEpGuideTitle);
    }
    // Example: if the description view is absent, id holds R.id.color_ep_guide_desc and the
    // message ends with its full resource name in the form package:id/color_ep_guide_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
