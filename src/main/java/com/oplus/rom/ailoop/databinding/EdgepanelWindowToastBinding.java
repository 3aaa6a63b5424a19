/*
 * Binds a small toast layout: a FrameLayout root with one text view. inflate builds the layout and
 * calls bind. bind finds the text view by id and either returns the pair or throws, naming that
 * id.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class EdgepanelWindowToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txt;

  @NonNull
  public static EdgepanelWindowToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdgepanelWindowToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout itself; when attaching is
    // requested the layout is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.edgepanel_window_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private EdgepanelWindowToastBinding(@NonNull FrameLayout rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @NonNull
  public static EdgepanelWindowToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt;
      // The lookup returns null rather than throwing when no descendant has this id, which is why
      // the check follows.
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new EdgepanelWindowToastBinding((FrameLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
