/*
 * View binding for one row of the input popup list, holding typed references to the row's delete
 * icon, item icon, title, summary and inner layout. The two inflate overloads inflate the row
 * layout and then hand the root to bind, which looks up each required child by id. bind either
 * returns a binding with all five children present or throws. Callers get the row's root through
 * getRoot.
 */
package com.support.autocomplete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.autocomplete.R;

public final class CouiInputPopupListWindowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView popupListWindowDelete;
    @NonNull
    public final ImageView popupListWindowItemIcon;
    @NonNull
    public final TextView popupListWindowItemSummary;
    @NonNull
    public final TextView popupListWindowItemTitle;
    @NonNull
    public final LinearLayout popupListWindowLayout;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private CouiInputPopupListWindowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupListWindowDelete, @NonNull ImageView popupListWindowItemIcon, @NonNull TextView popupListWindowItemSummary, @NonNull TextView popupListWindowItemTitle, @NonNull LinearLayout popupListWindowLayout) {
        this.rootView = rootView;
        this.popupListWindowDelete = popupListWindowDelete;
        this.popupListWindowItemIcon = popupListWindowItemIcon;
        this.popupListWindowItemSummary = popupListWindowItemSummary;
        this.popupListWindowItemTitle = popupListWindowItemTitle;
        this.popupListWindowLayout = popupListWindowLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CouiInputPopupListWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouiInputPopupListWindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand below, so the
        // root is what bind receives whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.coui_input_popup_list_window_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CouiInputPopupListWindowItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that child's
        // id. The exception below then names the exact view that is missing.
        int id = R.id.popup_list_window_delete;
        ImageView popupListWindowDelete = ViewBindings.findChildViewById(rootView, id);
        if (popupListWindowDelete != null) {
            id = R.id.popup_list_window_item_icon;
            ImageView popupListWindowItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (popupListWindowItemIcon != null) {
                id = R.id.popup_list_window_item_summary;
                TextView popupListWindowItemSummary = ViewBindings.findChildViewById(rootView, id);
                if (popupListWindowItemSummary != null) {
                    id = R.id.popup_list_window_item_title;
                    TextView popupListWindowItemTitle = ViewBindings.findChildViewById(rootView, id);
                    if (popupListWindowItemTitle != null) {
                        id = R.id.popup_list_window_layout;
                        LinearLayout popupListWindowLayout = ViewBindings.findChildViewById(rootView, id);
                        if (popupListWindowLayout != null) {
                            // The root itself must be a LinearLayout, or this cast throws
                            // ClassCastException even when all children were found.
                            return new CouiInputPopupListWindowItemBinding((LinearLayout) rootView, popupListWindowDelete, popupListWindowItemIcon, popupListWindowItemSummary, popupListWindowItemTitle, popupListWindowLayout);
                        }
                    }
                }
            }
        }

        // Reached when any of the five lookups returns null. For example, if the title is missing,
        // id holds popup_list_window_item_title and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
