/*
 * Binds the activity_speakersetting layout: a CoordinatorLayout root with an app bar, drainage and
 * dust-removal COUIButton instances, and a toolbar. bind looks up the four children in a fixed
 * order and throws an error naming the first one missing. contentLayout is never looked up but
 * reuses the root, so it and getRoot() return the same object.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.R;

public final class ActivitySpeakersettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final COUIButton btnDrainage;

  @NonNull
  public final COUIButton btnDustRemoval;

  /**
   * This is the same CoordinatorLayout as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivitySpeakersettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull COUIButton btnDrainage,
      @NonNull COUIButton btnDustRemoval, @NonNull CoordinatorLayout contentLayout,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDrainage = btnDrainage;
    this.btnDustRemoval = btnDustRemoval;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation, and attachment happens by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speakersetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakersettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appBarLayout, btn_drainage, btn_dust_removal, toolbar, and id is
    // updated before each one so the error path can name the view that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_drainage;
      COUIButton btnDrainage = ViewBindings.findChildViewById(rootView, id);
      if (btnDrainage == null) {
        break missingId;
      }

      id = R.id.btn_dust_removal;
      COUIButton btnDustRemoval = ViewBindings.findChildViewById(rootView, id);
      if (btnDustRemoval == null) {
        break missingId;
      }

      // No id lookup is done here, so id still holds R.id.btn_dust_removal until the toolbar step
      // changes it. A root of the wrong type throws ClassCastException at this point, not the
      // missing-view error.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and contentLayout end
      // up as the same reference.
      return new ActivitySpeakersettingBinding((CoordinatorLayout) rootView, appBarLayout,
          btnDrainage, btnDustRemoval, contentLayout, toolbar);
    }
    // For example, if btn_drainage is absent, id equals R.id.btn_drainage, the later views are
    // never searched, and the message names btn_drainage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
