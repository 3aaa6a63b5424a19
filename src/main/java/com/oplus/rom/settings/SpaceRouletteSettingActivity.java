/*
 * Opens the settings screen by putting a new SpaceRouletteSettingFragment into the rootView
 * container on each onCreate. When launched with the message-entry identifier, it also removes
 * that settings message entry.
 */
package com.oplus.rom.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.App;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.DebugLog;
import com.oplus.settingslib.messageentry.MessageEntryAgent;

public class SpaceRouletteSettingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView,
                SpaceRouletteSettingFragment.newInstance()).commit();

        // Any exception from the removal is only logged, so the screen still opens.
        if ("message_entry_source_settings".equals(getIntent().getIdentifier())) {
            try {
                MessageEntryAgent.deleteMessage(App.sContext, "ailoop_entryid", App.sContext.getPackageName());
            } catch (Exception e) {
                DebugLog.e("SpaceRouletteSettingActivity", "deleteMessageEntry: delete message failed. " + e.toString());
            }
        }
    }

}
