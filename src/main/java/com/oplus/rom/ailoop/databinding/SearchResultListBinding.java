/*
 * Binds search_result_list: a LinearLayout root that also serves as resultListContent, plus a
 * ChildRecyclerView for results and a TextView title. inflate feeds the new tree to bind. bind
 * requires result_list and then title_search_result, and throws naming whichever one is missing
 * first.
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
import com.oplus.rom.settings.widgets.ChildRecyclerView;

public final class SearchResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChildRecyclerView resultList;

  @NonNull
  public final LinearLayout resultListContent;

  @NonNull
  public final TextView titleSearchResult;

  @NonNull
  public static SearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view only after inflation keeps the returned binding rooted at this layout's
    // LinearLayout, even when a parent is given.
    View root = inflater.inflate(R.layout.search_result_list, parent, false);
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

  private SearchResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ChildRecyclerView resultList, @NonNull LinearLayout resultListContent,
      @NonNull TextView titleSearchResult) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.resultListContent = resultListContent;
    this.titleSearchResult = titleSearchResult;
  }

  @NonNull
  public static SearchResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_list;
      // result_list is checked first, so if both children are absent, the error names result_list.
      ChildRecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // resultListContent is the root itself, assigned between the two lookups. It needs no null
      // check because the root is non-null by contract, and it is the same view as rootView.
      LinearLayout resultListContent = (LinearLayout) rootView;

      id = R.id.title_search_result;
      TextView titleSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchResult == null) {
        break missingId;
      }

      return new SearchResultListBinding((LinearLayout) rootView, resultList, resultListContent,
          titleSearchResult);
    }
    // id names the child that broke out: R.id.result_list when the list is absent, otherwise
    // R.id.title_search_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
