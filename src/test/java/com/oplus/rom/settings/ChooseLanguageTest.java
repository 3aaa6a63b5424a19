/*
 * Opens the settings activity with the enter_notification extra, with the agreement and the switch
 * preset, and expects the language sheet to show at once. The test walks from the sheet to the
 * panel to the language preference fragment through nested child fragment managers. Clicking the
 * Deutsch row is expected to store the language name, set the selected tag and dismiss the sheet.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language panel opened by enter_type=enter_notification stores the language picked in it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {
    @Test
    public void languagePickedInThePanelIsStored() {
        Hosts.register(RuntimeEnvironment.getApplication());
        // Presetting the agreement and the switch lets the page open past the statement and the
        // switch flow.
        SettingSPUtil.setPrivacyPolicyAgree(1);
        SettingSPUtil.setAiNotificationSwitch(1);
        Intent intent = new Intent("oplus.intent.action.AI_PLANNER_SETTING").putExtra("enter_type", "enter_notification");
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class, intent).setup().get();
        // Idling runs the posted work that shows the sheet before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AIPlanerSettingFragment settings = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        // The sheet is looked up by DIALOG_TAG in the settings fragment's child fragment manager.
        DialogFragment sheet = (DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag(AIPlanerSettingFragment.DIALOG_TAG);
        assertTrue(sheet.getDialog().isShowing());
        // Taking index 0 at both levels assumes the panel is the sheet's first child and the
        // language list is the panel's first child.
        Fragment panel = sheet.getChildFragmentManager().getFragments().get(0);
        ChooseLanguagePreferenceFragment languages = (ChooseLanguagePreferenceFragment)
                panel.getChildFragmentManager().getFragments().get(0);

        PreferenceCategory rows = languages.findPreference(ChooseLanguagePreferenceFragment.PRF_KEY_LANGUAGE_CATEGORY);
        // The category is expected to hold twenty language rows.
        assertEquals(20, rows.getPreferenceCount());
        // A row's key is "lang_" followed by the String hashCode of the language name, so renaming
        // a language changes its key.
        Preference deutsch = languages.findPreference("lang_" + "Deutsch".hashCode());
        deutsch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Deutsch", SettingSPUtil.getSummaryLanguage());
        // The stored value is the display name, while the companion reports the language tag
        // de-DE.
        assertEquals("de-DE", ChooseLanguagePreferenceFragment.Companion.getSelectedLanguageTag());
        // isAdded false means the sheet was dismissed once the choice was made.
        assertFalse(sheet.isAdded());
    }
}
