/*
 * Shows a non-cancelable themed alert asking the user to enroll face data as soon as the activity
 * is created. onCreate first makes the window draw transparent status and navigation bars, then
 * passes itself to showAddFaceTipsDialog as the context. The positive button opens the face
 * settings screen with a setup flag, and the negative button only closes. Both buttons end by
 * calling finish, so the activity never stays open behind a dismissed dialog.
 */
package com.oplus.rom.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;

import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.coui.appcompat.theme.COUIThemeOverlay;
import com.oplus.rom.R;

public class AddFaceActivity extends Activity {
    private static final String LOG_TAG = "WarningAlertActivity";

    private void showAddFaceTipsDialog(Context context) {
        // The overlay is applied to the wrapper before the builder receives it, so the dialog gets
        // both the untrusted-touch style and the theme overlays.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.untrustedTouchDialogTheme);
        COUIThemeOverlay.getInstance().applyThemeOverlays(contextThemeWrapper);
        new COUIAlertDialogBuilder(contextThemeWrapper).setTitle(R.string.anti_theft_face_data_dialog_title).setMessage(R.string.anti_theft_face_data_dialog_content).setPositiveButton(R.string.anti_theft_face_data_dialog_sure, (dialogInterface, i) -> {
            Log.d(LOG_TAG, "start deal showAddFaceTipsDialog");
            Intent intent = new Intent("oplus.intent.action.settings.FACE_SETTINGS");
            intent.putExtra("param_setup_face", true);
            context.startActivity(intent);
            finish();
        }).setNegativeButton(R.string.anti_theft_face_data_dialog_cancel, (dialogInterface, which) -> {
            finish();
        }).setCancelable(false).show();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(0);
        showAddFaceTipsDialog(this);
    }
}
