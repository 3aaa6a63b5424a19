/*
 * Holds typed references to the views of the fragment_speakersetting layout, so callers can reach
 * them without their own lookups. Either inflate variant builds the layout and hands it to bind.
 * bind resolves nine required children by id, wraps the included block in an
 * IncludeSpeakercleaningBinding, and throws a NullPointerException naming the first id it could
 * not find. The root also serves as contentLayout, so both fields refer to the same
 * RelativeLayout.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;
import com.oplus.rom.view.ChildScrollView;

public final class FragmentSpeakersettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDrainage;

  @NonNull
  public final Button btnDustRemoval;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ChildScrollView csvBg;

  @NonNull
  public final COUITextView ctvTitle;

  /**
   * Built by IncludeSpeakercleaningBinding.bind on the view found under ic_speaker_bg, so the
   * included block's own required children are checked during this bind as well.
   */
  @NonNull
  public final IncludeSpeakercleaningBinding icSpeakerBg;

  @NonNull
  public final ImageView ivDescAlphabg;

  @NonNull
  public final LinearLayout llContentBg;

  @NonNull
  public final RelativeLayout rlBtnbg;

  @NonNull
  public final View vWeight;

  private FragmentSpeakersettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDrainage, @NonNull Button btnDustRemoval,
      @NonNull RelativeLayout contentLayout, @NonNull ChildScrollView csvBg,
      @NonNull COUITextView ctvTitle, @NonNull IncludeSpeakercleaningBinding icSpeakerBg,
      @NonNull ImageView ivDescAlphabg, @NonNull LinearLayout llContentBg,
      @NonNull RelativeLayout rlBtnbg, @NonNull View vWeight) {
    this.rootView = rootView;
    this.btnDrainage = btnDrainage;
    this.btnDustRemoval = btnDustRemoval;
    this.contentLayout = contentLayout;
    this.csvBg = csvBg;
    this.ctvTitle = ctvTitle;
    this.icSpeakerBg = icSpeakerBg;
    this.ivDescAlphabg = ivDescAlphabg;
    this.llContentBg = llContentBg;
    this.rlBtnbg = rlBtnbg;
    this.vWeight = vWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done separately below. If attachToParent is true and parent is null, the
    // addView call throws.
    View root = inflater.inflate(R.layout.fragment_speakersetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any missing view breaks out of this block,
    // so id still holds the failing id. Lookups run in a fixed order: if both csv_bg and v_weight
    // are absent, the message names csv_bg.
    missingId: {
      id = R.id.btn_drainage;
      Button btnDrainage = ViewBindings.findChildViewById(rootView, id);
      if (btnDrainage == null) {
        break missingId;
      }

      id = R.id.btn_dust_removal;
      Button btnDustRemoval = ViewBindings.findChildViewById(rootView, id);
      if (btnDustRemoval == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a missing btn_drainage is reported before a wrong
      // root type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.csv_bg;
      ChildScrollView csvBg = ViewBindings.findChildViewById(rootView, id);
      if (csvBg == null) {
        break missingId;
      }

      id = R.id.ctv_title;
      COUITextView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.ic_speaker_bg;
      View icSpeakerBg = ViewBindings.findChildViewById(rootView, id);
      if (icSpeakerBg == null) {
        break missingId;
      }
      // The inner bind throws its own missing-view exception if the included layout lacks one of
      // its required children.
      IncludeSpeakercleaningBinding binding_icSpeakerBg = IncludeSpeakercleaningBinding.bind(icSpeakerBg);

      id = R.id.iv_desc_alphabg;
      ImageView ivDescAlphabg = ViewBindings.findChildViewById(rootView, id);
      if (ivDescAlphabg == null) {
        break missingId;
      }

      id = R.id.ll_content_bg;
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.rl_btnbg;
      RelativeLayout rlBtnbg = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnbg == null) {
        break missingId;
      }

      id = R.id.v_weight;
      View vWeight = ViewBindings.findChildViewById(rootView, id);
      if (vWeight == null) {
        break missingId;
      }

      return new FragmentSpeakersettingBinding((RelativeLayout) rootView, btnDrainage,
          btnDustRemoval, contentLayout, csvBg, ctvTitle, binding_icSpeakerBg, ivDescAlphabg,
          llContentBg, rlBtnbg, vWeight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
