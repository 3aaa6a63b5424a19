/*
 * Wraps the ai_planner_personal_info_dialog tree: a LinearLayout root holding one required
 * statement view, exposed as spaceRoulettePersonalInfoDialogContent. inflate builds the tree and
 * passes it to bind. bind looks up that single child and either returns a binding that holds both
 * views or throws naming the child it could not find.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.statement.COUIFullPageStatement;
import com.oplus.rom.R;

public final class AiPlannerPersonalInfoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUIFullPageStatement spaceRoulettePersonalInfoDialogContent;

    private AiPlannerPersonalInfoDialogBinding(@NonNull LinearLayout rootView,
        @NonNull COUIFullPageStatement spaceRoulettePersonalInfoDialogContent) {
        this.rootView = rootView;
        this.spaceRoulettePersonalInfoDialogContent = spaceRoulettePersonalInfoDialogContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiPlannerPersonalInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPlannerPersonalInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without receiving the view. attachToParent alone decides
        // whether addView runs, and it then needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_planner_personal_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPlannerPersonalInfoDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.space_roulette_personal_info_dialog_content;
            // The generic lookup assigns straight to the statement type, so a view with this id
            // but another class throws ClassCastException rather than returning null.
            COUIFullPageStatement spaceRoulettePersonalInfoDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (spaceRoulettePersonalInfoDialogContent == null) {
                break missingId;
            }

            return new AiPlannerPersonalInfoDialogBinding((LinearLayout) rootView,
                spaceRoulettePersonalInfoDialogContent);
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows a
        // readable id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
