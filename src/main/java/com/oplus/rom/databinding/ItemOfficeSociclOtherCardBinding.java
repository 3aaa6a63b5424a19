/*
 * Binds the item_office_socicl_other_card layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up five required children by id and wraps one of
 * them in a LayoutAiSuggestBinding. The object only holds these references, all set once in the
 * private constructor, with the root reached through getRoot. Callers either inflate a fresh card
 * or call bind on a view already built from this layout, and bind throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemOfficeSociclOtherCardBinding implements ViewBinding {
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

  private ItemOfficeSociclOtherCardBinding(@NonNull COUICardView rootView,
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
  public static ItemOfficeSociclOtherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeSociclOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that parent only supplies layout params and the inflated root
    // itself is returned; attaching is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_office_socicl_other_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeSociclOtherCardBinding bind(@NonNull View rootView) {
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
      // The nested binding is created right after its view is found and before tv_office_email is
      // checked, so it has already run when a missing email view is reported.
      LayoutAiSuggestBinding binding_officeOtherSuggest = LayoutAiSuggestBinding.bind(officeOtherSuggest);

      id = R.id.tv_office_email;
      COUITextView tvOfficeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a COUICardView.
      return new ItemOfficeSociclOtherCardBinding((COUICardView) rootView, clCardOffice,
          ivOfficeOtherTitle, llEmailMessage, binding_officeOtherSuggest, tvOfficeEmail);
    }
    // Reached only through a break, so id still holds the lookup that failed: if
    // iv_office_other_title is absent, the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
