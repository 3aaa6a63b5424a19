/*
 * Wraps the item_un_split_hint layout: a FrameLayout root with an ImageView and a TextView beneath
 * it. inflate creates the tree and passes the root to bind. bind finds both children by ID and
 * builds the holder, or throws naming the first missing ID.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class ItemUnSplitHintBinding implements ViewBinding {
  /**
   * The view given to bind is cast to FrameLayout only when the instance is created, after both
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private ItemUnSplitHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnSplitHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnSplitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView instead of by the inflater so that the layout root, not the
    // parent, reaches bind. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_un_split_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnSplitHintBinding bind(@NonNull View rootView) {
    int id;
    // img is checked before text. id keeps the ID of whichever lookup failed, so when both are
    // absent the error names img. Lookups cover descendants of the root only.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemUnSplitHintBinding((FrameLayout) rootView, img, text);
    }
    // getResourceName gives the readable package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
