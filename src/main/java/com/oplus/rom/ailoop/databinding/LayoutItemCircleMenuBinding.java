/*
 * Binds layout_item_circle_menu, a LinearLayout root, to typed fields for an item image, a text
 * label, an image container and a second image. inflate creates the tree and hands it to bind,
 * which resolves the four children in a fixed order. The first child that cannot be found stops
 * the lookup, and its resource name goes into a NullPointerException; otherwise every field is
 * non-null.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class LayoutItemCircleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCircleMenuItemImage;

  @NonNull
  public final TextView idCircleMenuItemText;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final ImageView secondImage;

  private LayoutItemCircleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCircleMenuItemImage, @NonNull TextView idCircleMenuItemText,
      @NonNull FrameLayout imgLayout, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.idCircleMenuItemImage = idCircleMenuItemImage;
    this.idCircleMenuItemText = idCircleMenuItemText;
    this.imgLayout = imgLayout;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_item_circle_menu, parent, false);
    // attachToRoot true requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCircleMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order. For example, if id_circle_menu_item_image exists but
    // id_circle_menu_item_text does not, img_layout and second_image are never searched, and the
    // exception reports the text view.
    missingId: {
      id = R.id.id_circle_menu_item_image;
      ImageView idCircleMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemImage == null) {
        break missingId;
      }

      id = R.id.id_circle_menu_item_text;
      TextView idCircleMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemText == null) {
        break missingId;
      }

      id = R.id.img_layout;
      // This is a typed lookup: a view found under img_layout that is not a FrameLayout fails at
      // this assignment with ClassCastException, not with the missing-view error.
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; unlike the children, it is never checked by ID.
      return new LayoutItemCircleMenuBinding((LinearLayout) rootView, idCircleMenuItemImage,
          idCircleMenuItemText, imgLayout, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
