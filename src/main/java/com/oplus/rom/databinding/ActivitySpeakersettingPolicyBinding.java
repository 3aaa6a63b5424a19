/*
 * Binds the activity_speakersetting_policy layout, whose field names are swapped. The
 * CoordinatorLayout root is kept in the private rootView_ and returned by getRoot(), while the
 * public rootView field holds a FrameLayout child with id rootView. bind looks up the app bar,
 * toolbar, divider and that FrameLayout in order, and fails with the id of the first one absent.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.R;

public final class ActivitySpeakersettingPolicyBinding implements ViewBinding {
  /**
   * This is the real root of the inflated layout, returned by getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final COUIToolbar couiToolbar;

  @NonNull
  public final View dividerLine;

  /**
   * A child FrameLayout found by the id rootView, not the root of the binding; use getRoot() for
   * the whole layout.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivitySpeakersettingPolicyBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull COUIToolbar couiToolbar,
      @NonNull View dividerLine, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.couiToolbar = couiToolbar;
    this.dividerLine = dividerLine;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySpeakersettingPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakersettingPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_speakersetting_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakersettingPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly which of the four ids was not
    // found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coui_toolbar;
      COUIToolbar couiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (couiToolbar == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Typed only as View, so any view class carrying this id passes the lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Inside bind the local rootView_ is the child FrameLayout, which is the opposite of the
      // field of the same name; the parameter rootView is the layout root.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast root becomes the first argument and the child FrameLayout the last, matching the
      // swapped field names.
      return new ActivitySpeakersettingPolicyBinding((CoordinatorLayout) rootView, appBarLayout,
          couiToolbar, dividerLine, rootView_);
    }
    // If, say, only divider_line is missing, id equals R.id.divider_line here and the rootView
    // child is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
