/*
 * Wraps the layout_empty_animation_view layout, whose only view is an EffectiveAnimationView.
 * inflate creates that view and bind casts it. The same object is then exposed both through
 * getRoot and through the image field. No ID lookups are made, so bind fails only on a null root
 * or one of another type.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.ailoop.R;

public final class LayoutEmptyAnimationViewBinding implements ViewBinding {
  @NonNull
  private final EffectiveAnimationView rootView;

  /**
   * image and rootView refer to one object; changing the animation through either affects the
   * other.
   */
  @NonNull
  public final EffectiveAnimationView image;

  private LayoutEmptyAnimationViewBinding(@NonNull EffectiveAnimationView rootView,
      @NonNull EffectiveAnimationView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public EffectiveAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater; when attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_empty_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyAnimationViewBinding bind(@NonNull View rootView) {
    // The root is checked explicitly because the @NonNull annotation has no run-time effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException for any root that is not an EffectiveAnimationView.
    EffectiveAnimationView image = (EffectiveAnimationView) rootView;

    return new LayoutEmptyAnimationViewBinding((EffectiveAnimationView) rootView, image);
  }
}
