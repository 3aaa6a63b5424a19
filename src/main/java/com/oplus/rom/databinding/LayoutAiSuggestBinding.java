/*
 * Binds the layout_ai_suggest layout, a ConstraintLayout root with six required children: a
 * GradientBorderLayout, an ImageView, two LinearLayouts, a RelativeLayout and a COUITextView. The
 * inflate overloads create the root and call bind, which resolves each child by id in order and
 * either builds the instance or throws for the first absent id.
 * LayoutAiPlannerSummarySociclItemBinding.bind also calls bind on its included
 * office_other_suggest view, so that view must meet the same requirements.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;
import com.oplus.rom.view.GradientBorderLayout;

public final class LayoutAiSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientBorderLayout clAiSuggestion;

  @NonNull
  public final ImageView imgAiIc;

  @NonNull
  public final LinearLayout llScheduleSuggest;

  @NonNull
  public final LinearLayout llTextSuggest;

  @NonNull
  public final RelativeLayout rlAiSuggentTop;

  @NonNull
  public final COUITextView tvAiSuggest;

  private LayoutAiSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientBorderLayout clAiSuggestion, @NonNull ImageView imgAiIc,
      @NonNull LinearLayout llScheduleSuggest, @NonNull LinearLayout llTextSuggest,
      @NonNull RelativeLayout rlAiSuggentTop, @NonNull COUITextView tvAiSuggest) {
    this.rootView = rootView;
    this.clAiSuggestion = clAiSuggestion;
    this.imgAiIc = imgAiIc;
    this.llScheduleSuggest = llScheduleSuggest;
    this.llTextSuggest = llTextSuggest;
    this.rlAiSuggentTop = rlAiSuggentTop;
    this.tvAiSuggest = tvAiSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root instead of the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_ai_suggest, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiSuggestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    // For example, with ll_text_suggest absent, the first three views are found, id holds
    // R.id.ll_text_suggest at the break, and rl_ai_suggent_top and tv_ai_suggest are never
    // searched.
    missingId: {
      id = R.id.cl_ai_suggestion;
      GradientBorderLayout clAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clAiSuggestion == null) {
        break missingId;
      }

      id = R.id.img_ai_ic;
      ImageView imgAiIc = ViewBindings.findChildViewById(rootView, id);
      if (imgAiIc == null) {
        break missingId;
      }

      id = R.id.ll_schedule_suggest;
      LinearLayout llScheduleSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleSuggest == null) {
        break missingId;
      }

      id = R.id.ll_text_suggest;
      LinearLayout llTextSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llTextSuggest == null) {
        break missingId;
      }

      id = R.id.rl_ai_suggent_top;
      RelativeLayout rlAiSuggentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAiSuggentTop == null) {
        break missingId;
      }

      id = R.id.tv_ai_suggest;
      COUITextView tvAiSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root, including an included view's root, is not
      // a ConstraintLayout.
      return new LayoutAiSuggestBinding((ConstraintLayout) rootView, clAiSuggestion, imgAiIc,
          llScheduleSuggest, llTextSuggest, rlAiSuggentTop, tvAiSuggest);
    }
    // getResourceName gives the failed id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
