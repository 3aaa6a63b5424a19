/*
 * Pass-through activity that starts SpaceRouletteSettingActivity and finishes itself right away; a
 * launch failure is only logged.
 */
package com.oplus.rom.settings;

import android.content.Intent;
import android.os.Bundle;

import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.DebugLog;

public class EdgePanelAiSmartLoopNextJumpActivity extends BaseActivity {
    private static final String TAG = "EdgePanelAiSmartLoopNextJumpActivity";

    private void startSpaceRouletteActivity() {
        try {
            startActivity(new Intent(this, SpaceRouletteSettingActivity.class));
        } catch (Exception e) {
            DebugLog.e(TAG, "SpaceRoulette fail " + e.toString());
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startSpaceRouletteActivity();
        finish();
    }
}
