/*
 * Hosts the AI planner settings fragment in rootView and passes it how the screen was entered. It
 * then deletes the "ai_brief_entryid" message entry for this package.
 */
package com.oplus.rom.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.coui.appcompat.baseview.base.COUIBaseActivity;
import com.oplus.rom.App;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.DebugLog;
import com.oplus.settingslib.messageentry.MessageEntryAgent;

public class AIPlanerSettingActivity extends COUIBaseActivity {
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_layout);
        String stringExtra = getIntent().getStringExtra("enter_type");
        // A missing extra falls back to "enter_settings", so the fragment always receives a
        // non-null entry type.
        if (stringExtra == null) {
            stringExtra = "enter_settings";
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, AIPlanerSettingFragment.newInstance(stringExtra)).commit();
        // A failure to delete the message entry is only logged, so the screen still opens.
        try {
            Context context = App.sContext;
            MessageEntryAgent.deleteMessage(context, "ai_brief_entryid", context.getPackageName());
        } catch (Exception e) {
            DebugLog.e("AIPlanerSettingActivity", "deleteMessageEntry: delete message failed. " + e.toString());
        }
    }

    /**
     * Returns 2 whatever the argument is.
     */
    public int getOrientation(int i) {
        return 2;
    }
}
