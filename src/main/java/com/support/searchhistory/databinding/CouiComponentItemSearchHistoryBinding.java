/*
 * Wraps an inflated search-history item whose root view is a COUIChip, exposing it through
 * getRoot. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent, then hand it to bind, which casts and wraps it.
 */
package com.support.searchhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coui.appcompat.chip.COUIChip;
import com.support.searchhistory.R;

public final class CouiComponentItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final COUIChip rootView;

    @NonNull
    public static CouiComponentItemSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return CouiComponentItemSearchHistoryBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CouiComponentItemSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so the view is added explicitly below; a non-null parent still supplies
        // its layout params.
        View view = layoutInflater.inflate(R.layout.coui_component_item_search_history, viewGroup, false);
        if(attachToParent) {
            // With attachToParent true, viewGroup must be non-null here.
            viewGroup.addView(view);
        }
        return CouiComponentItemSearchHistoryBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public COUIChip getRoot() {
        return this.rootView;
    }

    private CouiComponentItemSearchHistoryBinding(@NonNull COUIChip outChip) {
        this.rootView = outChip;
    }

    @NonNull
    public static CouiComponentItemSearchHistoryBinding bind(@NonNull View view) {
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a COUIChip.
        return new CouiComponentItemSearchHistoryBinding(((COUIChip)view));
    }
}
