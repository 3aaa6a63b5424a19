/*
 * Wraps the include_group_content_collapse_layout tree: a ConstraintLayout root holding a TextView
 * and an AppCompatImageView. inflate builds the tree and passes its root to bind. bind fetches
 * both children by ID and reuses the root for groupContentCollapseLayout. The root is therefore
 * reachable both through getRoot and through that public field. bind returns a complete instance
 * or throws naming the first missing child ID.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class IncludeGroupContentCollapseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileOption;

  /**
   * This is the same object as rootView. bind assigns it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout groupContentCollapseLayout;

  @NonNull
  public final AppCompatImageView rotateArrowView;

  private IncludeGroupContentCollapseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileOption, @NonNull ConstraintLayout groupContentCollapseLayout,
      @NonNull AppCompatImageView rotateArrowView) {
    this.rootView = rootView;
    this.fileOption = fileOption;
    this.groupContentCollapseLayout = groupContentCollapseLayout;
    this.rotateArrowView = rotateArrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupContentCollapseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupContentCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the layout root rather than the
    // parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_group_content_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupContentCollapseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id records each ID before its search so a break reports the
    // first absent one. If file_option is missing, the missing-view error is thrown before the
    // root cast below is reached.
    missingId: {
      id = R.id.file_option;
      TextView fileOption = ViewBindings.findChildViewById(rootView, id);
      if (fileOption == null) {
        break missingId;
      }

      // The root is cast here after file_option is found, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point instead of a missing-view error.
      ConstraintLayout groupContentCollapseLayout = (ConstraintLayout) rootView;

      id = R.id.rotate_arrow_view;
      AppCompatImageView rotateArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rotateArrowView == null) {
        break missingId;
      }

      return new IncludeGroupContentCollapseLayoutBinding((ConstraintLayout) rootView, fileOption,
          groupContentCollapseLayout, rotateArrowView);
    }
    // The integer ID is converted to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
