/*
 * Alert dialog that asks about a new version, built with COUIAlertDialogBuilder around a view
 * supplied by the caller. createDialog must run first, because setButtons and show do nothing
 * while alertDialog is null. The built dialog is also stored in the inherited mOriginAlertDialog.
 * After showing, the custom panel is given a layout weight of 1.
 */
package com.valberen.sauaar.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.coui.appcompat.theme.COUIThemeOverlay;
import com.oplus.sauaar.R;
import com.valberen.sau.common.compatible.InternalSAUAlertDialog;

public class SAUAlertDialog extends InternalSAUAlertDialog {

    private AlertDialog alertDialog;

    public SAUAlertDialog(Context context, Integer themeType) {
        super(context, themeType);
    }

    public SAUAlertDialog(Context context) {
        super(context);
    }

    /**
     * set weight for the custom panel of the sau dialog
     */
    private void setCustomPanelWeight() {
        View view = alertDialog.findViewById(R.id.customPanel);

        if (view != null) {
            // Missing params are left alone, because there is nothing to set a weight on.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).weight = 1.0f;
                }
                if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
                    ((LinearLayoutCompat.LayoutParams) layoutParams).weight = 1.0f;
                }
                // Reassigning the modified params makes the view re-apply them in the next layout
                // pass.
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void createDialog(@NonNull View view, int flags) {
        // The theme wrapper and overlay are applied before building, so the dialog inflates with
        // COUI main theme attributes.
        Context context = new ContextThemeWrapper(mContext, R.style.Theme_COUI_Main);
        COUIThemeOverlay.getInstance().applyThemeOverlays(context);
        alertDialog = new COUIAlertDialogBuilder(context, flags)
                .setTitle(R.string.sau_dialog_new_version)
                .setView(view)
                .create();
        // Shares the built dialog with the base class through its inherited field.
        mOriginAlertDialog = alertDialog;
    }

    @Override
    public void setButtons(String negativeButtonString, String positiveButtonString) {
        if (alertDialog != null) {
            // Both buttons get the listener from getButtonAction, so that listener must tell the
            // buttons apart by the which argument.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonString, getButtonAction());
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonString, getButtonAction());
        }
    }

    @Override
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
            // This runs after show because AlertDialog installs its content views only when it is
            // first shown. Before then, findViewById for customPanel can return null.
            setCustomPanelWeight();
        }
    }

}
