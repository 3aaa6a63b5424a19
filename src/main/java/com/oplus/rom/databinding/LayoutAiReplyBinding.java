/*
 * Binds the layout_ai_reply layout: a ConstraintLayout root holding GradientBorderLayout
 * containers, COUITextViews, an ImageView, a RelativeLayout, a Flow helper and an
 * EffectiveAnimationView. bind looks up every child by id in a fixed order. It stops at the first
 * one that is absent and throws with that view's resource name; otherwise it passes all the views
 * to the private constructor. Both inflate overloads end in bind, so every instance has all
 * sixteen public fields non-null.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.R;
import com.oplus.rom.view.GradientBorderLayout;

public final class LayoutAiReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientBorderLayout clAiSuggestion;

  @NonNull
  public final ConstraintLayout clSuggestReply;

  @NonNull
  public final Flow flowPerfItemBtn;

  @NonNull
  public final GradientBorderLayout glAiReplyed;

  /**
   * The numbered fields glAiSuggestion01 to 03 and tvAiSuggest01 to 03 each come from their own
   * id, and nothing here groups them, so code that handles all three must touch each field.
   */
  @NonNull
  public final GradientBorderLayout glAiSuggestion01;

  @NonNull
  public final GradientBorderLayout glAiSuggestion02;

  @NonNull
  public final GradientBorderLayout glAiSuggestion03;

  @NonNull
  public final ConstraintLayout glAiSuggestionAll;

  @NonNull
  public final ImageView imgAiSuggestIcon;

  @NonNull
  public final EffectiveAnimationView loadingReply;

  @NonNull
  public final RelativeLayout rlAiSuggentTop;

  @NonNull
  public final COUITextView tvAiReplyed;

  @NonNull
  public final COUITextView tvAiSuggest01;

  @NonNull
  public final COUITextView tvAiSuggest02;

  @NonNull
  public final COUITextView tvAiSuggest03;

  @NonNull
  public final COUITextView tvAiSuggestReply;

  private LayoutAiReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientBorderLayout clAiSuggestion, @NonNull ConstraintLayout clSuggestReply,
      @NonNull Flow flowPerfItemBtn, @NonNull GradientBorderLayout glAiReplyed,
      @NonNull GradientBorderLayout glAiSuggestion01,
      @NonNull GradientBorderLayout glAiSuggestion02,
      @NonNull GradientBorderLayout glAiSuggestion03,
      @NonNull ConstraintLayout glAiSuggestionAll, @NonNull ImageView imgAiSuggestIcon,
      @NonNull EffectiveAnimationView loadingReply, @NonNull RelativeLayout rlAiSuggentTop,
      @NonNull COUITextView tvAiReplyed, @NonNull COUITextView tvAiSuggest01,
      @NonNull COUITextView tvAiSuggest02, @NonNull COUITextView tvAiSuggest03,
      @NonNull COUITextView tvAiSuggestReply) {
    this.rootView = rootView;
    this.clAiSuggestion = clAiSuggestion;
    this.clSuggestReply = clSuggestReply;
    this.flowPerfItemBtn = flowPerfItemBtn;
    this.glAiReplyed = glAiReplyed;
    this.glAiSuggestion01 = glAiSuggestion01;
    this.glAiSuggestion02 = glAiSuggestion02;
    this.glAiSuggestion03 = glAiSuggestion03;
    this.glAiSuggestionAll = glAiSuggestionAll;
    this.imgAiSuggestIcon = imgAiSuggestIcon;
    this.loadingReply = loadingReply;
    this.rlAiSuggentTop = rlAiSuggentTop;
    this.tvAiReplyed = tvAiReplyed;
    this.tvAiSuggest01 = tvAiSuggest01;
    this.tvAiSuggest02 = tvAiSuggest02;
    this.tvAiSuggest03 = tvAiSuggest03;
    this.tvAiSuggestReply = tvAiSuggestReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.layout_ai_reply, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    // For example, with gl_ai_suggestion_02 absent, cl_ai_suggestion, flow_perf_item_btn,
    // gl_ai_replyed and gl_ai_suggestion_01 are found first. id then holds
    // R.id.gl_ai_suggestion_02 at the break, and the remaining views are never searched.
    missingId: {
      id = R.id.cl_ai_suggestion;
      GradientBorderLayout clAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clAiSuggestion == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself fills clSuggestReply. id
      // stays at R.id.cl_ai_suggestion, so this step is never the one reported as missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clSuggestReply = (ConstraintLayout) rootView;

      id = R.id.flow_perf_item_btn;
      Flow flowPerfItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (flowPerfItemBtn == null) {
        break missingId;
      }

      id = R.id.gl_ai_replyed;
      GradientBorderLayout glAiReplyed = ViewBindings.findChildViewById(rootView, id);
      if (glAiReplyed == null) {
        break missingId;
      }

      id = R.id.gl_ai_suggestion_01;
      GradientBorderLayout glAiSuggestion01 = ViewBindings.findChildViewById(rootView, id);
      if (glAiSuggestion01 == null) {
        break missingId;
      }

      id = R.id.gl_ai_suggestion_02;
      GradientBorderLayout glAiSuggestion02 = ViewBindings.findChildViewById(rootView, id);
      if (glAiSuggestion02 == null) {
        break missingId;
      }

      id = R.id.gl_ai_suggestion_03;
      GradientBorderLayout glAiSuggestion03 = ViewBindings.findChildViewById(rootView, id);
      if (glAiSuggestion03 == null) {
        break missingId;
      }

      id = R.id.gl_ai_suggestion_all;
      ConstraintLayout glAiSuggestionAll = ViewBindings.findChildViewById(rootView, id);
      if (glAiSuggestionAll == null) {
        break missingId;
      }

      id = R.id.img_ai_suggest_icon;
      ImageView imgAiSuggestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAiSuggestIcon == null) {
        break missingId;
      }

      id = R.id.loading_reply;
      EffectiveAnimationView loadingReply = ViewBindings.findChildViewById(rootView, id);
      if (loadingReply == null) {
        break missingId;
      }

      id = R.id.rl_ai_suggent_top;
      RelativeLayout rlAiSuggentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAiSuggentTop == null) {
        break missingId;
      }

      id = R.id.tv_ai_replyed;
      COUITextView tvAiReplyed = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReplyed == null) {
        break missingId;
      }

      id = R.id.tv_ai_suggest_01;
      COUITextView tvAiSuggest01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggest01 == null) {
        break missingId;
      }

      id = R.id.tv_ai_suggest_02;
      COUITextView tvAiSuggest02 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggest02 == null) {
        break missingId;
      }

      id = R.id.tv_ai_suggest_03;
      COUITextView tvAiSuggest03 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggest03 == null) {
        break missingId;
      }

      id = R.id.tv_ai_suggest_reply;
      COUITextView tvAiSuggestReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSuggestReply == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the same object.
      return new LayoutAiReplyBinding((ConstraintLayout) rootView, clAiSuggestion, clSuggestReply,
          flowPerfItemBtn, glAiReplyed, glAiSuggestion01, glAiSuggestion02, glAiSuggestion03,
          glAiSuggestionAll, imgAiSuggestIcon, loadingReply, rlAiSuggentTop, tvAiReplyed,
          tvAiSuggest01, tvAiSuggest02, tvAiSuggest03, tvAiSuggestReply);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
