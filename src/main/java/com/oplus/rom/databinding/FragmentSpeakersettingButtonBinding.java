/*
 * Binds the fragment_speakersetting_button layout: inflate builds the view tree, and bind resolves
 * the two required buttons by id. It returns a binding whose contentLayout is the
 * CoordinatorLayout root itself. A missing button ends bind with a NullPointerException that names
 * the button's resource id.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.button.COUIButton;
import com.oplus.rom.R;

public final class FragmentSpeakersettingButtonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUIButton btnDrainage;

  @NonNull
  public final COUIButton btnDustRemoval;

  @NonNull
  public final CoordinatorLayout contentLayout;

  private FragmentSpeakersettingButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIButton btnDrainage, @NonNull COUIButton btnDustRemoval,
      @NonNull CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.btnDrainage = btnDrainage;
    this.btnDustRemoval = btnDustRemoval;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent here only shapes the layout
    // params. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speakersetting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersettingButtonBinding bind(@NonNull View rootView) {
    int id;
    // id records the last lookup, so after a break it names the missing button. The drainage
    // button is checked before dust removal.
    missingId: {
      id = R.id.btn_drainage;
      COUIButton btnDrainage = ViewBindings.findChildViewById(rootView, id);
      if (btnDrainage == null) {
        break missingId;
      }

      id = R.id.btn_dust_removal;
      COUIButton btnDustRemoval = ViewBindings.findChildViewById(rootView, id);
      if (btnDustRemoval == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so contentLayout and rootView are one object. A
      // root of another type throws ClassCastException here, after both button checks.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      return new FragmentSpeakersettingButtonBinding((CoordinatorLayout) rootView, btnDrainage,
          btnDustRemoval, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
