/*
 * Wraps main_layout, a FrameLayout with no bound children, so bind just casts the root and stores
 * it in both fields.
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
 * A view binding Object can inflate the {@link View} specified in R.layout.main_layout,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout root;

  /**
   * A public field holding the same FrameLayout as root, which is also what getRoot() returns.
   */
  @NonNull public final FrameLayout rootView;

  private MainLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because the casts below accept null and would store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast per field; a root of any other type throws ClassCastException.
    return new MainLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
