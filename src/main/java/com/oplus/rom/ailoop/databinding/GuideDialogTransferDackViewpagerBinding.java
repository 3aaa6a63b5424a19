/*
 * Turns the guide_dialog_transfer_dack_viewpager layout into a holder of typed view references.
 * inflate builds the view tree and passes its root to bind. bind looks up the five required
 * children by ID and either returns a complete instance or throws naming the first ID it could not
 * find. The constructor is private and only bind calls it, so every public field of a returned
 * instance is non-null and fixed for its lifetime.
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

public final class GuideDialogTransferDackViewpagerBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so a root of any other type fails with
   * ClassCastException rather than the missing-view error.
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

  private GuideDialogTransferDackViewpagerBinding(@NonNull ConstraintLayout rootView,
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
  public static GuideDialogTransferDackViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the parent's layout params are not applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDialogTransferDackViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by addView below, so the returned view
    // is the layout's own root and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.guide_dialog_transfer_dack_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDialogTransferDackViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block through break leaves id holding the
    // ID of the first missing view in this order. For example, if the description and title are
    // both absent, the error names color_ep_guide_desc. findChildViewById searches the root's
    // descendants and does not match the root itself.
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

      return new GuideDialogTransferDackViewpagerBinding((ConstraintLayout) rootView,
          colorEpGuideAnimation, colorEpGuideDesc, colorEpGuideTitle, scrollContainer, textLayout);
    }
    // getResourceName turns the integer ID into its package:type/name text so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
