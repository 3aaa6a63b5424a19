/*
 * Binds the layout_ai_planner_summary_title_item layout, a ConstraintLayout root holding one
 * required COUITextView. The inflate overloads inflate that layout and pass its root to bind,
 * which finds the text view by id and builds the instance, or throws naming the id when the view
 * is absent.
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

public final class LayoutAiPlannerSummaryTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUITextView tvOfficeOtherTitle;

  private LayoutAiPlannerSummaryTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUITextView tvOfficeOtherTitle) {
    this.rootView = rootView;
    this.tvOfficeOtherTitle = tvOfficeOtherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlannerSummaryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerSummaryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_ai_planner_summary_title_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerSummaryTitleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.tv_office_other_title;
      COUITextView tvOfficeOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeOtherTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutAiPlannerSummaryTitleItemBinding((ConstraintLayout) rootView,
          tvOfficeOtherTitle);
    }
    // Reached only when the text view was not found, so id still holds R.id.tv_office_other_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
