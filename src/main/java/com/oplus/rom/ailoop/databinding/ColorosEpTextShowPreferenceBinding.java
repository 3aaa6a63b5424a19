/*
 * Binds a preference layout that has a LinearLayout root and a single required text view. inflate
 * creates the layout and calls bind. bind finds that text view by id and pairs it with the cast
 * root, or throws naming the id when the view is absent.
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

public final class ColorosEpTextShowPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epOpenSourceContent;

  @NonNull
  public static ColorosEpTextShowPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpTextShowPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coloros_ep_text_show_preference, parent, false);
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

  private ColorosEpTextShowPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView epOpenSourceContent) {
    this.rootView = rootView;
    this.epOpenSourceContent = epOpenSourceContent;
  }

  @NonNull
  public static ColorosEpTextShowPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ep_open_source_content;
      TextView epOpenSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (epOpenSourceContent == null) {
        break missingId;
      }

      return new ColorosEpTextShowPreferenceBinding((LinearLayout) rootView, epOpenSourceContent);
    }
    // Only one id is checked, so on failure the message always names that view, ending in
    // package:id/ep_open_source_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
