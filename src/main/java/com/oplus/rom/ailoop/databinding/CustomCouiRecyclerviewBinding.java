/*
 * Binds a layout that consists only of a COUIPercentWidthRecyclerView, with no children to
 * resolve. bind checks the root for null and casts it, and the same view fills both the private
 * root and the public recyclerView field.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.grid.COUIPercentWidthRecyclerView;
import com.oplus.rom.ailoop.R;

public final class CustomCouiRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthRecyclerView rootView;

  /**
   * Same object as the root returned by getRoot, so setting an adapter or layout manager here
   * affects the root directly.
   */
  @NonNull
  public final COUIPercentWidthRecyclerView recyclerView;

  @NonNull
  public static CustomCouiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_coui_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public COUIPercentWidthRecyclerView getRoot() {
    return rootView;
  }

  private CustomCouiRecyclerviewBinding(@NonNull COUIPercentWidthRecyclerView rootView,
      @NonNull COUIPercentWidthRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CustomCouiRecyclerviewBinding bind(@NonNull View rootView) {
    // Null is the only failure reported by name; a root of another type instead fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView) rootView;

    return new CustomCouiRecyclerviewBinding((COUIPercentWidthRecyclerView) rootView, recyclerView);
  }
}
