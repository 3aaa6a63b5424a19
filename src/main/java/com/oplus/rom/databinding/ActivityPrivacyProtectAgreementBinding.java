/*
 * Binds the activity_privacy_protect_agreement layout, holding typed references to its
 * CoordinatorLayout root and to the app bar, privacy policy view and toolbar beneath it. inflate
 * creates the view tree and hands it to bind, which looks up each required child by id. bind fails
 * as soon as one child is absent, so every field of a returned binding is set.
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

import com.coui.appcompat.privacypolicy.COUIPrivacyPolicyView;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.COUIDividerAppBarLayout;
import com.oplus.rom.R;

public final class ActivityPrivacyProtectAgreementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUIDividerAppBarLayout appbarLayout;

  @NonNull
  public final COUIPrivacyPolicyView privacyPolicyView;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityPrivacyProtectAgreementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIDividerAppBarLayout appbarLayout,
      @NonNull COUIPrivacyPolicyView privacyPolicyView, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.privacyPolicyView = privacyPolicyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyProtectAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyProtectAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; when attachToParent is true the
    // view is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_privacy_protect_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyProtectAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to the shared error path, and id always
    // holds the id last tried. The message therefore names the first missing view in the order
    // appbar_layout, privacy_policy_view, toolbar.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned through a generic return type, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      COUIDividerAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      COUIPrivacyPolicyView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new ActivityPrivacyProtectAgreementBinding((CoordinatorLayout) rootView, appbarLayout,
          privacyPolicyView, toolbar);
    }
    // getResourceName gives the fully qualified package:type/entry name. For example, if only the
    // toolbar is absent, id still equals R.id.toolbar here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
