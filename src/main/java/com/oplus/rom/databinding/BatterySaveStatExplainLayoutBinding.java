/*
 * Wraps the card list item root of battery_save_stat_explain_layout as a ViewBinding. The layout
 * exposes no children, so inflate creates it and bind only checks and casts the root.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.oplus.rom.R;

public final class BatterySaveStatExplainLayoutBinding implements ViewBinding {
    @NonNull
    private final COUICardListSelectedItemLayout rootView;

    private BatterySaveStatExplainLayoutBinding(
        @NonNull COUICardListSelectedItemLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public COUICardListSelectedItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatterySaveStatExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySaveStatExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root matching layout params without attaching it.
        // addView below attaches it only on request.
        View root = inflater.inflate(R.layout.battery_save_stat_explain_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySaveStatExplainLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups to fail on a null root, this check gives the only null error, and
        // it names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not the expected card list item type throws ClassCastException.
        return new BatterySaveStatExplainLayoutBinding((COUICardListSelectedItemLayout) rootView);
    }
}
