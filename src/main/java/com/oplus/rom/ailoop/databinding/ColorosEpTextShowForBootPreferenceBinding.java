/*
 * Gives typed access to three text views inside a preference layout with a LinearLayout root. The
 * inflate overloads create the layout and delegate to bind. bind looks up the three text views in
 * field order and throws, naming the first one it cannot find.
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

public final class ColorosEpTextShowForBootPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epBootRegContent;

  @NonNull
  public final TextView epOpenSourceContent;

  @NonNull
  public final TextView epTextTitle;

  @NonNull
  public static ColorosEpTextShowForBootPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpTextShowForBootPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout itself while still using parent
    // for its layout parameters; attaching afterwards keeps bind working on that layout rather
    // than on parent.
    View root = inflater.inflate(R.layout.coloros_ep_text_show_for_boot_preference, parent, false);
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

  private ColorosEpTextShowForBootPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView epBootRegContent, @NonNull TextView epOpenSourceContent,
      @NonNull TextView epTextTitle) {
    this.rootView = rootView;
    this.epBootRegContent = epBootRegContent;
    this.epOpenSourceContent = epOpenSourceContent;
    this.epTextTitle = epTextTitle;
  }

  @NonNull
  public static ColorosEpTextShowForBootPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, when a lookup returns null and the block is
    // left, it still names that view for the error below.
    missingId: {
      id = R.id.ep_boot_reg_content;
      TextView epBootRegContent = ViewBindings.findChildViewById(rootView, id);
      if (epBootRegContent == null) {
        break missingId;
      }

      id = R.id.ep_open_source_content;
      TextView epOpenSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (epOpenSourceContent == null) {
        break missingId;
      }

      id = R.id.ep_text_title;
      TextView epTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (epTextTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ColorosEpTextShowForBootPreferenceBinding((LinearLayout) rootView, epBootRegContent,
          epOpenSourceContent, epTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
