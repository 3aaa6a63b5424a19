/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so that parent
 * becomes the binding's root. inflate adds the layout's contents to parent and then calls bind on
 * parent itself. bind finds the down_bac and loading views beneath it and throws naming the first
 * one that is missing.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.ailoop.R;

public final class IncludeCloudDownLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it is given without a cast, which is
   * usually the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout downBac;

  @NonNull
  public final EffectiveAnimationView loading;

  private IncludeCloudDownLayoutBinding(@NonNull View rootView, @NonNull FrameLayout downBac,
      @NonNull EffectiveAnimationView loading) {
    this.rootView = rootView;
    this.downBac = downBac;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCloudDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this makes a null parent fail here
    // with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated contents to parent, so there is no
    // attachToParent option. Each further call adds another copy of the views to the same parent.
    inflater.inflate(R.layout.include_cloud_down_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCloudDownLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up when the block is left, so the error names down_bac if it is
    // missing, and loading only when down_bac was found.
    missingId: {
      id = R.id.down_bac;
      FrameLayout downBac = ViewBindings.findChildViewById(rootView, id);
      if (downBac == null) {
        break missingId;
      }

      id = R.id.loading;
      EffectiveAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new IncludeCloudDownLayoutBinding(rootView, downBac, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
