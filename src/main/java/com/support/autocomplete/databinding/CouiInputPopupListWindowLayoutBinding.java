/*
 * View binding for the input popup list window, whose root is a RoundFrameLayout wrapping one
 * COUIForegroundListView. inflate loads the layout and passes its root to bind. bind finds the
 * list view by id and either builds the binding or throws naming the missing id.
 */
package com.support.autocomplete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.list.COUIForegroundListView;
import com.coui.appcompat.poplist.RoundFrameLayout;
import com.support.autocomplete.R;

public final class CouiInputPopupListWindowLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundFrameLayout rootView;
    @NonNull
    public final COUIForegroundListView couiPopupListView;

    private CouiInputPopupListWindowLayoutBinding(@NonNull RoundFrameLayout rootView, @NonNull COUIForegroundListView couiPopupListView) {
        this.rootView = rootView;
        this.couiPopupListView = couiPopupListView;
    }

    @NonNull
    public RoundFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CouiInputPopupListWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouiInputPopupListWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.coui_input_popup_list_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CouiInputPopupListWindowLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.coui_popup_list_view;
        COUIForegroundListView couiPopupListView = ViewBindings.findChildViewById(rootView, id);
        if (couiPopupListView != null) {
            // The root must be a RoundFrameLayout, or this cast fails after the child lookup has
            // succeeded.
            return new CouiInputPopupListWindowLayoutBinding((RoundFrameLayout) rootView, couiPopupListView);
        } else {
            // Raised only when the list view id is absent under the given root. The resource name
            // is resolved from the root's resources to build the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
