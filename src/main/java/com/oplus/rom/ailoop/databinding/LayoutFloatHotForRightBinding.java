/*
 * Inflates or wraps the layout_float_hot_for_right view tree and exposes its root, plus the child
 * with ID hotview_right, as typed fields. Both inflate overloads lead into bind, which finds that
 * child and either builds the binding or throws an exception naming the missing ID.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.circlemenuview.DragPermissionRelLayout;

public final class LayoutFloatHotForRightBinding implements ViewBinding {
  @NonNull
  private final DragPermissionRelLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it in both
   * positions, so groupRootRight and getRoot() always refer to one view.
   */
  @NonNull
  public final DragPermissionRelLayout groupRootRight;

  @NonNull
  public final View hotviewRight;

  private LayoutFloatHotForRightBinding(@NonNull DragPermissionRelLayout rootView,
      @NonNull DragPermissionRelLayout groupRootRight, @NonNull View hotviewRight) {
    this.rootView = rootView;
    this.groupRootRight = groupRootRight;
    this.hotviewRight = hotviewRight;
  }

  @Override
  @NonNull
  public DragPermissionRelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatHotForRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatHotForRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed with attachToRoot false so the inflater can use it for layout params
    // without adding the view. The view is added below only when asked, and attachToRoot true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_hot_for_right, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatHotForRightBinding bind(@NonNull View rootView) {
    DragPermissionRelLayout groupRootRight = (DragPermissionRelLayout) rootView;

    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hotview_right;
      View hotviewRight = ViewBindings.findChildViewById(rootView, id);
      if (hotviewRight == null) {
        break missingId;
      }

      return new LayoutFloatHotForRightBinding((DragPermissionRelLayout) rootView, groupRootRight,
          hotviewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
