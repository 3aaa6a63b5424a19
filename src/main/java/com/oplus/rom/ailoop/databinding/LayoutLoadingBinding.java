/*
 * Wraps layout_loading, a LinearLayout root holding an EffectiveAnimationView and a TextView, in
 * typed fields. inflate creates the tree and hands it to bind. bind looks up progressBar, then
 * textView, and throws a NullPointerException naming the first one it cannot find.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.ailoop.R;

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_loading,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EffectiveAnimationView progressBar;

  @NonNull public final TextView textView;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull EffectiveAnimationView progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so if progressBar is absent, textView is never searched
    // for and the message names progressBar.
    missingId: {
      id = R.id.progressBar;
      // The generic lookup result is checked against EffectiveAnimationView on assignment, so a
      // view of another class under this ID throws ClassCastException.
      EffectiveAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new LayoutLoadingBinding((LinearLayout) rootView, progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
