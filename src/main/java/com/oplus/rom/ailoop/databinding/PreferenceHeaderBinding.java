/*
 * Binds the preference_header layout, whose root is itself a FrameLayout, so rootView and
 * preferenceHeader always hold the same view. Both inflate overloads build the tree and pass it to
 * bind, and bind also accepts a view that was inflated elsewhere.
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

public final class PreferenceHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferenceHeader;

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params, and the view is
    // added by hand afterwards; if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.preference_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PreferenceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preferenceHeader) {
    this.rootView = rootView;
    this.preferenceHeader = preferenceHeader;
  }

  @NonNull
  public static PreferenceHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: the root is cast directly, so a root of another type throws
    // ClassCastException.
    FrameLayout preferenceHeader = (FrameLayout) rootView;

    return new PreferenceHeaderBinding((FrameLayout) rootView, preferenceHeader);
  }
}
