/*
 * Binds the battery_save_share screen: a CoordinatorLayout root holding an app bar with toolbar, a
 * content frame, a share content block with two text views, and a share button. inflate builds the
 * tree and calls bind. bind looks up the seven required children in order. The first null result
 * jumps past the constructor to an exception naming that child, so a binding exists only when all
 * seven views were found.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.COUIDividerAppBarLayout;
import com.oplus.rom.R;

public final class BatterySaveShareBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView carbonSaveShareText;

    @NonNull
    public final COUIDividerAppBarLayout consumptionAppBarLayout;

    @NonNull
    public final FrameLayout consumptionContent;

    @NonNull
    public final COUIToolbar consumptionToolbar;

    @NonNull
    public final TextView powerSaveShareText;

    @NonNull
    public final LinearLayout saveShareContent;

    @NonNull
    public final COUIButton shareTo;

    /**
     * Private. Takes the root plus all seven children, which bind has already checked are not
     * null, and stores them unchanged in final fields.
     */
    private BatterySaveShareBinding(@NonNull CoordinatorLayout rootView,
        @NonNull TextView carbonSaveShareText,
        @NonNull COUIDividerAppBarLayout consumptionAppBarLayout,
        @NonNull FrameLayout consumptionContent, @NonNull COUIToolbar consumptionToolbar,
        @NonNull TextView powerSaveShareText, @NonNull LinearLayout saveShareContent,
        @NonNull COUIButton shareTo) {
        this.rootView = rootView;
        this.carbonSaveShareText = carbonSaveShareText;
        this.consumptionAppBarLayout = consumptionAppBarLayout;
        this.consumptionContent = consumptionContent;
        this.consumptionToolbar = consumptionToolbar;
        this.powerSaveShareText = powerSaveShareText;
        this.saveShareContent = saveShareContent;
        this.shareTo = shareTo;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatterySaveShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySaveShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here sizes the root for that container without adding it. Attaching
        // happens only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.battery_save_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySaveShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run in a fixed order and stop at the first miss. If consumption_content is
        // absent, id holds R.id.consumption_content, and the toolbar and later views are never
        // searched.
        missingId: {
            id = R.id.carbon_save_share_text;
            TextView carbonSaveShareText = ViewBindings.findChildViewById(rootView, id);
            if (carbonSaveShareText == null) {
                break missingId;
            }

            // Each lookup assigns straight to the expected class, so a view with the right id but
            // the wrong type throws ClassCastException instead of reaching the missing-view error.
            id = R.id.consumption_appBarLayout;
            COUIDividerAppBarLayout consumptionAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumptionAppBarLayout == null) {
                break missingId;
            }

            id = R.id.consumption_content;
            FrameLayout consumptionContent = ViewBindings.findChildViewById(rootView, id);
            if (consumptionContent == null) {
                break missingId;
            }

            id = R.id.consumption_toolbar;
            COUIToolbar consumptionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (consumptionToolbar == null) {
                break missingId;
            }

            id = R.id.power_save_share_text;
            TextView powerSaveShareText = ViewBindings.findChildViewById(rootView, id);
            if (powerSaveShareText == null) {
                break missingId;
            }

            id = R.id.save_share_content;
            LinearLayout saveShareContent = ViewBindings.findChildViewById(rootView, id);
            if (saveShareContent == null) {
                break missingId;
            }

            id = R.id.share_to;
            // The last lookup. Only when the share button is also found does control reach the
            // constructor.
            COUIButton shareTo = ViewBindings.findChildViewById(rootView, id);
            if (shareTo == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all children are found, so a wrong
            // root type surfaces here rather than before the lookups.
            return new BatterySaveShareBinding((CoordinatorLayout) rootView, carbonSaveShareText,
                consumptionAppBarLayout, consumptionContent, consumptionToolbar, powerSaveShareText,
                saveShareContent, shareTo);
        }
        // Reached only through a break. getResourceName turns the failed id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
