// Stand-in for the self-update (SAU) common library's InternalSAUAlertDialog: the update dialog, which the app's
// subclass creates (createDialog, setButtons, show) in its own style. Its buttons close it: no update can be
// installed here.
package com.valberen.sau.common.compatible;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class InternalSAUAlertDialog {
    protected final Context mContext;
    protected final Integer mThemeType;
    protected Dialog mOriginAlertDialog;

    public InternalSAUAlertDialog(Context context, Integer themeType) {
        mContext = context;
        mThemeType = themeType;
    }

    public InternalSAUAlertDialog(Context context) {
        this(context, null);
    }

    public abstract void createDialog(View view, int flags);

    public abstract void setButtons(String negativeButtonString, String positiveButtonString);

    public abstract void show();

    public DialogInterface.OnClickListener getButtonAction() {
        return (dialog, which) -> dialog.dismiss();
    }
}
