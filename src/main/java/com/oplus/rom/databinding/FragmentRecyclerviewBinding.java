/*
 * Binds fragment_recyclerview, which is a single COUIPercentWidthRecyclerView; rootView and
 * recyclerView are the same object, so callers can configure the list through either. inflate with
 * attachToParent true adds the view to the parent itself, and both inflate paths then hand the
 * view to bind.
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

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthRecyclerView rootView;

  @NonNull
  public final COUIPercentWidthRecyclerView recyclerView;

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent without attaching
    // it yet.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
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

  private FragmentRecyclerviewBinding(@NonNull COUIPercentWidthRecyclerView rootView,
      @NonNull COUIPercentWidthRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would let through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView) rootView;

    return new FragmentRecyclerviewBinding((COUIPercentWidthRecyclerView) rootView, recyclerView);
  }
}
