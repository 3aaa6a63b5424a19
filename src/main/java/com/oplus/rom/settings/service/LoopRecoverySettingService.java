/*
 * Recovery hook that resets the space roulette switch to 1 when the bootreg app feature is
 * supported and to 0 otherwise, then reports success.
 */
package com.oplus.rom.settings.service;

import android.content.Context;

import com.coloros.commons.service.RecoveryService;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;

public class LoopRecoverySettingService extends RecoveryService {
    private static final String TAG = "LoopRecoverySettingService";

    public boolean doRecoveryOperation(Context context) {
        DebugLog.d(TAG, "doRecoveryOperation: setting reset recovery");
        // The feature flag alone decides the default state that is written back.
        boolean isFeatureSupport = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), "com.oplus.smartsidebar.space.roulette.bootreg");
        DebugLog.d(TAG, "doRecoveryOperation: isDefaultOpen " + isFeatureSupport);
        if (isFeatureSupport) {
            EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(context, 1);
        } else {
            EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(context, 0);
        }
        // Reports true whichever value was written; no failure is signalled from here.
        return true;
    }
}
