/*
 * Binds one schedule suggestion item: seven views found by id plus a nested LayoutLineBinding for
 * the included divider line. inflate builds R.layout.layout_suggest_schedule and passes the root
 * to bind. bind resolves the children in a fixed order and hands the suggest_line view to
 * LayoutLineBinding.bind before checking the remaining ids. If any lookup fails, bind throws an
 * exception that names the id it was checking. All references are final and set once in the
 * private constructor.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;
import com.oplus.rom.aiplanner.widget.TagTextView;

/**
 * 日程建议 item 的 View Binding
 */
public final class LayoutSuggestScheduleBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the cast view that bind received, not a looked-up child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id below the root, so it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout clItemSuggessSchedule;

    /**
     * Typed as LinearLayout; bind throws ClassCastException if the view with this id is another
     * type.
     */
    @NonNull
    public final LinearLayout clItemSuggestTitle;

    @NonNull
    public final View ivItemSuggestLeft;

    /**
     * A nested binding rather than a View, so the line's own views are reached through its fields.
     */
    @NonNull
    public final LayoutLineBinding suggestLine;

    @NonNull
    public final COUITextView tvItemSuggestAdd;

    @NonNull
    public final COUITextView tvItemSuggestIgnore;

    @NonNull
    public final COUITextView tvItemSuggestTime;

    @NonNull
    public final TagTextView tvItemSuggestTitle;

    /**
     * Private so that instances come only from bind after every lookup has succeeded.
     */
    private LayoutSuggestScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemSuggessSchedule, @NonNull LinearLayout clItemSuggestTitle,
            @NonNull View ivItemSuggestLeft, @NonNull LayoutLineBinding layoutLineBinding,
            @NonNull COUITextView tvItemSuggestAdd, @NonNull COUITextView tvItemSuggestIgnore,
            @NonNull COUITextView tvItemSuggestTime, @NonNull TagTextView tvItemSuggestTitle) {
        this.rootView = rootView;
        this.clItemSuggessSchedule = clItemSuggessSchedule;
        this.clItemSuggestTitle = clItemSuggestTitle;
        this.ivItemSuggestLeft = ivItemSuggestLeft;
        this.suggestLine = layoutLineBinding;
        this.tvItemSuggestAdd = tvItemSuggestAdd;
        this.tvItemSuggestIgnore = tvItemSuggestIgnore;
        this.tvItemSuggestTime = tvItemSuggestTime;
        this.tvItemSuggestTitle = tvItemSuggestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSuggestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutSuggestScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps parent-based layout params
        // while attaching only on request; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_suggest_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSuggestScheduleBinding bind(@NonNull View rootView) {
        // Tracks the id under test, so a failed check leaves the missing view's id here for the
        // message.
        int id;
        // A null lookup breaks out of this labelled block; only the deepest branch returns a
        // binding.
        missingId:
        {
            id = R.id.cl_item_suggess_schedule;
            ConstraintLayout clItemSuggessSchedule = ViewBindings.findChildViewById(rootView, id);
            if (clItemSuggessSchedule != null) {
                id = R.id.cl_item_suggest_title;
                LinearLayout clItemSuggestTitle = ViewBindings.findChildViewById(rootView, id);
                if (clItemSuggestTitle != null) {
                    id = R.id.iv_item_suggest_left;
                    View ivItemSuggestLeft = ViewBindings.findChildViewById(rootView, id);
                    if (ivItemSuggestLeft != null) {
                        id = R.id.suggest_line;
                        // Fetched as a plain View because it is only passed on to
                        // LayoutLineBinding.bind.
                        View suggestLine = ViewBindings.findChildViewById(rootView, id);
                        if (suggestLine != null) {
                            // Runs before the add, ignore, time and title lookups, so anything
                            // raised while binding the line surfaces ahead of a missing-id error
                            // for those four views.
                            LayoutLineBinding layoutLineBinding = LayoutLineBinding.bind(suggestLine);
                            id = R.id.tv_item_suggest_add;
                            COUITextView tvItemSuggestAdd = ViewBindings.findChildViewById(rootView, id);
                            if (tvItemSuggestAdd != null) {
                                id = R.id.tv_item_suggest_ignore;
                                COUITextView tvItemSuggestIgnore = ViewBindings.findChildViewById(rootView, id);
                                if (tvItemSuggestIgnore != null) {
                                    id = R.id.tv_item_suggest_time;
                                    COUITextView tvItemSuggestTime = ViewBindings.findChildViewById(rootView, id);
                                    if (tvItemSuggestTime != null) {
                                        id = R.id.tv_item_suggest_title;
                                        TagTextView tvItemSuggestTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvItemSuggestTitle != null) {
                                            // Throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new LayoutSuggestScheduleBinding((ConstraintLayout) rootView,
                                                    clItemSuggessSchedule, clItemSuggestTitle, ivItemSuggestLeft,
                                                    layoutLineBinding, tvItemSuggestAdd, tvItemSuggestIgnore,
                                                    tvItemSuggestTime, tvItemSuggestTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing tv_item_suggest_time view leaves id equal to
        // R.id.tv_item_suggest_time, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
