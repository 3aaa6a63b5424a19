/*
 * Wraps the LinearLayout root of battery_save_background as a ViewBinding. The layout exposes no
 * child views, so inflate and bind only create the tree, cast the root and keep it for getRoot.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.rom.R;

public final class BatterySaveBackgroundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BatterySaveBackgroundBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatterySaveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySaveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached. addView
        // below attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.battery_save_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySaveBackgroundBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name, because no child lookup would otherwise touch
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new BatterySaveBackgroundBinding((LinearLayout) rootView);
    }
}
