/*
 * Binds the user_know_custom_layout layout, whose root is a RelativeLayout holding a tips-title
 * TextView and a statement ImageView. inflate builds the tree and delegates to bind. bind fetches
 * both views by ID, title first, and throws a NullPointerException naming the first one that is
 * absent. The IDs match UserKnowCustomLayoutSmallLandBinding, which differs in expecting a
 * LinearLayout root.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class UserKnowCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sidebarGuideTipsTitle;

  @NonNull
  public final ImageView sidebarStatement;

  private UserKnowCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sidebarGuideTipsTitle, @NonNull ImageView sidebarStatement) {
    this.rootView = rootView;
    this.sidebarGuideTipsTitle = sidebarGuideTipsTitle;
    this.sidebarStatement = sidebarStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserKnowCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserKnowCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, an explicit addView does,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_know_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserKnowCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When both views are missing, the title's ID is reported, because it is looked up first.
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

      // The cast to RelativeLayout accepts only roots of that type. A LinearLayout root, like the
      // one the small-land layout uses, throws ClassCastException here.
      return new UserKnowCustomLayoutBinding((RelativeLayout) rootView, sidebarGuideTipsTitle,
          sidebarStatement);
    }
    // Converts the int ID still held in id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
