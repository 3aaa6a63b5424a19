/*
 * Search proxy for the AI assistant settings screen. The intent action and activity class are
 * fixed at construction and returned unchanged. The resource, icon and title ids are constant. The
 * key map and isEnable depend on feature and build flags.
 */
package com.oplus.rom.settings.search;

import android.content.Context;

import com.color.settingslib.provider.ColorSearchIndexableResource;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.CommonFeatureOption;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.EdgePanelUtils;

import java.util.HashMap;
import java.util.Map;

public class AiAssistantSettingsSearchProxy extends AbsSettingsSearchProxy {
    private final String mTargetAction;
    private final String mTargetClassName;

    public static final String TARGET_ACTION = "oppo.intent.action.SPACE_ROULETTE";
    public static final String OPLUS_TARGET_ACTION = "oplus.intent.action.AI_ASSISTANT";

    public AiAssistantSettingsSearchProxy(String targetAction, String targetClass) {
        this.mTargetAction = targetAction;
        this.mTargetClassName = targetClass;
    }

    @Override
    public Map<String, Boolean> getKeyMap(Context context) {
        final Map<String, Boolean> map = new HashMap<>();
        if (!EdgePanelFeatureOption.IS_INFOCOLLECTION_SUPPORT) {
            map.put("ai_screen_recognition", false);
        }

        return map;
    }

    @Override
    public ColorSearchIndexableResource getResData(int rank) {
        // The rank is supplied by the caller, while the XML and icon ids are fixed.
        return new ColorSearchIndexableResource(rank, R.xml.fragment_ai_assistant
                , null, R.drawable.ic_ai_assistant);
    }

    @Override
    public int[] getScreenTitle() {
        return new int[]{R.string.special_function_title, R.string.ai_assistant_title};
    }

    @Override
    public String getTargetAction() {
        return mTargetAction;
    }

    @Override
    public String getTargetClass() {
        return mTargetClassName;
    }

    @Override
    public boolean isEnable(Context context) {
        if (!EdgePanelUtils.is14P1andUpper() && CommonFeatureOption.sIsVersionExp) {
            return true;
        } else {
            return false;
        }
    }
}
