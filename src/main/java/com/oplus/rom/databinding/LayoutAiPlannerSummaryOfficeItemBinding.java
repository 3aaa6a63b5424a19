/*
 * Binds the layout_ai_planner_summary_office_item layout, a card whose COUICardView root holds a
 * content ConstraintLayout, title icon, message LinearLayout, a nested suggestion block and an
 * email text view. inflate builds the tree and passes its root to bind, which finds the five
 * children by id in a fixed order and wraps the suggestion view in a LayoutAiSuggestBinding. The
 * resulting holder never changes after construction. A missing id makes bind throw a
 * NullPointerException naming the first one it could not find.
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

public final class LayoutAiPlannerSummaryOfficeItemBinding implements ViewBinding {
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

  private LayoutAiPlannerSummaryOfficeItemBinding(@NonNull COUICardView rootView,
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
  public static LayoutAiPlannerSummaryOfficeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent to build the root's layout params
    // from, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlannerSummaryOfficeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card root itself for bind; parent only
    // supplies layout params, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_planner_summary_office_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlannerSummaryOfficeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after any break it names exactly the view
      // that was not found.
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
      // The nested binding is built as soon as its view exists, before tv_office_email is checked,
      // so it has already run when a missing email view makes bind throw.
      LayoutAiSuggestBinding binding_officeOtherSuggest = LayoutAiSuggestBinding.bind(officeOtherSuggest);

      id = R.id.tv_office_email;
      COUITextView tvOfficeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeEmail == null) {
        break missingId;
      }

      // The root must be a COUICardView; a root of any other class makes the cast throw
      // ClassCastException.
      return new LayoutAiPlannerSummaryOfficeItemBinding((COUICardView) rootView, clCardOffice,
          ivOfficeOtherTitle, llEmailMessage, binding_officeOtherSuggest, tvOfficeEmail);
    }
    // Builds the error text from the failed id, giving the resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
