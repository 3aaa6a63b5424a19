/*
 * Pass-through activity that opens the companion package's settings activity by explicit component
 * and then finishes itself at once, whether or not the launch succeeded.
 */
package com.oplus.rom.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.DebugLog;

public class EdgePanelAiAssistantJumpActivity extends BaseActivity {
    private static final String TAG = "EdgePanelAiAssistantJumpActivity";

    private void startAIScreenActivity() {
        try {
            Intent intent = new Intent();
            intent.setPackage("com.coloros.colordirectservice");
            // If the component is missing or cannot be started, the exception is caught and only
            // logged.
            intent.setClassName("com.coloros.colordirectservice", "com.coloros.direct.setting.ColorDirectSettingActivity");
            startActivity(intent);
        } catch (Exception e) {
            DebugLog.e(TAG, "AI screen faile " + e.toString());
        }
    }

    @Override // com.oplus.rom.settings.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        startAIScreenActivity();
        finish();
    }
}
