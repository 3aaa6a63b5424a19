/*
 * Wraps the views of the ai_planner_appbar_layout resource so callers get its app bar, divider
 * line and toolbar as typed fields without looking them up again. Both inflate overloads end in
 * bind. bind checks the required children once, in a fixed order, and throws a
 * NullPointerException that names the first child it cannot find.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.COUIDividerAppBarLayout;
import com.oplus.rom.R;

public final class AiPlannerAppbarLayoutBinding implements ViewBinding {
    @NonNull
    private final COUIDividerAppBarLayout rootView;

    @NonNull
    public final COUIDividerAppBarLayout appBarLayout;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final COUIToolbar toolbar;

    private AiPlannerAppbarLayoutBinding(@NonNull COUIDividerAppBarLayout rootView,
        @NonNull COUIDividerAppBarLayout appBarLayout, @NonNull View dividerLine,
        @NonNull COUIToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.dividerLine = dividerLine;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public COUIDividerAppBarLayout getRoot() {
        // Returns the object bind received, which is the same object stored in appBarLayout.
        return rootView;
    }

    @NonNull
    public static AiPlannerAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPlannerAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, so this method alone decides whether to attach it.
        View root = inflater.inflate(R.layout.ai_planner_appbar_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPlannerAppbarLayoutBinding bind(@NonNull View rootView) {
        // The root itself serves as appBarLayout, so a root of any other type throws
        // ClassCastException before any child is looked up.
        COUIDividerAppBarLayout appBarLayout = (COUIDividerAppBarLayout) rootView;

        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // If the divider is found but the toolbar is not, the break leaves id at R.id.toolbar, so
        // the error names the toolbar.
        missingId: {
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AiPlannerAppbarLayoutBinding((COUIDividerAppBarLayout) rootView,
                appBarLayout, dividerLine, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
