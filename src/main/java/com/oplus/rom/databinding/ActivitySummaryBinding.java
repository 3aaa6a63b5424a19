/*
 * Binds the activity_summary layout: a CoordinatorLayout root holding a fragment container and an
 * empty-state group made of a ConstraintLayout, a NestedScrollView, an ImageView and two
 * COUITextView instances. bind resolves six children by id in a fixed order and throws an error
 * naming the first one missing. coordinator is not looked up but reuses the root, so coordinator
 * and getRoot() return the same object.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSummaryEmpty;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Container found by the id fragment_container among the root's children.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivSummaryEmpty;

  @NonNull
  public final NestedScrollView nsvSummaryEmpty;

  @NonNull
  public final COUITextView tvSummaryEmpty;

  @NonNull
  public final COUITextView tvSummaryGotoCreate;

  private ActivitySummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSummaryEmpty, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivSummaryEmpty,
      @NonNull NestedScrollView nsvSummaryEmpty, @NonNull COUITextView tvSummaryEmpty,
      @NonNull COUITextView tvSummaryGotoCreate) {
    this.rootView = rootView;
    this.clSummaryEmpty = clSummaryEmpty;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.ivSummaryEmpty = ivSummaryEmpty;
    this.nsvSummaryEmpty = nsvSummaryEmpty;
    this.tvSummaryEmpty = tvSummaryEmpty;
    this.tvSummaryGotoCreate = tvSummaryGotoCreate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // by hand below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one labeled block, and id is set before each so the error path can
    // name the first view not found.
    missingId: {
      id = R.id.cl_summary_empty;
      ConstraintLayout clSummaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryEmpty == null) {
        break missingId;
      }

      // Done after cl_summary_empty is found and before the remaining lookups, so a root that is
      // not a CoordinatorLayout throws ClassCastException here once that first child exists.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_summary_empty;
      ImageView ivSummaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_summary_empty;
      // As with every lookup here, a view of a different class under this id throws
      // ClassCastException instead of the missing-view error.
      NestedScrollView nsvSummaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (nsvSummaryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_summary_empty;
      COUITextView tvSummaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_summary_goto_create;
      // The last lookup; passing it means all seven views needed by the constructor are available.
      COUITextView tvSummaryGotoCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryGotoCreate == null) {
        break missingId;
      }

      // coordinator and the cast root are both the passed view, so the first two CoordinatorLayout
      // arguments are identical.
      return new ActivitySummaryBinding((CoordinatorLayout) rootView, clSummaryEmpty, coordinator,
          fragmentContainer, ivSummaryEmpty, nsvSummaryEmpty, tvSummaryEmpty, tvSummaryGotoCreate);
    }
    // For example, if only tv_summary_goto_create is absent, the five earlier lookups succeed, id
    // still equals R.id.tv_summary_goto_create, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
