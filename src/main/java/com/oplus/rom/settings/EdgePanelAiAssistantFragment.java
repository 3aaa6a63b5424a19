/*
 * Preference screen that inflates fragment_ai_assistant and looks up its category and two jump
 * entries. It drops the screen recognition entry when that feature flag is off.
 * onPreferenceTreeClick routes clicks by key: the space roulette entry opens
 * SpaceRouletteSettingActivity in this app, and the screen recognition entry opens the companion
 * package's settings activity. onCreate must add the preferences before initPreferences looks them
 * up.
 */
package com.oplus.rom.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.coui.appcompat.preference.COUIJumpPreference;
import com.coui.appcompat.preference.COUIPreferenceCategory;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelFeatureOption;

public class EdgePanelAiAssistantFragment extends BaseFragment {
    public static final String AI_ASSISTANT = "ai_assistant";
    public static final String AI_SCREEN_RECOGNITION = "ai_screen_recognition";
    public static final String SPACE_ROULETTE = "space_roulette";
    private static final String TAG = "EdgePanelAiAssistantFragment";
    private COUIJumpPreference mAiScreenRecognitionPreference;
    private Context mContext;
    private COUIJumpPreference mSpaceRoulettePreference;
    /**
     * Kept so that entries can be removed from their parent category.
     */
    private COUIPreferenceCategory preferenceCategory;

    private void initPreferences() {
        DebugLog.d(TAG, "initPreferences");
        this.preferenceCategory = (COUIPreferenceCategory) findPreference(AI_ASSISTANT);
        this.mAiScreenRecognitionPreference = (COUIJumpPreference) findPreference(AI_SCREEN_RECOGNITION);
        this.mSpaceRoulettePreference = (COUIJumpPreference) findPreference(SPACE_ROULETTE);
        // Once removed, the entry is never shown, so its click branch cannot be reached on such
        // devices.
        if (!EdgePanelFeatureOption.IS_INFOCOLLECTION_SUPPORT) {
            this.preferenceCategory.removePreference(this.mAiScreenRecognitionPreference);
        }
    }

    /**
     * Sets an empty arguments bundle, so the fragment is created with arguments even though none
     * are read.
     */
    public static EdgePanelAiAssistantFragment newInstance() {
        EdgePanelAiAssistantFragment edgePanelAiAssistantFragment = new EdgePanelAiAssistantFragment();
        edgePanelAiAssistantFragment.setArguments(new Bundle());
        return edgePanelAiAssistantFragment;
    }

    private void startAIScreenActivity() {
        try {
            Intent intent = new Intent();
            intent.setPackage("com.coloros.colordirectservice");
            // Names the activity by explicit package and class; if it cannot be started, the
            // exception is caught and logged, and the fragment stays open.
            intent.setClassName("com.coloros.colordirectservice", "com.coloros.direct.setting.ColorDirectSettingActivity");
            startActivity(intent);
        } catch (Exception e) {
            DebugLog.e(TAG, "AI screen faile " + e.toString());
        }
    }

    private void startSpaceRouletteActivity() {
        try {
            // Uses the context cached in onCreate to build the explicit intent.
            startActivity(new Intent(this.mContext, SpaceRouletteSettingActivity.class));
        } catch (Exception e) {
            DebugLog.e(TAG, "SpaceRoulette faile " + e.toString());
        }
    }

    @Override // com.oplus.rom.settings.BaseFragment
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.ai_assistant_title);
    }

    @Override // com.coui.appcompat.preference.COUIPreferenceWithAppbarFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DebugLog.d(TAG, "onCreate");
        // Must come before initPreferences, otherwise findPreference would return null for every
        // key.
        addPreferencesFromResource(R.xml.fragment_ai_assistant);
        // Cached here for getTitle and startSpaceRouletteActivity, both of which run after
        // onCreate.
        this.mContext = getContext();
        initPreferences();
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (key.equals(SPACE_ROULETTE)) {
            startSpaceRouletteActivity();
        } else if (key.equals(AI_SCREEN_RECOGNITION)) {
            startAIScreenActivity();
        }
        // The superclass is called for every click, including these two keys, and its result is
        // returned unchanged.
        return super.onPreferenceTreeClick(preference);
    }
}
