/*
 * Wraps the layout_drag_item_add_icon layout, which is a single TextView. inflate creates it and
 * passes it to bind. bind exposes that one view both as the root and as addNum. No child lookups
 * are made, so only a null or wrongly typed root can make bind fail.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.ailoop.R;

public final class LayoutDragItemAddIconBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView as rootView, not a child of it.
   */
  @NonNull
  public final TextView addNum;

  private LayoutDragItemAddIconBinding(@NonNull TextView rootView, @NonNull TextView addNum) {
    this.rootView = rootView;
    this.addNum = addNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragItemAddIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragItemAddIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below performs attachment when requested, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_drag_item_add_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragItemAddIconBinding bind(@NonNull View rootView) {
    // This rejects a null root with the argument name, since @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView addNum = (TextView) rootView;

    return new LayoutDragItemAddIconBinding((TextView) rootView, addNum);
  }
}
