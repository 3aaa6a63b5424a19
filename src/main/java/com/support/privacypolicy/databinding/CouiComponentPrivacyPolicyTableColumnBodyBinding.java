/*
 * Binds the table column body layout, whose root is one TextView. inflate builds the view and
 * passes it to bind. bind rejects null and casts the view, and the private constructor stores the
 * result so getRoot can return it.
 */
package com.support.privacypolicy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.support.privacypolicy.R;

public final class CouiComponentPrivacyPolicyTableColumnBodyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static CouiComponentPrivacyPolicyTableColumnBodyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and attachToParent false, the view is returned unattached and its layout
        // params are not derived from any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CouiComponentPrivacyPolicyTableColumnBodyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.coui_component_privacy_policy_table_column_body, viewGroup, false);
        // attachToParent true with a null viewGroup fails here with a NullPointerException, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    private CouiComponentPrivacyPolicyTableColumnBodyBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static CouiComponentPrivacyPolicyTableColumnBodyBinding bind(@NonNull View view) {
        if (view == null) {
            // Thrown with the message "rootView" so that a null argument is reported before the
            // TextView cast.
            throw new NullPointerException("rootView");
        }
        return new CouiComponentPrivacyPolicyTableColumnBodyBinding((TextView) view);
    }
}
