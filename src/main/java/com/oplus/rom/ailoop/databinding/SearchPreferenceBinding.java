/*
 * Binds the search_preference layout, a LinearLayout root that holds one COUISearchViewAnimate
 * exposed as searchView. inflate builds the tree and delegates to bind, which resolves the search
 * view by id and throws, naming the id, when it is absent.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.searchview.COUISearchViewAnimate;
import com.oplus.rom.ailoop.R;

public final class SearchPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUISearchViewAnimate searchView;

  @NonNull
  public static SearchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached afterwards when asked, so the
    // returned binding always wraps this layout's own root.
    View root = inflater.inflate(R.layout.search_preference, parent, false);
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

  private SearchPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull COUISearchViewAnimate searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is assigned to COUISearchViewAnimate without a runtime check, so a
      // different view type with this id fails here with ClassCastException.
      id = R.id.search_view;
      COUISearchViewAnimate searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchPreferenceBinding((LinearLayout) rootView, searchView);
    }
    // Only search_view is looked up, so reaching this line means that id was missing below the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
