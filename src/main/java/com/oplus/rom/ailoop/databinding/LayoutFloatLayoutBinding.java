/*
 * Binds the layout_float_layout tree, whose root is a DragPermissionRelLayout, to typed fields for
 * its four circle menu panels, four hot views, bottom background, left shadow and screenshot
 * image. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing root to bind. bind looks up eleven required children in a fixed order and stops at the
 * first one that is absent. It puts that child's resource name into the message of a
 * NullPointerException.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.imageview.COUIRoundImageView;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.circlemenuview.CircleMenuBottomLayout;
import com.oplus.rom.circlemenuview.CircleMenuLeftLayout;
import com.oplus.rom.circlemenuview.CircleMenuRightLayout;
import com.oplus.rom.circlemenuview.CircleMenuTopLayout;
import com.oplus.rom.circlemenuview.DragPermissionRelLayout;

public final class LayoutFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final DragPermissionRelLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final CircleMenuBottomLayout bottomCircleView;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final DragPermissionRelLayout groupRoot;

  @NonNull
  public final View hotviewBottom;

  @NonNull
  public final View hotviewLeft;

  @NonNull
  public final View hotviewRight;

  @NonNull
  public final View hotviewTop;

  @NonNull
  public final CircleMenuLeftLayout leftCircleView;

  @NonNull
  public final CircleMenuRightLayout rightCircleView;

  @NonNull
  public final COUIRoundImageView screenshotBg;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final CircleMenuTopLayout topCircleView;

  private LayoutFloatLayoutBinding(@NonNull DragPermissionRelLayout rootView,
      @NonNull View bottomBg, @NonNull CircleMenuBottomLayout bottomCircleView,
      @NonNull DragPermissionRelLayout groupRoot, @NonNull View hotviewBottom,
      @NonNull View hotviewLeft, @NonNull View hotviewRight, @NonNull View hotviewTop,
      @NonNull CircleMenuLeftLayout leftCircleView, @NonNull CircleMenuRightLayout rightCircleView,
      @NonNull COUIRoundImageView screenshotBg, @NonNull View shadowLeft,
      @NonNull CircleMenuTopLayout topCircleView) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomCircleView = bottomCircleView;
    this.groupRoot = groupRoot;
    this.hotviewBottom = hotviewBottom;
    this.hotviewLeft = hotviewLeft;
    this.hotviewRight = hotviewRight;
    this.hotviewTop = hotviewTop;
    this.leftCircleView = leftCircleView;
    this.rightCircleView = rightCircleView;
    this.screenshotBg = screenshotBg;
    this.shadowLeft = shadowLeft;
    this.topCircleView = topCircleView;
  }

  @Override
  @NonNull
  public DragPermissionRelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here, because attachToRoot is forced to false. The
    // view is added afterwards, and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so whichever break fires leaves id at the
    // failing view. For example, if hotview_left is absent, then bottom_bg, bottom_circle_view and
    // hotview_bottom resolve, the break leaves id at R.id.hotview_left, and the exception names
    // that resource.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_circle_view;
      // The generic lookup result is assigned straight to the declared subtype. If the view under
      // this ID is some other class, the assignment fails with a ClassCastException instead of the
      // missing-view error.
      CircleMenuBottomLayout bottomCircleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root is cast here instead of being looked up. A root that is not a
      // DragPermissionRelLayout throws ClassCastException before the later children are checked.
      DragPermissionRelLayout groupRoot = (DragPermissionRelLayout) rootView;

      id = R.id.hotview_bottom;
      View hotviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (hotviewBottom == null) {
        break missingId;
      }

      id = R.id.hotview_left;
      View hotviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (hotviewLeft == null) {
        break missingId;
      }

      id = R.id.hotview_right;
      View hotviewRight = ViewBindings.findChildViewById(rootView, id);
      if (hotviewRight == null) {
        break missingId;
      }

      id = R.id.hotview_top;
      View hotviewTop = ViewBindings.findChildViewById(rootView, id);
      if (hotviewTop == null) {
        break missingId;
      }

      id = R.id.left_circle_view;
      CircleMenuLeftLayout leftCircleView = ViewBindings.findChildViewById(rootView, id);
      if (leftCircleView == null) {
        break missingId;
      }

      id = R.id.right_circle_view;
      CircleMenuRightLayout rightCircleView = ViewBindings.findChildViewById(rootView, id);
      if (rightCircleView == null) {
        break missingId;
      }

      id = R.id.screenshot_bg;
      COUIRoundImageView screenshotBg = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBg == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.top_circle_view;
      CircleMenuTopLayout topCircleView = ViewBindings.findChildViewById(rootView, id);
      if (topCircleView == null) {
        break missingId;
      }

      return new LayoutFloatLayoutBinding((DragPermissionRelLayout) rootView, bottomBg,
          bottomCircleView, groupRoot, hotviewBottom, hotviewLeft, hotviewRight, hotviewTop,
          leftCircleView, rightCircleView, screenshotBg, shadowLeft, topCircleView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
