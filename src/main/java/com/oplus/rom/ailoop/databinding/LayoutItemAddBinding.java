/*
 * Wraps layout_item_add, whose whole tree is a single ImageView. bind therefore checks only for
 * null, casts the root and stores it twice.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.ailoop.R;

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_item_add,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutItemAddBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  /**
   * This is the same object as rootView; there are no children to look up.
   */
  @NonNull public final ImageView imageAdd;

  private LayoutItemAddBinding(@NonNull ImageView rootView, @NonNull ImageView imageAdd) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would produce a binding with
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView imageAdd = (ImageView) rootView;

    return new LayoutItemAddBinding(imageAdd, imageAdd);
  }
}
