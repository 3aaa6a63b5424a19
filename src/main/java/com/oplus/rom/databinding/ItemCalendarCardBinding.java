/*
 * Binds the item_calendar_card layout, a COUICardView root with eight required children: a
 * constraint container, a frame, two images, two text views, a RecyclerView and a DayTimeLineView.
 * inflate builds the tree and hands it to bind. bind resolves each child by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. The root is not stored as
 * a separate content field and is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.cardview.COUICardView;
import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;
import com.oplus.rom.view.DayTimeLineView;

public final class ItemCalendarCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to COUICardView only after all eight lookups
   * succeed.
   */
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final ConstraintLayout clCardCalender;

  @NonNull
  public final FrameLayout flTimeLine;

  @NonNull
  public final ImageView ivCalenderTitle;

  @NonNull
  public final ImageView ivExpandCalendar;

  /**
   * The generic lookup returns whatever view sits under ll_schedule_todo, and the assignment casts
   * it to RecyclerView. A view of another class there throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final RecyclerView llScheduleTodo;

  @NonNull
  public final COUITextView tvCalenderTitle;

  @NonNull
  public final COUITextView tvTodayArrange;

  @NonNull
  public final DayTimeLineView viewDayTimeLine;

  private ItemCalendarCardBinding(@NonNull COUICardView rootView,
      @NonNull ConstraintLayout clCardCalender, @NonNull FrameLayout flTimeLine,
      @NonNull ImageView ivCalenderTitle, @NonNull ImageView ivExpandCalendar,
      @NonNull RecyclerView llScheduleTodo, @NonNull COUITextView tvCalenderTitle,
      @NonNull COUITextView tvTodayArrange, @NonNull DayTimeLineView viewDayTimeLine) {
    this.rootView = rootView;
    this.clCardCalender = clCardCalender;
    this.flTimeLine = flTimeLine;
    this.ivCalenderTitle = ivCalenderTitle;
    this.ivExpandCalendar = ivExpandCalendar;
    this.llScheduleTodo = llScheduleTodo;
    this.tvCalenderTitle = tvCalenderTitle;
    this.tvTodayArrange = tvTodayArrange;
    this.viewDayTimeLine = viewDayTimeLine;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the addView below, which
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_calendar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id at the failing view. The order decides
    // the report: if both fl_time_line and tv_today_arrange are absent, the checks stop at
    // fl_time_line and that name appears in the message.
    missingId: {
      id = R.id.cl_card_calender;
      ConstraintLayout clCardCalender = ViewBindings.findChildViewById(rootView, id);
      if (clCardCalender == null) {
        break missingId;
      }

      id = R.id.fl_time_line;
      FrameLayout flTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_calender_title;
      ImageView ivCalenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand_calendar;
      ImageView ivExpandCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCalendar == null) {
        break missingId;
      }

      id = R.id.ll_schedule_todo;
      RecyclerView llScheduleTodo = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleTodo == null) {
        break missingId;
      }

      id = R.id.tv_calender_title;
      COUITextView tvCalenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_arrange;
      COUITextView tvTodayArrange = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayArrange == null) {
        break missingId;
      }

      // This is the last required check; only once it passes is the cast root combined with the
      // eight views into the binding.
      id = R.id.view_day_time_line;
      DayTimeLineView viewDayTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDayTimeLine == null) {
        break missingId;
      }

      return new ItemCalendarCardBinding((COUICardView) rootView, clCardCalender, flTimeLine,
          ivCalenderTitle, ivExpandCalendar, llScheduleTodo, tvCalenderTitle, tvTodayArrange,
          viewDayTimeLine);
    }
    // getResourceName maps the stored numeric id to its package:type/name form for the message.
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
