/*
 * Gives typed access to the coloros_bottom_navi layout, which has a FrameLayout root and no child
 * views bound by id. inflate inflates the view detached, adds it to parent only when
 * attachToParent is true, and then bind wraps the root.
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

public final class ColorosBottomNaviBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ColorosBottomNaviBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosBottomNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosBottomNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coloros_bottom_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosBottomNaviBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException, so bind must be given
    // the layout's own root view, not a child.
    return new ColorosBottomNaviBinding((FrameLayout) rootView);
  }
}
