/*
 * Wraps layout_item_file_default, whose binding exposes only its FrameLayout root, so bind
 * performs no child lookups.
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

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_item_file_default,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutItemFileDefaultBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  private LayoutItemFileDefaultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFileDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_file_default, parent, false);
    // The parent is passed only for layout params and the view is added here. attachToParent true
    // with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFileDefaultBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below accepts null and would otherwise yield a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new LayoutItemFileDefaultBinding((FrameLayout) rootView);
  }
}
