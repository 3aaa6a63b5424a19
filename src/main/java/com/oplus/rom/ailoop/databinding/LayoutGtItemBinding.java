/*
 * Wraps the layout_gt_item tree, a ConstraintLayout root holding two ImageViews and a TextView, in
 * typed fields. inflate creates the tree and hands it to bind. bind resolves doubt, img and txt in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

/**
 * A view binding Object can inflate the {@link View} specified in R.layout.layout_gt_item,
 *  and can access to all of the {@link View} within it by its ID.
 */
public final class LayoutGtItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView doubt;

  @NonNull public final ImageView img;

  /**
   * This is an alias of the root view, not a separate child: bind fills it by casting rootView, so
   * sceneLl and getRoot() are one object.
   */
  @NonNull public final ConstraintLayout sceneLl;

  @NonNull public final TextView txt;

  private LayoutGtItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView doubt,
      @NonNull ImageView img, @NonNull ConstraintLayout sceneLl, @NonNull TextView txt) {
    this.rootView = rootView;
    this.doubt = doubt;
    this.img = img;
    this.sceneLl = sceneLl;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gt_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGtItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doubt;
      ImageView doubt = ViewBindings.findChildViewById(rootView, id);
      if (doubt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID cannot be found that
      // way and the scene layout is taken by casting the root. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout sceneLl = (ConstraintLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new LayoutGtItemBinding((ConstraintLayout) rootView, doubt, img, sceneLl, txt);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
