/*
 * Binds the layout_line layout, a ConstraintLayout root containing one child with the
 * line_item_divider id. The inflate overloads build the root and pass it to bind, which looks up
 * that child, keeps it as a plain View, and throws naming the id when it is absent.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class LayoutLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineItemDivider;

  private LayoutLineBinding(@NonNull ConstraintLayout rootView, @NonNull View lineItemDivider) {
    this.rootView = rootView;
    this.lineItemDivider = lineItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_line, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.line_item_divider;
      View lineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutLineBinding((ConstraintLayout) rootView, lineItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
