/*
 * Binds the user_know_custom_layout_small_land layout: a LinearLayout root holding a tips-title
 * TextView and a statement ImageView. It looks up the same two IDs as UserKnowCustomLayoutBinding,
 * so code that touches only these two fields works the same with either binding. inflate builds
 * the tree and calls bind. bind throws a NullPointerException naming the first ID, title before
 * statement, that has no matching view.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class UserKnowCustomLayoutSmallLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sidebarGuideTipsTitle;

  @NonNull
  public final ImageView sidebarStatement;

  private UserKnowCustomLayoutSmallLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sidebarGuideTipsTitle, @NonNull ImageView sidebarStatement) {
    this.rootView = rootView;
    this.sidebarGuideTipsTitle = sidebarGuideTipsTitle;
    this.sidebarStatement = sidebarStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserKnowCustomLayoutSmallLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserKnowCustomLayoutSmallLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true, attaching
    // is an explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_know_custom_layout_small_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserKnowCustomLayoutSmallLandBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it holding the ID that failed; the title
    // is checked before the statement.
    missingId: {
      id = R.id.sidebar_guide_tips_title;
      TextView sidebarGuideTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sidebarGuideTipsTitle == null) {
        break missingId;
      }

      id = R.id.sidebar_statement;
      ImageView sidebarStatement = ViewBindings.findChildViewById(rootView, id);
      if (sidebarStatement == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. Passing a root from the RelativeLayout
      // variant therefore fails here with ClassCastException, not with a missing-view error.
      return new UserKnowCustomLayoutSmallLandBinding((LinearLayout) rootView, sidebarGuideTipsTitle,
          sidebarStatement);
    }
    // Resolves the failing int ID to its package:id/name form so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
