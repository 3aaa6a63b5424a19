/*
 * Wraps the layout_float_hot_for_left layout: a DragPermissionRelLayout root with one required
 * child view. inflate builds the tree and passes it to bind. bind casts the root, which it exposes
 * both as getRoot and as groupRootLeft, and then finds hotview_left below it. bind returns a
 * complete instance or throws naming hotview_left when that child is missing.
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

public final class LayoutFloatHotForLeftBinding implements ViewBinding {
  @NonNull
  private final DragPermissionRelLayout rootView;

  /**
   * This is the same object as rootView, assigned by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final DragPermissionRelLayout groupRootLeft;

  /**
   * hotviewLeft is kept as a plain View, so only the View API is available through this field.
   */
  @NonNull
  public final View hotviewLeft;

  private LayoutFloatHotForLeftBinding(@NonNull DragPermissionRelLayout rootView,
      @NonNull DragPermissionRelLayout groupRootLeft, @NonNull View hotviewLeft) {
    this.rootView = rootView;
    this.groupRootLeft = groupRootLeft;
    this.hotviewLeft = hotviewLeft;
  }

  @Override
  @NonNull
  public DragPermissionRelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatHotForLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatHotForLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_hot_for_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatHotForLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if hotview_left is present.
      DragPermissionRelLayout groupRootLeft = (DragPermissionRelLayout) rootView;

      id = R.id.hotview_left;
      // The search covers the root's descendants only, so an ID carried by the root itself would
      // not satisfy it.
      View hotviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (hotviewLeft == null) {
        break missingId;
      }

      return new LayoutFloatHotForLeftBinding((DragPermissionRelLayout) rootView, groupRootLeft,
          hotviewLeft);
    }
    // The only ID that can reach this point is hotview_left, which is converted here to its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
