/*
 * Turns the space roulette switch on and then off. The activity is started by the roulette action
 * aimed at the app's own package, and the test checks the switch is unchecked and the services-app
 * row is missing. Turning on needs three steps: the click, the agree button of the consent sheet,
 * then the positive button of the sidebar confirmation. After that, both secure values read 1, the
 * row appears and a start of the server UI service is recorded. Turning off, after waiting out the
 * 500 ms tap window, writes 0 at once with no dialog and removes the row again.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.preference.COUISwitchPreference;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The space roulette switch is turned on through the consent sheet and the sidebar check, then off. */
@RunWith(RobolectricTestRunner.class)
public class SpaceRouletteSettingTest {
    @Test
    public void switchOnThroughConsentWritesTheValuesAndStartsTheServerUi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        SpaceRouletteSettingActivity activity = Robolectric.buildActivity(SpaceRouletteSettingActivity.class,
                new Intent("oplus.intent.action.SPACE_ROULETTE").setPackage(app.getPackageName())).setup().get();
        // Idles so work the page posts while it starts is done before the switch state is read.
        shadowOf(Looper.getMainLooper()).idle();
        SpaceRouletteSettingFragment fragment = (SpaceRouletteSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        COUISwitchPreference roulette = fragment.findPreference(SpaceRouletteSettingFragment.PRE_KEY_SPACE_ROULETTE);
        assertFalse(roulette.isChecked());
        // The services-app row is present only while the roulette is on.
        assertNull(fragment.findPreference(SpaceRouletteSettingFragment.PRE_KEY_SERVICES_APP));

        // on: the consent sheet, then (sidebar off) the confirmation
        roulette.performClick();
        clickAgree(ShadowDialog.getLatestDialog());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The -1 default tells a value never written apart from one written as 0.
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "space_roulette_switch", -1));
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "edge_panel_toggle", -1));
        assertTrue(roulette.isChecked());
        assertTrue(fragment.findPreference(SpaceRouletteSettingFragment.PRE_KEY_SERVICES_APP) != null);
        // Drains every recorded service start, so the UI service counts wherever it falls in the
        // order.
        assertTrue(startedServices(app).contains("com.oplus.rom.server/com.oplus.rom.server.UIService"));

        // off: written at once
        Thread.sleep(510); // taps closer than 500 ms (wall clock) are taken as one
        roulette.performClick();
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "space_roulette_switch", -1));
        assertFalse(roulette.isChecked());
        assertNull(fragment.findPreference(SpaceRouletteSettingFragment.PRE_KEY_SERVICES_APP));
    }

    /**
     * Empties the shadow's queue of started services, so a later call sees only newer starts. Each
     * entry is the flattened component, or the action when the intent has no component.
     */
    static java.util.List<String> startedServices(Application app) {
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().flattenToString());
        }
        return started;
    }

    /**
     * Clicks the first COUIButton found in the sheet's window by the shared findView, taken here
     * to be the agree button.
     */
    static void clickAgree(Dialog sheet) {
        View agree = AIPlanerSettingActivityTest.findView(sheet.getWindow().getDecorView(), COUIButton.class);
        agree.performClick();
    }
}
