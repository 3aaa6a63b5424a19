/*
 * Binds the text_preference layout, a LinearLayout root with one TextView found by ID. inflate
 * creates the tree and delegates to bind, which throws a NullPointerException naming the ID when
 * that TextView is missing.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class TextPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID text_space_roulette_summery; the layout must keep a TextView under exactly
   * that ID or bind throws.
   */
  @NonNull
  public final TextView textSpaceRouletteSummery;

  private TextPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSpaceRouletteSummery) {
    this.rootView = rootView;
    this.textSpaceRouletteSummery = textSpaceRouletteSummery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.text_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_space_roulette_summery;
      TextView textSpaceRouletteSummery = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceRouletteSummery == null) {
        break missingId;
      }

      // The root cast is checked only after the TextView is found, so a wrong root type shows up
      // as ClassCastException here.
      return new TextPreferenceBinding((LinearLayout) rootView, textSpaceRouletteSummery);
    }
    // getResourceName maps the int ID back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
