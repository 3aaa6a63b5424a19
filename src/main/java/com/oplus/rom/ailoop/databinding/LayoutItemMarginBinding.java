package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.ailoop.R;

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_item_margin,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutItemMarginBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any view without a cast; no children are bound by ID.
   */
  @NonNull private final View rootView;

  private LayoutItemMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMarginBinding bind(@NonNull View rootView) {
    // The only guard here: @NonNull is not checked at run time, and nothing else in bind would
    // touch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemMarginBinding(rootView);
  }
}
