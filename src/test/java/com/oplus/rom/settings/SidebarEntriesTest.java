/*
 * Checks four sidebar-side entry points with Robolectric. The first test clicks the roulette row
 * of the AI assistant page and reads the started activity, then builds the boot-wizard page and
 * reads its text after 200 ms of main-looper time. The second test shows the sidebar-off dialog
 * twice with the sidebar toggle at 0 and the roulette switch at 1. The neutral button clears the
 * switch and finishes, while a pause and resume leave the dialog up and the negative button keeps
 * the switch and turns the toggle on. The third test runs the recovery service without and with
 * the boot feature flag, then starts the app and follows the switch into the app setting and back.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.providers.AppSettings;
import com.oplus.rom.App;
import com.oplus.rom.SettingEdgepanelDialogActivity;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.bootreg.BootRegSpaceRouletteSwitchActivity;
import com.oplus.rom.settings.service.LoopRecoverySettingService;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The AI assistant entry, the boot-wizard page, the sidebar-off dialog, the settings recovery and the
 * roulette app-setting observer. */
@RunWith(RobolectricTestRunner.class)
public class SidebarEntriesTest {
    /**
     * The same key is read both as a system secure setting and as the app setting, so the tests
     * can compare the two copies.
     */
    private static final String SWITCH = "space_roulette_switch";
    /**
     * Global flag the recovery service is run against: unset in the first run and set to 1 in the
     * second.
     */
    private static final String BOOTREG_FEATURE = "com.oplus.smartsidebar.space.roulette.bootreg";

    @Test
    public void assistantEntryAndBootPageOpen() {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        EdgePanelAiAssistantActivity assistant = Robolectric.buildActivity(EdgePanelAiAssistantActivity.class).setup().get();
        BaseFragment page = (BaseFragment) assistant.getSupportFragmentManager().findFragmentById(R.id.rootView);
        page.findPreference(EdgePanelAiAssistantFragment.SPACE_ROULETTE).performClick();
        assertEquals(SpaceRouletteSettingActivity.class.getName(),
                shadowOf(assistant).getNextStartedActivity().getComponent().getClassName());

        BootRegSpaceRouletteSwitchActivity boot = Robolectric.buildActivity(BootRegSpaceRouletteSwitchActivity.class)
                .setup().get();
        // Advancing 200 ms of main-looper time lets work the boot page posts with a delay run
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView text = boot.findViewById(R.id.ep_boot_reg_content);
        assertEquals(app.getString(R.string.boot_reg_space_roulette_detail_new_cn), text.getText().toString());
    }

    @Test
    public void sidebarOffDialogClosesOrKeepsTheRoulette() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // Sidebar off with the roulette on is the state both dialog runs start from.
        Settings.Secure.putInt(resolver, "edge_panel_toggle", 0);
        Settings.Secure.putInt(resolver, SWITCH, 1);
        SettingEdgepanelDialogActivity close = Robolectric.buildActivity(SettingEdgepanelDialogActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The -1 default tells a missing value apart from one written as 0, so this proves the
        // neutral button wrote 0.
        assertEquals(0, Settings.Secure.getInt(resolver, SWITCH, -1));
        assertTrue(close.isFinishing());

        // Reset to 1 because the first run cleared it, so the second run starts from the same
        // state.
        Settings.Secure.putInt(resolver, SWITCH, 1);
        ActivityController<SettingEdgepanelDialogActivity> keeping =
                Robolectric.buildActivity(SettingEdgepanelDialogActivity.class).setup();
        // the screen going off and on again leaves the dialog up
        SettingEdgepanelDialogActivity keep = keeping.pause().resume().get();
        assertFalse(keep.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Settings.Secure.getInt(resolver, SWITCH, -1));
        // Choosing to keep the roulette also turns the sidebar toggle from 0 to 1.
        assertEquals(1, Settings.Secure.getInt(resolver, "edge_panel_toggle", -1));
        assertTrue(keep.isFinishing());
    }

    @Test
    public void recoveryFollowsTheBootFeatureAndTheAppSettingIsMirrored() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // startCommand(0, 1) passes no flags and start id 1; with the boot flag unset, the switch
        // must come out as 0.
        Robolectric.buildService(LoopRecoverySettingService.class).create().startCommand(0, 1);
        assertEquals(0, Settings.Secure.getInt(resolver, SWITCH, -1));

        Settings.Global.putInt(resolver, BOOTREG_FEATURE, 1);
        Robolectric.buildService(LoopRecoverySettingService.class).create().startCommand(0, 1);
        assertEquals(1, Settings.Secure.getInt(resolver, SWITCH, -1));

        // with the boot feature the app start mirrors the switch into the app setting and follows it back
        App.init(app);
        // Reading -1 here would mean App.init never wrote the app setting.
        assertEquals(1, AppSettings.Secure.getInt(resolver, SWITCH, -1));
        AppSettings.Secure.putInt(resolver, SWITCH, 0);
        // The idle lets the change callback for the app setting run on the main looper before the
        // system setting is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Settings.Secure.getInt(resolver, SWITCH, -1));
    }
}
