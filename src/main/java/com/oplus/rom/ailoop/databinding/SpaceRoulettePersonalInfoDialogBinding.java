/*
 * Binds the space_roulette_personal_info_dialog layout: a LinearLayout root holding one
 * COUIFullPageStatement found by ID. inflate builds the tree and calls bind. bind returns the
 * holder, or throws a NullPointerException naming the ID when the statement view is absent.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.statement.COUIFullPageStatement;
import com.oplus.rom.ailoop.R;

public final class SpaceRoulettePersonalInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIFullPageStatement spaceRoulettePersonalInfoDialogContent;

  private SpaceRoulettePersonalInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull COUIFullPageStatement spaceRoulettePersonalInfoDialogContent) {
    this.rootView = rootView;
    this.spaceRoulettePersonalInfoDialogContent = spaceRoulettePersonalInfoDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRoulettePersonalInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRoulettePersonalInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.space_roulette_personal_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRoulettePersonalInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block has a single lookup, so a break can only come from the statement view, and the
    // error always names that ID.
    missingId: {
      id = R.id.space_roulette_personal_info_dialog_content;
      COUIFullPageStatement spaceRoulettePersonalInfoDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (spaceRoulettePersonalInfoDialogContent == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new SpaceRoulettePersonalInfoDialogBinding((LinearLayout) rootView,
          spaceRoulettePersonalInfoDialogContent);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
