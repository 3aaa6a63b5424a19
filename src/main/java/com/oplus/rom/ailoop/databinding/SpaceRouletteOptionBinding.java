/*
 * Binds the space_roulette_option layout. inflate builds the tree and passes its root to bind.
 * bind fetches a color-options row, a loading view, a recommended-app list and a scroll view by
 * ID. The loading view is passed to LayoutLoadingBinding.bind, so its inner views are reached
 * through a nested binding. The first ID with no matching view ends binding with a
 * NullPointerException that names it.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.scrollview.COUIScrollView;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.view.NonScrollableRecyclerView;

public final class SpaceRouletteOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llColorOptions;

  /**
   * Holds a nested binding, not a raw view; reach the loading view's children through its fields
   * or getRoot.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final NonScrollableRecyclerView recommendAppList;

  @NonNull
  public final COUIScrollView svColorIconOptions;

  private SpaceRouletteOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llColorOptions, @NonNull LayoutLoadingBinding loading,
      @NonNull NonScrollableRecyclerView recommendAppList,
      @NonNull COUIScrollView svColorIconOptions) {
    this.rootView = rootView;
    this.llColorOptions = llColorOptions;
    this.loading = loading;
    this.recommendAppList = recommendAppList;
    this.svColorIconOptions = svColorIconOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRouletteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRouletteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, attaching is an
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.space_roulette_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRouletteOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view. Lookups run in
    // field order, so the first absent one is reported.
    missingId: {
      id = R.id.ll_color_options;
      LinearLayout llColorOptions = ViewBindings.findChildViewById(rootView, id);
      if (llColorOptions == null) {
        break missingId;
      }

      id = R.id.loading;
      // Kept as a plain View because it is only passed on to LayoutLoadingBinding.bind, not stored
      // itself.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding bindingLoading = LayoutLoadingBinding.bind(loading);

      id = R.id.recommend_app_list;
      NonScrollableRecyclerView recommendAppList = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppList == null) {
        break missingId;
      }

      id = R.id.sv_color_icon_options;
      COUIScrollView svColorIconOptions = ViewBindings.findChildViewById(rootView, id);
      if (svColorIconOptions == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout but
      // has every child therefore fails here with ClassCastException.
      return new SpaceRouletteOptionBinding((FrameLayout) rootView, llColorOptions, bindingLoading,
          recommendAppList, svColorIconOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
