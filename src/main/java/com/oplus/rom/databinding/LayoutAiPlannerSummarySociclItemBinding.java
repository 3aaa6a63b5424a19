/*
 * Holds typed references to the views of the layout_ai_planner_summary_socicl_item layout, whose
 * root is a COUICardView. Both inflate overloads create that root and pass it to bind. bind looks
 * up each required child by id, wraps the nested office_other_suggest view with
 * LayoutAiSuggestBinding, and hands everything to the private constructor. Because bind stops at
 * the first missing child and throws, every instance it returns has all fields set, and getRoot
 * returns the card.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.cardview.COUICardView;
import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class LayoutAiPlannerSummarySociclItemBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final ConstraintLayout clCardOffice;

  @NonNull
  public final ImageView ivOfficeOtherTitle;

  @NonNull
  public final LinearLayout llEmailMessage;

  @NonNull
  public final LayoutAiSuggestBinding officeOtherSuggest;

  @NonNull
  public final COUITextView tvOfficeEmail;

  private LayoutAiPlannerSummarySociclItemBinding(@NonNull COUICardView rootView,
      @NonNull ConstraintLayout clCardOffice, @NonNull ImageView ivOfficeOtherTitle,
      @NonNull LinearLayout llEmailMessage, @NonNull LayoutAiSuggestBinding officeOtherSuggest,
      @NonNull COUITextView tvOfficeEmail) {
    this.rootView = rootView;
    this.clCardOffice = clCardOffice;
    this.ivOfficeOtherTitle = ivOfficeOtherTitle;
    this.llEmailMessage = llEmailMessage;
    this.officeOtherSuggest = officeOtherSuggest;
    this.tvOfficeEmail = tvOfficeEmail;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlannerSummarySociclItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerSummarySociclItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root itself, which bind
    // needs. The parent, when given, still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_ai_planner_summary_socicl_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerSummarySociclItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    // Lookups run in a fixed order and the first null ends them, so id names that first missing
    // view once control leaves the block. For example, with ll_email_message absent, the two
    // earlier views are found, id holds R.id.ll_email_message at the break, and later ids are
    // never searched.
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

      id = R.id.ll_email_message;
      LinearLayout llEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (llEmailMessage == null) {
        break missingId;
      }

      id = R.id.office_other_suggest;
      View officeOtherSuggest = ViewBindings.findChildViewById(rootView, id);
      if (officeOtherSuggest == null) {
        break missingId;
      }
      // The included view must itself contain every view LayoutAiSuggestBinding requires and have
      // a ConstraintLayout root; otherwise that bind throws its own error before tv_office_email
      // is checked.
      LayoutAiSuggestBinding binding_officeOtherSuggest = LayoutAiSuggestBinding.bind(officeOtherSuggest);

      id = R.id.tv_office_email;
      COUITextView tvOfficeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a COUICardView.
      return new LayoutAiPlannerSummarySociclItemBinding((COUICardView) rootView, clCardOffice,
          ivOfficeOtherTitle, llEmailMessage, binding_officeOtherSuggest, tvOfficeEmail);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
