/*
 * Binds the include_speakercleaning layout, which can be inflated on its own and is also bound as
 * the nested block inside FragmentSpeakersettingBinding. Three children are required and checked
 * in order. Two spacer views are optional and stay null when the layout at hand lacks them, so
 * callers must null-check viewMarginHeight and viewTopHeight.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class IncludeSpeakercleaningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final COUITextView tvDescType;

  @NonNull
  public final COUITextView tvTitleType;

  /**
   * Nullable, because bind stores whatever the lookup returns without a check, unlike the three
   * required fields above.
   */
  @Nullable
  public final View viewMarginHeight;

  @Nullable
  public final View viewTopHeight;

  private IncludeSpeakercleaningBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlBg, @NonNull COUITextView tvDescType,
      @NonNull COUITextView tvTitleType, @Nullable View viewMarginHeight,
      @Nullable View viewTopHeight) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvDescType = tvDescType;
    this.tvTitleType = tvTitleType;
    this.viewMarginHeight = viewMarginHeight;
    this.viewTopHeight = viewTopHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpeakercleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpeakercleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_speakercleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpeakercleaningBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup records its id before searching, so after a break id names the first
    // missing view among rl_bg, tv_desc_type and tv_title_type, checked in that order.
    missingId: {
      id = R.id.rl_bg;
      LinearLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_desc_type;
      COUITextView tvDescType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescType == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      COUITextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Optional views: null when absent from the inflated layout.
      View viewMarginHeight = ViewBindings.findChildViewById(rootView, R.id.view_margin_height);
      View viewTopHeight = ViewBindings.findChildViewById(rootView, R.id.view_top_height);

      // The optional lookups never set id or break, so their absence can never reach the exception
      // below.
      return new IncludeSpeakercleaningBinding((RelativeLayout) rootView, rlBg, tvDescType,
          tvTitleType, viewMarginHeight, viewTopHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
