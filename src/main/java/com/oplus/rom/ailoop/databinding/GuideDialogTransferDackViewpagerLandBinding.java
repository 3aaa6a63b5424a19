/*
 * Builds the same five typed view references as GuideDialogTransferDackViewpagerBinding, with the
 * same field names, but from the guide_dialog_transfer_dack_viewpager_land layout. inflate creates
 * the tree and hands it to bind, which fetches each required child by ID. bind returns a fully
 * populated instance or throws naming the first missing ID. Because the constructor is private and
 * called only from bind, callers can use every field without null checks.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.scrollview.COUINestedScrollView;
import com.oplus.anim.EffectiveAnimationView;
import com.oplus.rom.ailoop.R;

public final class GuideDialogTransferDackViewpagerLandBinding implements ViewBinding {
  /**
   * Set from the view given to bind through a cast, so a root that is not a ConstraintLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectiveAnimationView colorEpGuideAnimation;

  @NonNull
  public final TextView colorEpGuideDesc;

  @NonNull
  public final TextView colorEpGuideTitle;

  @NonNull
  public final COUINestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout textLayout;

  private GuideDialogTransferDackViewpagerLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectiveAnimationView colorEpGuideAnimation, @NonNull TextView colorEpGuideDesc,
      @NonNull TextView colorEpGuideTitle, @NonNull COUINestedScrollView scrollContainer,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.colorEpGuideAnimation = colorEpGuideAnimation;
    this.colorEpGuideDesc = colorEpGuideDesc;
    this.colorEpGuideTitle = colorEpGuideTitle;
    this.scrollContainer = scrollContainer;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDialogTransferDackViewpagerLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached tree: no parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDialogTransferDackViewpagerLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does that when requested, so the root
    // handed to bind is the layout root in both cases. attachToParent set to true together with a
    // null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.guide_dialog_transfer_dack_viewpager_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDialogTransferDackViewpagerLandBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and leaves id set to the last ID
    // tried, which is the first missing one. For example, if scroll_container is absent, the
    // preceding three lookups succeed and the error names scroll_container. Lookups look only
    // below the root, never at the root view itself.
    missingId: {
      id = R.id.color_ep_guide_animation;
      EffectiveAnimationView colorEpGuideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideAnimation == null) {
        break missingId;
      }

      id = R.id.color_ep_guide_desc;
      TextView colorEpGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideDesc == null) {
        break missingId;
      }

      id = R.id.color_ep_guide_title;
      TextView colorEpGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorEpGuideTitle == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      COUINestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new GuideDialogTransferDackViewpagerLandBinding((ConstraintLayout) rootView,
          colorEpGuideAnimation, colorEpGuideDesc, colorEpGuideTitle, scrollContainer, textLayout);
    }
    // The numeric ID is converted to its package:type/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
