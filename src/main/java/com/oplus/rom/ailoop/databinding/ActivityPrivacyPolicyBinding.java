/*
 * Binds the activity_privacy_policy layout. inflate builds the view tree and hands it to bind,
 * which finds the app bar, divider line, toolbar and the LinearLayoutCompat field named parent by
 * id. It returns them together with the CoordinatorLayout root. Lookups run in a fixed order and
 * stop at the first view that is absent, which is named in a NullPointerException.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.ailoop.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerLine;

  /**
   * The field takes its name from its view id. It is a child found in bind, not the ViewGroup
   * passed to inflate.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityPrivacyPolicyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View dividerLine,
      @NonNull LinearLayoutCompat parent, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dividerLine = dividerLine;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens on the next
    // lines, if asked for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's id, so the
    // code after the block names the first missing view. For example, if both divider_line and
    // toolbar are absent, the message reports divider_line.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayoutCompat parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((CoordinatorLayout) rootView, appBarLayout,
          dividerLine, parent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
