/*
 * Gives typed access to the coloros_bottom_blank layout, whose root must be a FrameLayout. inflate
 * builds the view without attaching it, adds it to parent only when attachToParent is true, and
 * passes it to bind, which checks only for null and casts.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.ailoop.R;

public final class ColorosBottomBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ColorosBottomBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosBottomBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosBottomBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coloros_bottom_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosBottomBlankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // @NonNull is not enforced at run time, and casting null would succeed. Without this check,
      // bind could create a binding with a null root.
      throw new NullPointerException("rootView");
    }

    return new ColorosBottomBlankBinding((FrameLayout) rootView);
  }
}
