/*
 * Pass-through activity that starts SpaceRouletteSettingActivity and finishes itself at once, so
 * only the settings screen remains.
 */
package com.oplus.rom.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.DebugLog;

public class EdgePanelAiSmartLoopJumpActivity extends BaseActivity {
    private static final String TAG = "EdgePanelAiSmartLoopJumpActivity";

    private void startSpaceRouletteActivity() {
        try {
            // A launch failure is logged, and the activity still finishes.
            startActivity(new Intent(this, SpaceRouletteSettingActivity.class));
        } catch (Exception e) {
            DebugLog.e(TAG, "SpaceRoulette faile " + e.toString());
        }
    }

    @Override // com.oplus.rom.settings.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        startSpaceRouletteActivity();
        finish();
    }
}
