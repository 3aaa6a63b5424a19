/*
 * Binds the warning_alert layout: a RelativeLayout root with a stop button, four text views and an
 * image. inflate builds the layout and passes it to bind. bind resolves the six children by id in
 * a fixed order, and the first one missing makes it throw with that id's name. warningContent is
 * not looked up; it is the root itself, so it is the same object getRoot returns.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

/**
 * warning_alert 警告布局的 View Binding
 */
public final class WarningAlertBinding implements ViewBinding {
    /**
     * Backs getRoot; bind fills it by casting the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as Button; bind throws ClassCastException if the view with this id is another type.
     */
    @NonNull
    public final Button btnStop;

    @NonNull
    public final TextView rlockCancelWarningTips;

    @NonNull
    public final ImageView rlockWarningAlert;

    @NonNull
    public final TextView rlockWarningSoon;

    @NonNull
    public final TextView rlockWarningTimer;

    @NonNull
    public final TextView tvText;

    /**
     * Same object as rootView, because bind assigns the cast root instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout warningContent;

    /**
     * Private; only bind builds instances, after every lookup has succeeded.
     */
    private WarningAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStop,
            @NonNull TextView rlockCancelWarningTips, @NonNull ImageView rlockWarningAlert,
            @NonNull TextView rlockWarningSoon, @NonNull TextView rlockWarningTimer, @NonNull TextView tvText,
            @NonNull RelativeLayout warningContent) {
        this.rootView = rootView;
        this.btnStop = btnStop;
        this.rlockCancelWarningTips = rlockCancelWarningTips;
        this.rlockWarningAlert = rlockWarningAlert;
        this.rlockWarningSoon = rlockWarningSoon;
        this.rlockWarningTimer = rlockWarningTimer;
        this.tvText = tvText;
        this.warningContent = warningContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarningAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps parent-based layout params
        // while attaching only on request; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.warning_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningAlertBinding bind(@NonNull View rootView) {
        // Records the id under test, so after a miss it identifies the absent view.
        int id;
        // A null result breaks out of this labelled block; only the deepest branch returns a
        // binding.
        missingId:
        {
            id = R.id.btnStop;
            // findChildViewById searches below the root and gives null when no view carries the
            // id.
            Button btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop != null) {
                id = R.id.rlock_cancel_warning_tips;
                TextView rlockCancelWarningTips = ViewBindings.findChildViewById(rootView, id);
                if (rlockCancelWarningTips != null) {
                    id = R.id.rlock_warning_alert;
                    ImageView rlockWarningAlert = ViewBindings.findChildViewById(rootView, id);
                    if (rlockWarningAlert != null) {
                        id = R.id.rlock_warning_soon;
                        TextView rlockWarningSoon = ViewBindings.findChildViewById(rootView, id);
                        if (rlockWarningSoon != null) {
                            id = R.id.rlock_warning_timer;
                            TextView rlockWarningTimer = ViewBindings.findChildViewById(rootView, id);
                            if (rlockWarningTimer != null) {
                                id = R.id.tvText;
                                TextView tvText = ViewBindings.findChildViewById(rootView, id);
                                if (tvText != null) {
                                    // Taken from the root rather than by id, so a missing
                                    // warning_content id can never cause the throw below.
                                    RelativeLayout warningContent = (RelativeLayout) rootView;
                                    // Throws ClassCastException if the root is not a
                                    // RelativeLayout.
                                    return new WarningAlertBinding((RelativeLayout) rootView, btnStop,
                                            rlockCancelWarningTips, rlockWarningAlert, rlockWarningSoon,
                                            rlockWarningTimer, tvText, warningContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvText is missing, id is R.id.tvText, and getResourceName turns it into
        // the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
