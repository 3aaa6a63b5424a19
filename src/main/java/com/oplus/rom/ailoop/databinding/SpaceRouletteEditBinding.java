/*
 * Binds space_roulette_edit, a FrameLayout root that is also exposed as editContent and holds five
 * icon slots. Each slot pairs an included recycler_item_layout, wrapped in its own
 * RecyclerItemLayoutBinding, with a separate LinearLayout content view found under its own id.
 * bind handles slots one to five in order. For each slot it finds the included view, binds it,
 * then finds the content view, so the first missing id in that sequence is the one reported. A
 * nested bind that fails throws its own exception, naming the inner child rather than an id of
 * this layout.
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

public final class SpaceRouletteEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout editContent;

  @NonNull
  public final RecyclerItemLayoutBinding icon1;

  /**
   * This view is found by icon_1_content, separately from icon_1; bind checks only that some view
   * below the root has this id.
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

  @NonNull
  public static SpaceRouletteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRouletteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached afterwards when asked, so bind,
    // and the nested binds it makes, see this layout's FrameLayout.
    View root = inflater.inflate(R.layout.space_roulette_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Slots are passed as a binding followed by its content view, in slot order. Adding a slot means
   * extending this argument list, the fields and the bind call together.
   */
  private SpaceRouletteEditBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static SpaceRouletteEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The root doubles as editContent, so no lookup or null check applies to it.
      FrameLayout editContent = (FrameLayout) rootView;

      id = R.id.icon_1;
      // The included slot is fetched as a plain View; RecyclerItemLayoutBinding.bind then casts it
      // to LinearLayout and checks its four children.
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }
      // If the slot lacks, for example, app_name, this nested bind throws with app_name's resource
      // name, and icon_1_content is never looked up.
      RecyclerItemLayoutBinding binding_icon1 = RecyclerItemLayoutBinding.bind(icon1);

      id = R.id.icon_1_content;
      LinearLayout icon1Content = ViewBindings.findChildViewById(rootView, id);
      if (icon1Content == null) {
        break missingId;
      }

      // Slots two to five repeat the slot-one steps, each overwriting id before its lookup so the
      // shared error path stays accurate.
      id = R.id.icon_2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding binding_icon2 = RecyclerItemLayoutBinding.bind(icon2);

      id = R.id.icon_2_content;
      LinearLayout icon2Content = ViewBindings.findChildViewById(rootView, id);
      if (icon2Content == null) {
        break missingId;
      }

      id = R.id.icon_3;
      View icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding binding_icon3 = RecyclerItemLayoutBinding.bind(icon3);

      id = R.id.icon_3_content;
      LinearLayout icon3Content = ViewBindings.findChildViewById(rootView, id);
      if (icon3Content == null) {
        break missingId;
      }

      id = R.id.icon_4;
      View icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }
      RecyclerItemLayoutBinding binding_icon4 = RecyclerItemLayoutBinding.bind(icon4);

      id = R.id.icon_4_content;
      LinearLayout icon4Content = ViewBindings.findChildViewById(rootView, id);
      if (icon4Content == null) {
        break missingId;
      }

      id = R.id.icon_5;
      View icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }
      // This is the last nested bind. It runs only after slots one to four and their content views
      // have all been found.
      RecyclerItemLayoutBinding binding_icon5 = RecyclerItemLayoutBinding.bind(icon5);

      id = R.id.icon_5_content;
      LinearLayout icon5Content = ViewBindings.findChildViewById(rootView, id);
      if (icon5Content == null) {
        break missingId;
      }

      return new SpaceRouletteEditBinding((FrameLayout) rootView, editContent, binding_icon1,
          icon1Content, binding_icon2, icon2Content, binding_icon3, icon3Content, binding_icon4,
          icon4Content, binding_icon5, icon5Content);
    }
    // id holds the last id assigned before the break. For example, if everything through
    // icon_3_content is present and icon_4 is absent, the message names icon_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
