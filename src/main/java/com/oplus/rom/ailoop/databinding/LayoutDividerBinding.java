/*
 * Wraps the layout_divider layout, whose whole tree is a single ImageView, so the binding holds
 * only that root. inflate creates it and bind casts it, with no child lookups and no missing-ID
 * case.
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

public final class LayoutDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView fails this cast with ClassCastException.
    return new LayoutDividerBinding((ImageView) rootView);
  }
}
