/*
 * Binds the layout_ai_planner_event_title_item layout, which holds a title text view and a divider
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which finds both children
 * by id and throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutAiPlannerEventTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUITextView tvEventTitle;

  @NonNull
  public final View viewTitleDivider;

  private LayoutAiPlannerEventTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUITextView tvEventTitle, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.tvEventTitle = tvEventTitle;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlannerEventTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerEventTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned; parent only lends layout
    // params, and attaching, when asked, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_planner_event_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerEventTitleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_event_title;
      COUITextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      // The divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      return new LayoutAiPlannerEventTitleItemBinding((ConstraintLayout) rootView, tvEventTitle,
          viewTitleDivider);
    }
    // id holds the lookup that failed: with tv_event_title missing, the divider is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
