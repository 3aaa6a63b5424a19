/*
 * Binds the layout_ai_planner_summary_head_view_item layout, exposing its title and subtitle text
 * views under a ConstraintLayout root. inflate creates the tree and passes the root to bind, which
 * resolves both ids and builds the holder; a missing id ends in a NullPointerException naming it.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class LayoutAiPlannerSummaryHeadViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUITextView tvHeadSubtitle;

  @NonNull
  public final COUITextView tvHeadTitle;

  private LayoutAiPlannerSummaryHeadViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUITextView tvHeadSubtitle, @NonNull COUITextView tvHeadTitle) {
    this.rootView = rootView;
    this.tvHeadSubtitle = tvHeadSubtitle;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlannerSummaryHeadViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflater has no parent to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerSummaryHeadViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ai_planner_summary_head_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerSummaryHeadViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The subtitle is looked up first, so when both text views are absent the message names
      // tv_head_subtitle.
      id = R.id.tv_head_subtitle;
      COUITextView tvHeadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      COUITextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new LayoutAiPlannerSummaryHeadViewItemBinding((ConstraintLayout) rootView,
          tvHeadSubtitle, tvHeadTitle);
    }
    // Runs only after a break, with id set to the lookup that returned null, so the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
