/*
 * Binds the layout_calendar_matters_item layout, whose root is itself a CalendarMattersView and
 * which needs no child lookups. bind checks the root for null, casts it and stores it twice, so
 * getRoot and viewCalendarMatters return the same view.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.R;
import com.oplus.rom.view.CalendarMattersView;

public final class LayoutCalendarMattersItemBinding implements ViewBinding {
  @NonNull
  private final CalendarMattersView rootView;

  @NonNull
  public final CalendarMattersView viewCalendarMatters;

  private LayoutCalendarMattersItemBinding(@NonNull CalendarMattersView rootView,
      @NonNull CalendarMattersView viewCalendarMatters) {
    this.rootView = rootView;
    this.viewCalendarMatters = viewCalendarMatters;
  }

  @Override
  @NonNull
  public CalendarMattersView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarMattersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMattersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CalendarMattersView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_calendar_matters_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMattersItemBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods here, this one fails on a null root with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes the cast throw ClassCastException; no ids are checked.
    CalendarMattersView viewCalendarMatters = (CalendarMattersView) rootView;

    return new LayoutCalendarMattersItemBinding((CalendarMattersView) rootView,
        viewCalendarMatters);
  }
}
