/*
 * Binds custom_coui_preferce_percent, a layout that is just a COUIPercentWidthRecyclerView; the
 * root and recyclerView fields end up holding the same object, so the binding can be used for the
 * list directly. Both inflate methods route through bind.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.grid.COUIPercentWidthRecyclerView;
import com.oplus.rom.R;

public final class CustomCouiPrefercePercentBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthRecyclerView rootView;

  @NonNull
  public final COUIPercentWidthRecyclerView recyclerView;

  @NonNull
  public static CustomCouiPrefercePercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouiPrefercePercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by inflate, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_coui_preferce_percent, parent, false);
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

  private CustomCouiPrefercePercentBinding(@NonNull COUIPercentWidthRecyclerView rootView,
      @NonNull COUIPercentWidthRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CustomCouiPrefercePercentBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView; the cast below would otherwise let null
    // through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView) rootView;

    return new CustomCouiPrefercePercentBinding((COUIPercentWidthRecyclerView) rootView,
        recyclerView);
  }
}
