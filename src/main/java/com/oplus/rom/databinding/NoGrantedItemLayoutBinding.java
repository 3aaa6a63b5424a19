/*
 * Binds one row of the layout shown for a permission that has not been granted: a ConstraintLayout
 * root with two text views. inflate builds R.layout.no_granted_item_layout and passes it to bind.
 * bind looks up the function text first and then the title. It creates the binding only if both
 * are found, and otherwise throws an exception that names the missing id.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

/**
 * 未授予权限 item 的 View Binding
 */
public final class NoGrantedItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view bind was given, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView noGrantedPermissionFunction;

    @NonNull
    public final TextView noGrantedPermissionTitle;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private NoGrantedItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView noGrantedPermissionFunction, @NonNull TextView noGrantedPermissionTitle) {
        this.rootView = rootView;
        this.noGrantedPermissionFunction = noGrantedPermissionFunction;
        this.noGrantedPermissionTitle = noGrantedPermissionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoGrantedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static NoGrantedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is deferred to addView below so it happens only when asked; that path needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.no_granted_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoGrantedItemLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id being checked, so a failed lookup leaves the missing view's id for the
        // message.
        int id;
        // A null lookup exits this labelled block; only the inner branch returns.
        missingId:
        {
            id = R.id.no_granted_permission_function;
            TextView noGrantedPermissionFunction = ViewBindings.findChildViewById(rootView, id);
            if (noGrantedPermissionFunction != null) {
                id = R.id.no_granted_permission_title;
                TextView noGrantedPermissionTitle = ViewBindings.findChildViewById(rootView, id);
                if (noGrantedPermissionTitle != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new NoGrantedItemLayoutBinding((ConstraintLayout) rootView, noGrantedPermissionFunction,
                            noGrantedPermissionTitle);
                }
            }
        }
        // For example, a missing title view leaves id at R.id.no_granted_permission_title, and its
        // full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
