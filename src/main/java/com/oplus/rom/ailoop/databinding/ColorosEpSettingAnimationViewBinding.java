/*
 * Binds the coloros_ep_setting_animation_view layout: a LinearLayout root holding an
 * EffectiveAnimationView and two TextViews for a title and a description. Both inflate overloads
 * end in bind. bind looks the three views up by id in the order animation, description, title, and
 * throws a NullPointerException naming the first one absent.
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

public final class ColorosEpSettingAnimationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectiveAnimationView colorEpGuideAnimation;

  @NonNull
  public final TextView colorEpGuideDesc;

  @NonNull
  public final TextView colorEpGuideTitle;

  private ColorosEpSettingAnimationViewBinding(@NonNull LinearLayout rootView,
      @NonNull EffectiveAnimationView colorEpGuideAnimation, @NonNull TextView colorEpGuideDesc,
      @NonNull TextView colorEpGuideTitle) {
    this.rootView = rootView;
    this.colorEpGuideAnimation = colorEpGuideAnimation;
    this.colorEpGuideDesc = colorEpGuideDesc;
    this.colorEpGuideTitle = colorEpGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosEpSettingAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpSettingAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps parent's layout params on the view. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coloros_ep_setting_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosEpSettingAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out while id still holds its value. For example, if the description
    // and title are both missing, the message names color_ep_guide_desc, since it is checked
    // before the title.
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

      return new ColorosEpSettingAnimationViewBinding((LinearLayout) rootView,
          colorEpGuideAnimation, colorEpGuideDesc, colorEpGuideTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: com.oplus.rom.ailoop:id/color_ep_guide_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
