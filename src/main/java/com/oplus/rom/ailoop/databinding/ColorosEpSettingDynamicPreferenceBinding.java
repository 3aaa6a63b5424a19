/*
 * Wraps a layout whose root is a COUICardListSelectedItemLayout and which exposes no child views,
 * so the binding holds only that root. inflate builds the layout and passes it to bind, which
 * checks the root and casts it.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.oplus.rom.ailoop.R;

public final class ColorosEpSettingDynamicPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public static ColorosEpSettingDynamicPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpSettingDynamicPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coloros_ep_setting_dynamic_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  private ColorosEpSettingDynamicPreferenceBinding(
      @NonNull COUICardListSelectedItemLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ColorosEpSettingDynamicPreferenceBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure bind reports by name, and the
    // parameter name is the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a COUICardListSelectedItemLayout.
    return new ColorosEpSettingDynamicPreferenceBinding((COUICardListSelectedItemLayout) rootView);
  }
}
