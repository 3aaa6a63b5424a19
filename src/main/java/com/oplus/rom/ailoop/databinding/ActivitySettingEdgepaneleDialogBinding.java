/*
 * Binds the activity_setting_edgepanele_dialog layout, whose root must be a RelativeLayout. The
 * layout exposes no child views by id, so bind only rejects a null view and casts it. Both inflate
 * overloads end in bind.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.ailoop.R;

public final class ActivitySettingEdgepaneleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySettingEdgepaneleDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEdgepaneleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEdgepaneleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the parent's layout
    // params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_setting_edgepanele_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEdgepaneleDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingEdgepaneleDialogBinding((RelativeLayout) rootView);
  }
}
