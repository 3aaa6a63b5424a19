/*
 * Wraps the layout_empty_message_view layout: a LinearLayout root with two TextViews beneath it.
 * inflate builds the tree and hands its root to bind. bind finds both text views by ID and builds
 * the holder, or throws naming the first missing ID. Instances are built only by bind, so both
 * public fields are non-null.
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

public final class LayoutEmptyMessageViewBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout only after both children are found, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTipsExplain;

  private LayoutEmptyMessageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView messageTipsExplain) {
    this.rootView = rootView;
    this.message = message;
    this.messageTipsExplain = messageTipsExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so it is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // message is looked up before message_tips_explain, and id keeps the failing ID. If only
    // message_tips_explain is absent, the error names it; if both are absent, it names message.
    // Only descendants of the root are searched.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_tips_explain;
      TextView messageTipsExplain = ViewBindings.findChildViewById(rootView, id);
      if (messageTipsExplain == null) {
        break missingId;
      }

      return new LayoutEmptyMessageViewBinding((LinearLayout) rootView, message,
          messageTipsExplain);
    }
    // This gives the package:type/name text of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
