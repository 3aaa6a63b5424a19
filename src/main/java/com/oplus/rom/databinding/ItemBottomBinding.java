/*
 * Binds the item_bottom layout, a ConstraintLayout root holding one required COUITextView,
 * tv_explanation. bind either resolves that view by id or reports its name in a
 * NullPointerException.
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

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUITextView tvExplanation;

  private ItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUITextView tvExplanation) {
    this.rootView = rootView;
    this.tvExplanation = tvExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives matching layout params without attaching. The addView
    // below attaches only when attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can name it. With a single lookup,
      // any failure names tv_explanation.
      id = R.id.tv_explanation;
      COUITextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here, after
      // the text view has been found.
      return new ItemBottomBinding((ConstraintLayout) rootView, tvExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
