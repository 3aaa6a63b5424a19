/*
 * Binds the battery_save_stat_detail_layout tree, a LinearLayout root holding one required
 * recycler view, exposed as saveStatDetailList. inflate builds the tree and calls bind. bind finds
 * that list or throws a NullPointerException naming it.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class BatterySaveStatDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUIRecyclerView saveStatDetailList;

    private BatterySaveStatDetailLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull COUIRecyclerView saveStatDetailList) {
        this.rootView = rootView;
        this.saveStatDetailList = saveStatDetailList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatterySaveStatDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySaveStatDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the view is added
        // separately, and parent must then be non-null.
        View root = inflater.inflate(R.layout.battery_save_stat_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySaveStatDetailLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.save_stat_detail_list;
            // Found with a typed lookup, so a view with this id that is not the expected recycler
            // view class throws ClassCastException.
            COUIRecyclerView saveStatDetailList = ViewBindings.findChildViewById(rootView, id);
            if (saveStatDetailList == null) {
                break missingId;
            }

            // The root is cast only after the list is found, so a wrong root type fails here
            // rather than earlier.
            return new BatterySaveStatDetailLayoutBinding((LinearLayout) rootView, saveStatDetailList);
        }
        // Runs only when the list is missing, and turns its id into a readable resource name for
        // the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
