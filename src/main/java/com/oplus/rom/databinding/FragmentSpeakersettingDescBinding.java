/*
 * Wraps the fragment_speakersetting_desc layout, whose only bound view is its CoordinatorLayout
 * root. There are no child lookups, so bind never fails on a missing id.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.R;

public final class FragmentSpeakersettingDescBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  private FragmentSpeakersettingDescBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersettingDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersettingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speakersetting_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersettingDescBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would produce a binding
    // that holds null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

    return new FragmentSpeakersettingDescBinding((CoordinatorLayout) rootView, contentLayout);
  }
}
