/*
 * Binds the activity_support_language layout: a CoordinatorLayout root with a divider app bar, a
 * message TextView and a COUIToolbar. inflate creates the tree and hands it to bind, which checks
 * the three children in order and throws with the first missing id. Every field of a returned
 * binding is therefore non-null.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.COUIDividerAppBarLayout;
import com.oplus.rom.R;

public final class ActivitySupportLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUIDividerAppBarLayout appbarLayout;

  /**
   * Declared as a plain TextView, so the lookup accepts any TextView subclass with the id message.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivitySupportLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIDividerAppBarLayout appbarLayout, @NonNull TextView message,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the view is added by hand
    // afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_support_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appbar_layout, message, toolbar, and id is set before each one so
    // the error path can report the view that failed.
    missingId: {
      id = R.id.appbar_layout;
      COUIDividerAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of the wrong type
      // throws ClassCastException here.
      return new ActivitySupportLanguageBinding((CoordinatorLayout) rootView, appbarLayout, message,
          toolbar);
    }
    // If only message is missing, id equals R.id.message here and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
