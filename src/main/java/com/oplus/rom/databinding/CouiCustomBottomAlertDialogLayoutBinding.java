/*
 * Gives typed access to the custom bottom alert dialog layout, whose root is a
 * COUIAlertDialogMaxLinearLayout holding the title, icon, message, scroll, list and custom panels.
 * Both inflate methods end in bind, which looks up twelve required children by ID in a fixed order
 * and stops at the first one not found, throwing with its resource name. Only when all are found
 * does the private constructor store them, so a returned binding has every field set. getRoot
 * hands back the outer root, not the child held in the rootView field.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.dialog.widget.COUIAlertDialogClipCornerLinearLayout;
import com.coui.appcompat.dialog.widget.COUIAlertDialogMaxLinearLayout;
import com.coui.appcompat.dialog.widget.COUIAlertDialogMessageView;
import com.coui.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;
import com.coui.appcompat.statement.COUIMaxHeightScrollView;
import com.oplus.rom.R;

public final class CouiCustomBottomAlertDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this field and parentPanel with the same root view
   * object.
   */
  @NonNull
  private final COUIAlertDialogMaxLinearLayout rootLayout;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final COUIMaxHeightScrollView alertTitleScrollView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout custom;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout listPanel;

  @NonNull
  public final COUIAlertDialogMessageView message;

  @NonNull
  public final COUIAlertDialogMaxLinearLayout parentPanel;

  /**
   * Not the binding root: this is a child found by the ID R.id.rootView somewhere below the root,
   * and it is a different view from rootLayout.
   */
  @NonNull
  public final COUIAlertDialogClipCornerLinearLayout rootView;

  @NonNull
  public final COUIMaxHeightNestedScrollView scrollView;

  @NonNull
  public final LinearLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public static CouiCustomBottomAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiCustomBottomAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.coui_custom_bottom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public COUIAlertDialogMaxLinearLayout getRoot() {
    return rootLayout;
  }

  private CouiCustomBottomAlertDialogLayoutBinding(
      @NonNull COUIAlertDialogMaxLinearLayout rootLayout, @NonNull TextView alertTitle,
      @NonNull COUIMaxHeightScrollView alertTitleScrollView,
      @NonNull LinearLayout contentPanel, @NonNull FrameLayout custom,
      @NonNull FrameLayout customPanel, @NonNull ImageView icon,
      @NonNull LinearLayout listPanel, @NonNull COUIAlertDialogMessageView message,
      @NonNull COUIAlertDialogMaxLinearLayout parentPanel,
      @NonNull COUIAlertDialogClipCornerLinearLayout rootView,
      @NonNull COUIMaxHeightNestedScrollView scrollView,
      @NonNull LinearLayout titleTemplate, @NonNull LinearLayout topPanel) {
    this.rootLayout = rootLayout;
    this.alertTitle = alertTitle;
    this.alertTitleScrollView = alertTitleScrollView;
    this.contentPanel = contentPanel;
    this.custom = custom;
    this.customPanel = customPanel;
    this.icon = icon;
    this.listPanel = listPanel;
    this.message = message;
    this.parentPanel = parentPanel;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @NonNull
  public static CouiCustomBottomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before the block so that after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_title_scroll_view;
      COUIMaxHeightScrollView alertTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleScrollView == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.custom;
      FrameLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      // icon and message use framework IDs from android.R, so an error for either names an entry
      // in the android package rather than one of this app's.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.listPanel;
      LinearLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = android.R.id.message;
      COUIAlertDialogMessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // parentPanel is the root itself, cast rather than searched for; this cast runs only after
      // the first eight lookups succeed, so a root of the wrong type whose earlier children are
      // absent reports the absent child instead of a ClassCastException.
      COUIAlertDialogMaxLinearLayout parentPanel = (COUIAlertDialogMaxLinearLayout) rootView;

      id = R.id.rootView;
      // Named rootView_ because the parameter already holds the name rootView; this local is the
      // child with ID R.id.rootView.
      COUIAlertDialogClipCornerLinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      COUIMaxHeightNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_template;
      LinearLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root goes in twice, once as rootLayout and once through parentPanel, so both fields
      // refer to one view.
      return new CouiCustomBottomAlertDialogLayoutBinding((COUIAlertDialogMaxLinearLayout) rootView,
          alertTitle, alertTitleScrollView, contentPanel, custom, customPanel, icon, listPanel,
          message, parentPanel, rootView_, scrollView, titleTemplate, topPanel);
    }
    // Example: if every view up to listPanel is found but message is not, id equals
    // android.R.id.message and the exception names that framework entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
