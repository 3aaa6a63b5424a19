/*
 * Gives typed access to the battery-save statistics widget layout: a RelativeLayout root holding
 * three required TextViews for title, summary and data. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or call bind on a view they already
 * have. bind checks that each required child is present before the private constructor stores the
 * references, so every field of a returned binding is set.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class BatterySaveStatWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself into this field rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout saveStatWidgetContainer;

  @NonNull
  public final TextView saveStatWidgetData;

  @NonNull
  public final TextView saveStatWidgetSummary;

  @NonNull
  public final TextView saveStatWidgetTitle;

  @NonNull
  public static BatterySaveStatWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatterySaveStatWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params; the view is added by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.battery_save_stat_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BatterySaveStatWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout saveStatWidgetContainer, @NonNull TextView saveStatWidgetData,
      @NonNull TextView saveStatWidgetSummary, @NonNull TextView saveStatWidgetTitle) {
    this.rootView = rootView;
    this.saveStatWidgetContainer = saveStatWidgetContainer;
    this.saveStatWidgetData = saveStatWidgetData;
    this.saveStatWidgetSummary = saveStatWidgetSummary;
    this.saveStatWidgetTitle = saveStatWidgetTitle;
  }

  @NonNull
  public static BatterySaveStatWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the ID that
    // failed, which the code after the block turns into a resource name for the error.
    missingId: {
      RelativeLayout saveStatWidgetContainer = (RelativeLayout) rootView;

      id = R.id.save_stat_widget_data;
      TextView saveStatWidgetData = ViewBindings.findChildViewById(rootView, id);
      if (saveStatWidgetData == null) {
        break missingId;
      }

      id = R.id.save_stat_widget_summary;
      TextView saveStatWidgetSummary = ViewBindings.findChildViewById(rootView, id);
      if (saveStatWidgetSummary == null) {
        break missingId;
      }

      id = R.id.save_stat_widget_title;
      TextView saveStatWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveStatWidgetTitle == null) {
        break missingId;
      }

      return new BatterySaveStatWidgetBinding((RelativeLayout) rootView,
          saveStatWidgetContainer, saveStatWidgetData, saveStatWidgetSummary,
          saveStatWidgetTitle);
    }
    // For example, if the data view is found but the summary is not, id here is
    // R.id.save_stat_widget_summary and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
