/*
 * Wraps the root RelativeLayout of ai_planner_effect_layout so it can be inflated and handed
 * around as a ViewBinding. It exposes no child views, so binding only checks and casts the root.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.R;

public final class AiPlannerEffectLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AiPlannerEffectLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiPlannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPlannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only on
        // request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ai_planner_effect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPlannerEffectLayoutBinding bind(@NonNull View rootView) {
        // An explicit null check, because there is no child lookup that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        return new AiPlannerEffectLayoutBinding((RelativeLayout) rootView);
    }
}
