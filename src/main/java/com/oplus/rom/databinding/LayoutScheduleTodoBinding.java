package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

/**
 * 日程待办 item 的 View Binding
 */
public final class LayoutScheduleTodoBinding implements ViewBinding {
    /**
     * Root of the item, obtained in bind by casting the view passed in; getRoot returns this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemScheduleFlag;

    @NonNull
    public final ImageView ivItemScheduleHint1;

    @NonNull
    public final ImageView ivItemScheduleHint2;

    /**
     * Typed as a plain View rather than an ImageView, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View ivItemScheduleLeft;

    @NonNull
    public final ImageView ivItemScheduleType;

    @NonNull
    public final COUITextView tvItemScheduleDescribe;

    @NonNull
    public final COUITextView tvItemScheduleTitle;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private LayoutScheduleTodoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemScheduleFlag,
            @NonNull ImageView ivItemScheduleHint1, @NonNull ImageView ivItemScheduleHint2,
            @NonNull View ivItemScheduleLeft, @NonNull ImageView ivItemScheduleType,
            @NonNull COUITextView tvItemScheduleDescribe, @NonNull COUITextView tvItemScheduleTitle) {
        this.rootView = rootView;
        this.ivItemScheduleFlag = ivItemScheduleFlag;
        this.ivItemScheduleHint1 = ivItemScheduleHint1;
        this.ivItemScheduleHint2 = ivItemScheduleHint2;
        this.ivItemScheduleLeft = ivItemScheduleLeft;
        this.ivItemScheduleType = ivItemScheduleType;
        this.tvItemScheduleDescribe = tvItemScheduleDescribe;
        this.tvItemScheduleTitle = tvItemScheduleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static LayoutScheduleTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutScheduleTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and attaching by hand below lets a non-null parent shape the root's layout
        // params while the add happens only when asked; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_schedule_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScheduleTodoBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, so after a failed check it identifies the
        // missing view.
        int id;
        // Any null result falls out of this labelled block to the throw below; only the innermost
        // branch returns.
        missingId:
        {
            id = R.id.iv_item_schedule_flag;
            // findChildViewById searches below the root for the id and yields null when nothing
            // matches.
            ImageView ivItemScheduleFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemScheduleFlag != null) {
                id = R.id.iv_item_schedule_hint1;
                ImageView ivItemScheduleHint1 = ViewBindings.findChildViewById(rootView, id);
                if (ivItemScheduleHint1 != null) {
                    id = R.id.iv_item_schedule_hint2;
                    ImageView ivItemScheduleHint2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivItemScheduleHint2 != null) {
                        id = R.id.iv_item_schedule_left;
                        View ivItemScheduleLeft = ViewBindings.findChildViewById(rootView, id);
                        if (ivItemScheduleLeft != null) {
                            id = R.id.iv_item_schedule_type;
                            ImageView ivItemScheduleType = ViewBindings.findChildViewById(rootView, id);
                            if (ivItemScheduleType != null) {
                                id = R.id.tv_item_schedule_describe;
                                COUITextView tvItemScheduleDescribe = ViewBindings.findChildViewById(rootView, id);
                                if (tvItemScheduleDescribe != null) {
                                    id = R.id.tv_item_schedule_title;
                                    COUITextView tvItemScheduleTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvItemScheduleTitle != null) {
                                        // Throws ClassCastException if the view passed to bind is
                                        // not a ConstraintLayout.
                                        return new LayoutScheduleTodoBinding((ConstraintLayout) rootView,
                                                ivItemScheduleFlag, ivItemScheduleHint1, ivItemScheduleHint2,
                                                ivItemScheduleLeft, ivItemScheduleType, tvItemScheduleDescribe,
                                                tvItemScheduleTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the hint2 lookup returned null, id is still R.id.iv_item_schedule_hint2,
        // and getResourceName turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
