/*
 * Non-cancelable waiting dialog that uses the COUI rotating style, showing a title with the reason
 * and a progress animation. createDialog builds it and exposes it through the inherited mDialog
 * field. show shows it and starts the animation.
 */
package com.valberen.sauaar.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.oplus.anim.EffectiveAnimationView;
import com.oplus.sauaar.R;
import com.valberen.sau.common.compatible.InternalSauWaitProgressDialog;

public class SauWaitProgressDialog extends InternalSauWaitProgressDialog {
    private AlertDialog alertDialog;

    public SauWaitProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void createDialog(int type, String reason) {
        // setCancelable(false) stops back presses and outside taps from dismissing it.
        alertDialog = new COUIAlertDialogBuilder(mContext, type, R.style.COUIAlertDialog_Rotating)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(reason)
                .setCancelable(false)
                .create();
        mDialog = alertDialog;
    }

    @Override
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
            // The progress view can only be found after show has installed the content. The
            // animation is skipped if the view is absent.
            EffectiveAnimationView circle = alertDialog.findViewById(R.id.progress);
            if (circle != null) {
                circle.playAnimation();
            }
        }
    }

}
