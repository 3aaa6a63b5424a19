/*
 * Binds the layout_ai_planner_summary_other_item layout, a card with a COUICardView root holding a
 * content ConstraintLayout, title icon, nested suggestion block and two text views. inflate
 * creates the tree and passes the root to bind, which finds each child by id, wraps the suggestion
 * view in a LayoutAiSuggestBinding and builds the holder. Every field is fixed at construction and
 * the root is reached through getRoot. A missing id makes bind throw a NullPointerException naming
 * the first one not found.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.cardview.COUICardView;
import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class LayoutAiPlannerSummaryOtherItemBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final ConstraintLayout clCardOffice;

  @NonNull
  public final ImageView ivOfficeOtherTitle;

  @NonNull
  public final LayoutAiSuggestBinding officeOtherSuggest;

  @NonNull
  public final COUITextView tvEmailMessage;

  @NonNull
  public final COUITextView tvOfficeEmail;

  private LayoutAiPlannerSummaryOtherItemBinding(@NonNull COUICardView rootView,
      @NonNull ConstraintLayout clCardOffice, @NonNull ImageView ivOfficeOtherTitle,
      @NonNull LayoutAiSuggestBinding officeOtherSuggest, @NonNull COUITextView tvEmailMessage,
      @NonNull COUITextView tvOfficeEmail) {
    this.rootView = rootView;
    this.clCardOffice = clCardOffice;
    this.ivOfficeOtherTitle = ivOfficeOtherTitle;
    this.officeOtherSuggest = officeOtherSuggest;
    this.tvEmailMessage = tvEmailMessage;
    this.tvOfficeEmail = tvOfficeEmail;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlannerSummaryOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflater has no parent to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerSummaryOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root itself is returned for bind; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ai_planner_summary_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerSummaryOtherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_card_office;
      ConstraintLayout clCardOffice = ViewBindings.findChildViewById(rootView, id);
      if (clCardOffice == null) {
        break missingId;
      }

      id = R.id.iv_office_other_title;
      ImageView ivOfficeOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeOtherTitle == null) {
        break missingId;
      }

      id = R.id.office_other_suggest;
      View officeOtherSuggest = ViewBindings.findChildViewById(rootView, id);
      if (officeOtherSuggest == null) {
        break missingId;
      }
      // This nested bind runs before tv_email_message and tv_office_email are checked, so it has
      // already run when either of those is reported missing.
      LayoutAiSuggestBinding binding_officeOtherSuggest = LayoutAiSuggestBinding.bind(officeOtherSuggest);

      // The message here is a single COUITextView, found after the suggestion block; a missing one
      // is reported only if every earlier lookup succeeded.
      id = R.id.tv_email_message;
      COUITextView tvEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMessage == null) {
        break missingId;
      }

      id = R.id.tv_office_email;
      COUITextView tvOfficeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeEmail == null) {
        break missingId;
      }

      // The cast requires the root to be a COUICardView and throws ClassCastException otherwise.
      return new LayoutAiPlannerSummaryOtherItemBinding((COUICardView) rootView, clCardOffice,
          ivOfficeOtherTitle, binding_officeOtherSuggest, tvEmailMessage, tvOfficeEmail);
    }
    // id holds the last lookup made, which is the one that returned null, so the message names
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
