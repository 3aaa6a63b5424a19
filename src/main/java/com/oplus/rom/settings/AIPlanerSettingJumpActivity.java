/*
 * Pass-through activity: on create it starts AIPlanerSettingActivity and finishes itself at once,
 * so it does not stay behind the screen it opened.
 */
package com.oplus.rom.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.DebugLog;

public class AIPlanerSettingJumpActivity extends BaseActivity {
    private static final String TAG = "EdgePanelAiSmartLoopJumpActivity";

    private void startAIPlanerSettingActivity() {
        // A launch failure is caught and logged, and finish() still runs afterwards.
        try {
            startActivity(new Intent(this, AIPlanerSettingActivity.class));
        } catch (Exception e) {
            DebugLog.e(TAG, "AIPlanerSetting start faile " + e.toString());
        }
    }

    @Override // com.oplus.rom.settings.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        startAIPlanerSettingActivity();
        finish();
    }
}
