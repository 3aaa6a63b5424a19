/*
 * Binds the removable_confirm_dialog_layout tree, which has a ConstraintLayout root and one
 * required round image view exposed as removableAppIcon. Both inflate overloads end in bind. bind
 * finds the icon by id, then casts the root, which gives callers typed access to both without
 * further lookups.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.imageview.COUIRoundImageView;
import com.oplus.rom.ailoop.R;

public final class RemovableConfirmDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIRoundImageView removableAppIcon;

  @NonNull
  public static RemovableConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovableConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.removable_confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RemovableConfirmDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIRoundImageView removableAppIcon) {
    this.rootView = rootView;
    this.removableAppIcon = removableAppIcon;
  }

  @NonNull
  public static RemovableConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root for this id. Its generic result is assigned to
      // COUIRoundImageView without a check, so a view of another type with this id throws
      // ClassCastException at this line.
      id = R.id.removable_app_icon;
      COUIRoundImageView removableAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (removableAppIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so it runs only after the icon lookup has
      // succeeded.
      return new RemovableConfirmDialogLayoutBinding((ConstraintLayout) rootView, removableAppIcon);
    }
    // Only removable_app_icon can be missing at this point, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
