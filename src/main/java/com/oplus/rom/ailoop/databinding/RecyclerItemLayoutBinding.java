/*
 * Wraps the recycler_item_layout view tree and exposes its LinearLayout root, the round app icon,
 * the name text, a multi-choice icon container and a delete image as typed fields. The inflate
 * overloads create the tree and hand it to bind, which finds each child once by id so that callers
 * can reuse the fields without repeating lookups. SpaceRouletteEditBinding also calls this bind
 * for each of its five included icon slots.
 */
package com.oplus.rom.ailoop.databinding;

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

import com.coui.appcompat.imageview.COUIRoundImageView;
import com.oplus.rom.ailoop.R;

public final class RecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appContent;

  @NonNull
  public final COUIRoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout containerIconMultiChoice;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately means bind always gets the item root; inflating
    // with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found non-null.
   */
  private RecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appContent, @NonNull COUIRoundImageView appIcon,
      @NonNull TextView appName, @NonNull FrameLayout containerIconMultiChoice,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.appContent = appContent;
    this.appIcon = appIcon;
    this.appName = appName;
    this.containerIconMultiChoice = containerIconMultiChoice;
    this.imgDelete = imgDelete;
  }

  @NonNull
  public static RecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // appContent is not looked up as a child, so appContent and rootView are the same
      // LinearLayout.
      LinearLayout appContent = (LinearLayout) rootView;

      id = R.id.app_icon;
      COUIRoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.container_icon_multi_choice;
      FrameLayout containerIconMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (containerIconMultiChoice == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new RecyclerItemLayoutBinding((LinearLayout) rootView, appContent, appIcon, appName,
          containerIconMultiChoice, imgDelete);
    }
    // This line is reached only through a break, and id then holds the last id tried. For example,
    // if app_icon is found but app_name is absent, getResourceName gives the full name of app_name
    // and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
