/*
 * Binds the coloros_ep_setting_ai_assistant layout, a LinearLayout root holding one required
 * TextView, tv_version. inflate inflates the view detached, optionally attaches it, and passes the
 * root to bind. bind looks the TextView up and throws a NullPointerException naming it when it is
 * absent.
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

import com.oplus.rom.ailoop.R;

public final class ColorosEpSettingAiAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  private ColorosEpSettingAiAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosEpSettingAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpSettingAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coloros_ep_setting_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosEpSettingAiAssistantBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break from this block means tv_version was not found, and
    // the message always names that id.
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds, so a missing tv_version is
      // reported before a wrong root type.
      return new ColorosEpSettingAiAssistantBinding((LinearLayout) rootView, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
