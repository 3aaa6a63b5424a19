/*
 * Binds the recycler_preference layout: a LinearLayout root that holds one COUIRecyclerView, which
 * callers reach through recyclerView. inflate creates the tree and passes it to bind, which looks
 * up the list by id and throws a NullPointerException naming recycler_view if it is absent.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.ailoop.R;

public final class RecyclerPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIRecyclerView recyclerView;

  @NonNull
  public static RecyclerPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that bind
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_preference, parent, false);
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

  private RecyclerPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull COUIRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, but the labeled block still routes the missing case to the
    // shared error lines below.
    missingId: {
      id = R.id.recycler_view;
      COUIRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of the wrong type shows up as a
      // ClassCastException only when recycler_view exists.
      return new RecyclerPreferenceBinding((LinearLayout) rootView, recyclerView);
    }
    // Reaching this line means recycler_view was not found; the message uses the full resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
