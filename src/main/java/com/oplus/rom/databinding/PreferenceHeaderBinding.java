/*
 * Wraps the preference_header layout, binding only its root FrameLayout. inflate builds the layout
 * and passes it to bind, which null-checks and casts the root. The same object is stored as both
 * the private root and the public preferenceHeader field.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.R;

/**
 * preference_header 头部布局的 View Binding
 */
public final class PreferenceHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set by bind to the root itself rather than a child found by id, so it equals getRoot().
     */
    @NonNull
    public final FrameLayout preferenceHeader;

    private PreferenceHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceHeader) {
        this.rootView = rootView;
        this.preferenceHeader = preferenceHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added with addView only on request; that requires a non-null parent.
        View root = inflater.inflate(R.layout.preference_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceHeaderBinding bind(@NonNull View rootView) {
        // Explicit check, since casting null succeeds and would otherwise create a binding around
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a FrameLayout.
        FrameLayout preferenceHeader = (FrameLayout) rootView;
        return new PreferenceHeaderBinding((FrameLayout) rootView, preferenceHeader);
    }
}
