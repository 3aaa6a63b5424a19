/*
 * Describes the space roulette entry for settings search: one fixed XML resource and icon, the
 * action and class given at construction, and a title path chosen by region, installed apps and
 * platform checks. isEnable always returns true but stores the context that getScreenTitle reads,
 * so isEnable must run first, as queryXmlResources does. getKeyMap reports both of its keys as
 * enabled only when a feature flag, a platform check and an install check all pass.
 */
package com.oplus.rom.settings.search;

import android.content.Context;

import com.color.settingslib.provider.ColorSearchIndexableResource;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.CommonFeatureOption;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelUtils;
import com.oplus.rom.utils.RealmeUtils;

import java.util.HashMap;
import java.util.Map;

public class SpaceRouletteSettingsSearchProxy extends AbsSettingsSearchProxy {
    private static final String APP_FEATURE_SPACE_ROULETTE = "com.oplus.smartsidebar.space.roulette.support";
    public static final String OPLUS_TARGET_ACTION = "oplus.intent.action.SPACE_ROULETTE";
    private static final String TAG = "SpaceRouletteSettingsSearchProxy";
    public static final String TARGET_ACTION = "oppo.intent.action.SPACE_ROULETTE";
    /**
     * Assigned only by isEnable and null before that call; getScreenTitle passes it to RealmeUtils
     * checks.
     */
    private Context mContext;
    private final String mTargetAction;
    private final String mTargetClassName;

    public SpaceRouletteSettingsSearchProxy(String targetAction, String targetClass) {
        this.mTargetAction = targetAction;
        this.mTargetClassName = targetClass;
    }

    /**
     * Both keys are always present and always share one value. The three checks run left to right
     * and stop at the first false, so later checks are skipped once one fails.
     */
    public Map<String, Boolean> getKeyMap(Context context) {
        HashMap hashMap = new HashMap();
        if (AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), APP_FEATURE_SPACE_ROULETTE) && EdgePanelUtils.isColorOSPlatform15() && RealmeUtils.isRensaLiaInstall(context)) {
            DebugLog.d(TAG, "getKeyMap true");
            hashMap.put("key_service_application", Boolean.TRUE);
            hashMap.put("key_space_roulette", Boolean.TRUE);
        } else {
            DebugLog.d(TAG, "getKeyMap false");
            hashMap.put("key_service_application", Boolean.FALSE);
            hashMap.put("key_space_roulette", Boolean.FALSE);
        }
        return hashMap;
    }

    public ColorSearchIndexableResource getResData(int rank) {
        // The rank argument is passed through unchanged; the XML and drawable ids are fixed.
        return new ColorSearchIndexableResource(rank, R.xml.fragment_space_roulette, null, R.drawable.settings_smart_sidebar_ic);
    }

    public int[] getScreenTitle() {
        // Each returned array is a title path ending in space_roulette_title, joined by ";"
        // downstream. This outer branch applies when checkSupportAiSetting fails or is16P1andLower
        // holds; within it, sIsVersionExp is tested before any app check.
        if (!RealmeUtils.checkSupportAiSetting(this.mContext) || EdgePanelUtils.is16P1andLower()) {
            if (CommonFeatureOption.sIsVersionExp) {
                if (EdgePanelUtils.is14P1andUpper()) {
                    return new int[]{R.string.auxiliary_functions, R.string.space_roulette_title};
                }
                return new int[]{R.string.special_function_title, R.string.ai_assistant_title, R.string.space_roulette_title};
            } else if (RealmeUtils.isAiScapeInstalled(this.mContext)) {
                if (EdgePanelUtils.isColorOSPlatform15()) {
                    return new int[]{R.string.breeno_ai_new, R.string.space_roulette_title};
                }
                return new int[]{R.string.breeno_ai, R.string.space_roulette_title};
            } else if (EdgePanelUtils.is14P1andUpper()) {
                return new int[]{R.string.auxiliary_functions, R.string.space_roulette_title};
            } else {
                return new int[]{R.string.special_function_title, R.string.ai_assistant_title, R.string.space_roulette_title};
            }
        } else if (RealmeUtils.isSystemCloneUser()) {
            return new int[]{R.string.auxiliary_functions, R.string.space_roulette_title};
        } else {
            return new int[]{R.string.breeno_ai_new, R.string.space_roulette_title};
        }
    }

    public String getTargetAction() {
        return this.mTargetAction;
    }

    public String getTargetClass() {
        return this.mTargetClassName;
    }

    /**
     * Stores the context for the later getScreenTitle call; the proxy is never filtered out.
     */
    public boolean isEnable(Context context) {
        this.mContext = context;
        return true;
    }
}
