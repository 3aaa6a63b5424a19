/*
 * Runs the AI planner settings screen end to end under Robolectric. The test registers the hosts,
 * turns the notification switch on, builds the settings activity, takes its fragment from the root
 * view and clicks the shortcut row. Once the main looper idles, the shortcut manager must hold
 * exactly one pinned shortcut and the row must read checked and disabled. That shortcut's own
 * intent then starts the trampoline activity, which must forward to the summary page with a source
 * extra and finish itself.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import androidx.preference.TwoStatePreference;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The ai_shortcut row pins the launcher shortcut, and the shortcut's activity opens the summary page. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Test
    public void shortcutIsPinnedAndForwardsToTheSummaryPage() {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        SettingSPUtil.setAiNotificationSwitch(1);
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class).setup().get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        TwoStatePreference shortcut = fragment.findPreference("ai_shortcut");
        assertFalse(shortcut.isChecked());

        // Called right before the click; the other tests here sleep past the 500 ms tap window for
        // the same reason, so the click is not dropped as a repeat.
        AIPlanerSettingActivityTest.pastDoubleClickGuard();
        shortcut.performClick();
        // The pin request's effects are asserted only after the main looper has run its queued
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("ai_planner-ai_planner_shortcut", pinned.get(0).getId());
        assertTrue(shortcut.isChecked());
        assertFalse(shortcut.isEnabled());

        // Building the trampoline from the pinned shortcut's own intent tests exactly what tapping
        // the launcher icon would start.
        Intent launch = pinned.get(0).getIntent();
        ShortcutMainActivity trampoline = Robolectric.buildActivity(ShortcutMainActivity.class, launch).setup().get();
        Intent forwarded = shadowOf(trampoline).getNextStartedActivity();
        assertEquals("com.oplus.rom.ui.AIPlanerSummaryActivity", forwarded.getComponent().getClassName());
        assertEquals("fromPinnedShortcut", forwarded.getStringExtra("key"));
        assertTrue(trampoline.isFinishing());
    }
}
