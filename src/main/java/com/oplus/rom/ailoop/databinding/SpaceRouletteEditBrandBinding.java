/*
 * Binds the space_roulette_edit_brand layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up five icon views and five content containers by ID and
 * returns them in one holder. Each icon view is passed to RecyclerItemLayoutBinding.bind, so
 * callers reach its inner views through a nested binding. Lookup stops at the first ID with no
 * matching view and throws a NullPointerException naming it, so the layout and this class must
 * keep the same IDs.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class SpaceRouletteEditBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so both
   * fields point at one FrameLayout.
   */
  @NonNull
  public final FrameLayout editContent;

  /**
   * Nested binding over the view with ID icon_1; icon2 to icon5 follow the same pattern, each with
   * its own ID.
   */
  @NonNull
  public final RecyclerItemLayoutBinding icon1;

  /**
   * Looked up separately from icon1 by its own ID; bind does not check how the two views sit
   * relative to each other.
   */
  @NonNull
  public final LinearLayout icon1Content;

  @NonNull
  public final RecyclerItemLayoutBinding icon2;

  @NonNull
  public final LinearLayout icon2Content;

  @NonNull
  public final RecyclerItemLayoutBinding icon3;

  @NonNull
  public final LinearLayout icon3Content;

  @NonNull
  public final RecyclerItemLayoutBinding icon4;

  @NonNull
  public final LinearLayout icon4Content;

  @NonNull
  public final RecyclerItemLayoutBinding icon5;

  @NonNull
  public final LinearLayout icon5Content;

  private SpaceRouletteEditBrandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout editContent, @NonNull RecyclerItemLayoutBinding icon1,
      @NonNull LinearLayout icon1Content, @NonNull RecyclerItemLayoutBinding icon2,
      @NonNull LinearLayout icon2Content, @NonNull RecyclerItemLayoutBinding icon3,
      @NonNull LinearLayout icon3Content, @NonNull RecyclerItemLayoutBinding icon4,
      @NonNull LinearLayout icon4Content, @NonNull RecyclerItemLayoutBinding icon5,
      @NonNull LinearLayout icon5Content) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.icon1 = icon1;
    this.icon1Content = icon1Content;
    this.icon2 = icon2;
    this.icon2Content = icon2Content;
    this.icon3 = icon3;
    this.icon3Content = icon3Content;
    this.icon4 = icon4;
    this.icon4Content = icon4Content;
    this.icon5 = icon5;
    this.icon5Content = icon5Content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRouletteEditBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRouletteEditBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params. Attaching is done by
    // addView below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.space_roulette_edit_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRouletteEditBrandBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException instead of the missing-ID error.
    FrameLayout editContent = (FrameLayout) rootView;

    int id;
    // Each step stores the next ID in id before its lookup, so a break leaves id on the view that
    // was not found. The order of lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.icon_1;
      View icon1;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // ID.
      icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check, so anything it throws surfaces before
      // the remaining IDs are checked.
      RecyclerItemLayoutBinding bindingIcon1 = RecyclerItemLayoutBinding.bind(icon1);

      id = R.id.icon_1_content;
      LinearLayout icon1Content = ViewBindings.findChildViewById(rootView, id);
      if (icon1Content == null) {
        break missingId;
      }

      id = R.id.icon_2;
      View icon2;
      icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding bindingIcon2 = RecyclerItemLayoutBinding.bind(icon2);

      id = R.id.icon_2_content;
      LinearLayout icon2Content = ViewBindings.findChildViewById(rootView, id);
      if (icon2Content == null) {
        break missingId;
      }

      id = R.id.icon_3;
      View icon3;
      icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding bindingIcon3 = RecyclerItemLayoutBinding.bind(icon3);

      id = R.id.icon_3_content;
      LinearLayout icon3Content = ViewBindings.findChildViewById(rootView, id);
      if (icon3Content == null) {
        break missingId;
      }

      id = R.id.icon_4;
      View icon4;
      icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding bindingIcon4 = RecyclerItemLayoutBinding.bind(icon4);

      id = R.id.icon_4_content;
      LinearLayout icon4Content = ViewBindings.findChildViewById(rootView, id);
      if (icon4Content == null) {
        break missingId;
      }

      id = R.id.icon_5;
      View icon5;
      icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding bindingIcon5 = RecyclerItemLayoutBinding.bind(icon5);

      id = R.id.icon_5_content;
      LinearLayout icon5Content = ViewBindings.findChildViewById(rootView, id);
      if (icon5Content == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is passed twice, as rootView and as
      // editContent.
      return new SpaceRouletteEditBrandBinding((FrameLayout) rootView, editContent, bindingIcon1,
          icon1Content, bindingIcon2, icon2Content, bindingIcon3, icon3Content, bindingIcon4,
          icon4Content, bindingIcon5, icon5Content);
    }
    // Maps the int ID back to its resource name. For example, a missing icon_3_content yields a
    // message ending in the package:id/icon_3_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
