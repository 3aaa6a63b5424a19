/*
 * Mirrors a secure app setting into the edge-panel space roulette switch whenever an observed
 * settings URI changes. onChange reads the secure value and folds it to 0 or 1. It compares that
 * with the switch value stored through EdgePanelSettingsValueProxy and writes the new value only
 * when the two differ.
 */
package com.oplus.rom.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.oplus.rom.App;
import com.oplus.rom.utils.AbsSettingsValueProxy;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;

public class AppSettingsObserver extends ContentObserver {
    public static final String KEY_SPACE_ROULETTE = "space_roulette_switch";
    public static final String TAG = "AppSettingsObserver";
    private Context mContext;

    public AppSettingsObserver(Handler handler, Context context) {
        super(handler);
        this.mContext = context;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange, Uri uri) {
        DebugLog.d(TAG, "onChange", "uri：" + uri);
        // Passing -1 as the default means a missing key reads as -1, which the next line treats as
        // off.
        int toggleValue = AbsSettingsValueProxy.getAppSettingSecureIntValue(KEY_SPACE_ROULETTE, -1);
        // Only exactly 1 counts as enabled, so -1, 0 and 2 all become 0; for example, a
        // toggleValue of 2 gives isToggleEnable 0.
        int isToggleEnable = toggleValue == 1 ? 1 : 0;
        int spaceRouletteSwitchValue = EdgePanelSettingsValueProxy.getSpaceRouletteSwitchValue(this.mContext);
        DebugLog.d(TAG, "toggleValue is " + toggleValue + " isToggleEnable is " + isToggleEnable + " spaceRouletteSwitchValue is " + spaceRouletteSwitchValue);
        // Skips the write when the stored switch already matches, so a repeated notification
        // leaves the setting untouched.
        if (isToggleEnable != spaceRouletteSwitchValue) {
            EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(App.sContext, isToggleEnable);
        }
    }
}
