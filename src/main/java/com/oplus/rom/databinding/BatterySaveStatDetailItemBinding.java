/*
 * Binds one battery_save_stat_detail_item row: a selectable card list item root holding an icon
 * frame and two text views for the stat type and value. inflate builds the row and calls bind.
 * bind checks the icon, then the type, then the value, and throws at the first one missing, naming
 * it. Each call creates a new, independent binding for the given root.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.oplus.rom.R;

public final class BatterySaveStatDetailItemBinding implements ViewBinding {
    @NonNull
    private final COUICardListSelectedItemLayout rootView;

    @NonNull
    public final FrameLayout saveStatIcon;

    @NonNull
    public final TextView saveStatType;

    @NonNull
    public final TextView saveStatValue;

    private BatterySaveStatDetailItemBinding(@NonNull COUICardListSelectedItemLayout rootView,
        @NonNull FrameLayout saveStatIcon, @NonNull TextView saveStatType,
        @NonNull TextView saveStatValue) {
        this.rootView = rootView;
        this.saveStatIcon = saveStatIcon;
        this.saveStatType = saveStatType;
        this.saveStatValue = saveStatValue;
    }

    @Override
    @NonNull
    public COUICardListSelectedItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatterySaveStatDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySaveStatDetailItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the row take layout params suited to its container while staying
        // unattached unless attachToParent is true.
        View root = inflater.inflate(R.layout.battery_save_stat_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySaveStatDetailItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // If the icon and the type are found but the value is not, the break leaves id at
        // R.id.save_stat_value, and that name ends up in the message.
        missingId: {
            id = R.id.save_stat_icon;
            FrameLayout saveStatIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveStatIcon == null) {
                break missingId;
            }

            id = R.id.save_stat_type;
            TextView saveStatType = ViewBindings.findChildViewById(rootView, id);
            if (saveStatType == null) {
                break missingId;
            }

            id = R.id.save_stat_value;
            TextView saveStatValue = ViewBindings.findChildViewById(rootView, id);
            if (saveStatValue == null) {
                break missingId;
            }

            // The root cast happens after the child lookups, so a root of the wrong type throws
            // ClassCastException only once all three children have been found.
            return new BatterySaveStatDetailItemBinding((COUICardListSelectedItemLayout) rootView,
                saveStatIcon, saveStatType, saveStatValue);
        }
        // Resolves the numeric id held at the break to its full resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
