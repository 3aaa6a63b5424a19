/*
 * Binds the battery_endurance_sum_preference_layout tree, a LinearLayout root holding an
 * explanation image and a summary text view. inflate creates the tree and forwards it to bind.
 * bind looks up the image first, then the text, and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first one it did not find.
 */
package com.oplus.rom.databinding;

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

import com.oplus.rom.R;

public final class BatteryEnduranceSumPreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView powerSaveStatSumExplainImage;

    @NonNull
    public final TextView powerSaveStatSumText;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private BatteryEnduranceSumPreferenceLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView powerSaveStatSumExplainImage,
        @NonNull TextView powerSaveStatSumText) {
        this.rootView = rootView;
        this.powerSaveStatSumExplainImage = powerSaveStatSumExplainImage;
        this.powerSaveStatSumText = powerSaveStatSumText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryEnduranceSumPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryEnduranceSumPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that match the
        // parent. A null parent leaves them unset.
        View root = inflater.inflate(R.layout.battery_endurance_sum_preference_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryEnduranceSumPreferenceLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.power_save_stat_sum_explain_image;
            // The image is checked first. If both views are absent, the error names only the
            // image.
            ImageView powerSaveStatSumExplainImage = ViewBindings.findChildViewById(rootView, id);
            if (powerSaveStatSumExplainImage == null) {
                break missingId;
            }

            id = R.id.power_save_stat_sum_text;
            // Reached only once the image is found. A missing text view breaks out with id set to
            // power_save_stat_sum_text.
            TextView powerSaveStatSumText = ViewBindings.findChildViewById(rootView, id);
            if (powerSaveStatSumText == null) {
                break missingId;
            }

            return new BatteryEnduranceSumPreferenceLayoutBinding((LinearLayout) rootView,
                powerSaveStatSumExplainImage, powerSaveStatSumText);
        }
        // id holds whichever lookup failed last, so the message names exactly one view even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
