/*
 * Binds the coloros_ep_loading_preference layout under a COUICardListSelectedItemLayout root and
 * exposes its text, icon, red-dot and container views. inflate inflates the view detached,
 * optionally adds it to parent, and calls bind. bind resolves each view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Four ids (icon, summary,
 * title, widget_frame) come from android.R rather than the app's R, so the layout must use those
 * platform ids for bind to succeed.
 */
package com.oplus.rom.ailoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.coui.appcompat.imageview.COUIRoundImageView;
import com.coui.appcompat.preference.COUICustomLinearLayoutForPreference;
import com.coui.appcompat.reddot.COUIHintRedDot;
import com.oplus.rom.ailoop.R;

public final class ColorosEpLoadingPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final TextView assignment;

  /**
   * This holds the same object as rootView, so this field and getRoot() return one view. It is not
   * looked up by id.
   */
  @NonNull
  public final COUICardListSelectedItemLayout couiPreference;

  @NonNull
  public final COUICustomLinearLayoutForPreference customLinearLayoutForList;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final COUIHintRedDot imgRedDot;

  @NonNull
  public final COUIHintRedDot jumpIconRedDot;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private ColorosEpLoadingPreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull TextView assignment, @NonNull COUICardListSelectedItemLayout couiPreference,
      @NonNull COUICustomLinearLayoutForPreference customLinearLayoutForList,
      @NonNull COUIRoundImageView icon, @NonNull FrameLayout imgLayout,
      @NonNull COUIHintRedDot imgRedDot, @NonNull COUIHintRedDot jumpIconRedDot,
      @NonNull RelativeLayout messageLayout, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.couiPreference = couiPreference;
    this.customLinearLayoutForList = customLinearLayoutForList;
    this.icon = icon;
    this.imgLayout = imgLayout;
    this.imgRedDot = imgRedDot;
    this.jumpIconRedDot = jumpIconRedDot;
    this.messageLayout = messageLayout;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorosEpLoadingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorosEpLoadingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. When
    // attachToParent is false, adding the view is left to the caller.
    View root = inflater.inflate(R.layout.coloros_ep_loading_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorosEpLoadingPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here while id is still set to that lookup's id. For example, if
    // img_red_dot and title are both missing, the message names img_red_dot because it is checked
    // first.
    missingId: {
      id = R.id.assignment;
      TextView assignment = ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      // The root is taken as this view without an id lookup, so this step never breaks out of the
      // block. A root of another type fails here with ClassCastException.
      COUICardListSelectedItemLayout couiPreference = (COUICardListSelectedItemLayout) rootView;

      id = R.id.customLinearLayoutForList;
      COUICustomLinearLayoutForPreference customLinearLayoutForList = ViewBindings.findChildViewById(rootView, id);
      if (customLinearLayoutForList == null) {
        break missingId;
      }

      // This is a platform id, not an app id. The generic result of findChildViewById is cast to
      // COUIRoundImageView on assignment, so an icon of another view class throws
      // ClassCastException instead of breaking.
      id = android.R.id.icon;
      COUIRoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_red_dot;
      COUIHintRedDot imgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDot == null) {
        break missingId;
      }

      id = R.id.jump_icon_red_dot;
      COUIHintRedDot jumpIconRedDot = ViewBindings.findChildViewById(rootView, id);
      if (jumpIconRedDot == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new ColorosEpLoadingPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          assignment, couiPreference, customLinearLayoutForList, icon, imgLayout, imgRedDot,
          jumpIconRedDot, messageLayout, summary, title, widgetFrame);
    }
    // This is reached only through a break. getResourceName gives package:type/entry, so a missing
    // platform id reads as android:id/title and an app id as com.oplus.rom.ailoop:id/assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
