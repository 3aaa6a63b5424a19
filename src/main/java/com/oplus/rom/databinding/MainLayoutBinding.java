/*
 * Wraps the main_layout screen, whose FrameLayout root has no bound children. inflate builds the
 * layout and passes it to bind. bind only null-checks and casts the root, so getRoot and the
 * public rootView field return the same FrameLayout.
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
 * main_layout 主页布局的 View Binding
 */
public final class MainLayoutBinding implements ViewBinding {
    /**
     * Backs getRoot; bind sets it to the same object as rootView.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout rootView;

    private MainLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching with addView only when asked; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // Rejects null up front, since casting null would not fail and the constructor would
        // accept it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a FrameLayout.
        FrameLayout root = (FrameLayout) rootView;
        return new MainLayoutBinding(root, root);
    }
}
