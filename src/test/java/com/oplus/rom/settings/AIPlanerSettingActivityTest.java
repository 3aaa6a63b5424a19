package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.coui.appcompat.statement.COUIUserStatementDialog;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.start.Hosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J2: the AI summary switch turned on through the statement dialog, the AI unit check and the permissions, then off. */
@RunWith(RobolectricTestRunner.class)
public class AIPlanerSettingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
    }

    @Test
    public void masterSwitchOnThroughTheDialogChainThenOff() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService");
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class).setup().get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        TwoStatePreference master = fragment.findPreference("key_ai_notification_summary");
        Preference autoPush = fragment.findPreference("pre_key_auto_push");
        assertFalse(autoPush.isVisible());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks closer than 500 ms are dropped
        master.performClick();
        // the statement dialog is shown; agreeing runs the AI unit check and the permission checks
        COUIUserStatementDialog dialog = (COUIUserStatementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getOnButtonClickListener().onBottomButtonClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(1, SettingSPUtil.getPrivacyPolicyAgree());
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 0));
        assertTrue(master.isChecked());
        assertTrue(autoPush.isVisible());

        // a push time picked in the first picker is stored once the wheel settles
        fragment.onDateChangeEnd("first_summary_show_time", 8, 30);
        assertEquals("08:30", Settings.System.getString(app.getContentResolver(), "ai_notify_brief_first_summary_time"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        master.performClick();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 1));
        assertFalse(autoPush.isVisible());
    }
}
