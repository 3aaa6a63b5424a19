/*
 * Wraps layout_item_bottom_tip, a FrameLayout root with one TextView, in typed fields. Both
 * inflate overloads end in bind, which finds textView below the root and casts the root into
 * tipLayout. If textView is absent, bind throws a NullPointerException naming it.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_item_bottom_tip,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutItemBottomTipBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView textView;

  /**
   * An alias for the root FrameLayout, identical to what getRoot() returns.
   */
  @NonNull public final FrameLayout tipLayout;

  private LayoutItemBottomTipBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull FrameLayout tipLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBottomTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // descendants. A root of another type throws ClassCastException.
      FrameLayout tipLayout = (FrameLayout) rootView;

      return new LayoutItemBottomTipBinding((FrameLayout) rootView, textView, tipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
