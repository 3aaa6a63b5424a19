/*
 * Builds the self-update agent on a Robolectric activity and drives both dialogs it creates. The
 * new-version dialog gets its content view, then its buttons, then is shown and dismissed through
 * its negative button. The wait-progress dialog is shown and must stay open after a back press.
 */
package com.valberen.sauaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valberen.sau.common.compatible.InternalSAUAlertDialog;
import com.valberen.sau.common.compatible.InternalSauWaitProgressDialog;
import com.valberen.sauaar.client.SauSelfUpdateAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The self-update agent built by its builder shows its new-version dialog and its progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class SauSelfUpdateAgentTest {
    @Test
    public void theAgentShowsTheNewVersionDialogAndTheWaitProgress() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SauSelfUpdateAgent agent = new SauSelfUpdateAgent.SauSelfUpdateBuilder(activity)
                .setTitle("Update").setIsToCheck(true).build();

        InternalSAUAlertDialog update = agent.createSauAlertDialog(activity, null);
        update.createDialog(new TextView(activity), 0);
        update.setButtons("Later", "Install");
        update.show();
        // ShadowDialog.getLatestDialog gives the last dialog shown; the cast holds only if
        // InternalSAUAlertDialog shows an androidx AlertDialog.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Install", shown.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button click's dismissal is posted to the main looper, so the looper must be idled
        // before isShowing turns false.
        ShadowLooper.idleMainLooper();
        assertFalse(shown.isShowing());

        InternalSauWaitProgressDialog progress = agent.createSauWaitProgressDialog(activity);
        progress.createDialog(0, "Checking for updates");
        progress.show();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // not cancelable: back does not close it
        waiting.onBackPressed();
        assertTrue(waiting.isShowing());
    }
}
