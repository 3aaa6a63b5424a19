/*
 * Binds a screen container layout: a LinearLayout root holding an app bar, a toolbar, a divider, a
 * scrolling area and an inner container. bind resolves five children by id in field order and
 * throws, naming the first absent one. The root itself is exposed twice, privately for getRoot and
 * publicly as rootView, and both fields hold the same object.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.ailoop.R;

public final class ContainerLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dividerLine;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollText;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  private ContainerLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout container,
      @NonNull View dividerLine, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollText, @NonNull COUIToolbar toolbar) {
    this.rootView_ = rootView_;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.dividerLine = dividerLine;
    this.rootView = rootView;
    this.scrollText = scrollText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because it fills a field rather than being
      // searched for; this step cannot break out of the block, though it throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scroll_text;
      NestedScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContainerLayoutBinding((LinearLayout) rootView, appbarLayout, container,
          dividerLine, rootView_, scrollText, toolbar);
    }
    // Example: with the app bar, container and divider present but the scroll view absent, id was
    // last set to R.id.scroll_text, so the toolbar is never looked up and the message names
    // scroll_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
