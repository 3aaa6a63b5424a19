// Stand-in for the self-update (SAU) common library's InternalSauWaitProgressDialog: the dialog shown while the
// update is under way, which the app's subclass creates (createDialog, show) in its own style.
package com.valberen.sau.common.compatible;

import android.app.Dialog;
import android.content.Context;

public abstract class InternalSauWaitProgressDialog {
    protected final Context mContext;
    protected Dialog mDialog;

    public InternalSauWaitProgressDialog(Context context) {
        mContext = context;
    }

    public abstract void createDialog(int type, String reason);

    public abstract void show();
}
