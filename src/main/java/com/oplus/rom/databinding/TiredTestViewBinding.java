/*
 * Binds the tired_test_view layout: a LinearLayout root holding two text views and two buttons.
 * inflate builds the layout and passes it to bind. bind looks up notice, reset,
 * reset_time_screen_on_bottom and status in that order, and returns a binding only when all four
 * exist. Otherwise it throws an exception that names the first missing id.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

/**
 * tired_test_view 测试布局的 View Binding
 */
public final class TiredTestViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gets it by casting the view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notice;

    @NonNull
    public final Button reset;

    @NonNull
    public final Button resetTimeScreenOnBottom;

    @NonNull
    public final TextView status;

    /**
     * Private; instances exist only after bind has found all four children.
     */
    private TiredTestViewBinding(@NonNull LinearLayout rootView, @NonNull TextView notice, @NonNull Button reset,
            @NonNull Button resetTimeScreenOnBottom, @NonNull TextView status) {
        this.rootView = rootView;
        this.notice = notice;
        this.reset = reset;
        this.resetTimeScreenOnBottom = resetTimeScreenOnBottom;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TiredTestViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is detached and has no parent-derived layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TiredTestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so it only happens on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.tired_test_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TiredTestViewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on failure it holds the id that was not found.
        int id;
        // Any null lookup exits this labelled block to the throw; only the innermost branch
        // returns.
        missingId:
        {
            id = R.id.notice;
            TextView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice != null) {
                id = R.id.reset;
                // Assigning to Button throws ClassCastException if the view with this id is of
                // another type.
                Button reset = ViewBindings.findChildViewById(rootView, id);
                if (reset != null) {
                    id = R.id.reset_time_screen_on_bottom;
                    Button resetTimeScreenOnBottom = ViewBindings.findChildViewById(rootView, id);
                    if (resetTimeScreenOnBottom != null) {
                        id = R.id.status;
                        TextView status = ViewBindings.findChildViewById(rootView, id);
                        if (status != null) {
                            // Throws ClassCastException if the root is not a LinearLayout.
                            return new TiredTestViewBinding((LinearLayout) rootView, notice, reset,
                                    resetTimeScreenOnBottom, status);
                        }
                    }
                }
            }
        }
        // For example, if only status is absent, id is R.id.status and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
