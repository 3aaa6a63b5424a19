/*
 * Binds fragment_privacy_policy, a layout consisting only of a COUIPrivacyPolicyView, exposed
 * through both getRoot and the privacyPolicy field, which refer to one object. The inflate
 * overloads create the view, optionally add it to the parent, and then call bind.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.privacypolicy.COUIPrivacyPolicyView;
import com.oplus.rom.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final COUIPrivacyPolicyView rootView;

  @NonNull
  public final COUIPrivacyPolicyView privacyPolicy;

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public COUIPrivacyPolicyView getRoot() {
    return rootView;
  }

  private FragmentPrivacyPolicyBinding(@NonNull COUIPrivacyPolicyView rootView,
      @NonNull COUIPrivacyPolicyView privacyPolicy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; otherwise the cast below would accept null and
    // both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a COUIPrivacyPolicyView throws ClassCastException here.
    COUIPrivacyPolicyView privacyPolicy = (COUIPrivacyPolicyView) rootView;

    return new FragmentPrivacyPolicyBinding((COUIPrivacyPolicyView) rootView, privacyPolicy);
  }
}
