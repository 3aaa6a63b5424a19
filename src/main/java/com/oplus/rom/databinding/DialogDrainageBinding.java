/*
 * Binds dialog_drainage, a LinearLayout root with one required child, ll_title_icon, also a
 * LinearLayout. bind searches for that child by ID and, if it is absent, throws a
 * NullPointerException naming the resource; only after the child is found is the root cast and the
 * binding built.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class DialogDrainageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleIcon;

  @NonNull
  public static DialogDrainageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrainageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drainage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogDrainageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleIcon) {
    this.rootView = rootView;
    this.llTitleIcon = llTitleIcon;
  }

  @NonNull
  public static DialogDrainageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays in scope after the block, so a break leaves the ID that was not found for the error
    // message below.
    missingId: {
      id = R.id.ll_title_icon;
      LinearLayout llTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTitleIcon == null) {
        break missingId;
      }

      return new DialogDrainageBinding((LinearLayout) rootView, llTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
