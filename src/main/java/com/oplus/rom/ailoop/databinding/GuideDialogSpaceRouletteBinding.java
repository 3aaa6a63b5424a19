/*
 * Binds the guide dialog layout, a RelativeLayout root containing a paging view, a page indicator
 * and a button. bind finds the button, indicator and pager by id in that order and throws, naming
 * the first child it cannot find. The root is exposed both privately for getRoot and as the public
 * rootView field.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.indicator.COUIPageIndicator;
import com.oplus.rom.ailoop.R;

public final class GuideDialogSpaceRouletteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final COUIButton button;

  @NonNull
  public final COUIPageIndicator cpi;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static GuideDialogSpaceRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDialogSpaceRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_dialog_space_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  private GuideDialogSpaceRouletteBinding(@NonNull RelativeLayout rootView_,
      @NonNull COUIButton button, @NonNull COUIPageIndicator cpi,
      @NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.button = button;
    this.cpi = cpi;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GuideDialogSpaceRouletteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      COUIButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cpi;
      COUIPageIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      // Taken between the indicator and pager lookups; it sets no id, so a failure after it still
      // reports the pager's id.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first and fourth arguments are both the root, once for getRoot and once for the public
      // rootView field.
      return new GuideDialogSpaceRouletteBinding((RelativeLayout) rootView, button, cpi, rootView_,
          viewPager);
    }
    // Example: when only the pager is missing, id was last set to R.id.view_pager and the message
    // ends with package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
