/*
 * Holds a process-wide, lazily created list of search proxies. The private constructor fills the
 * list once, and callers read it through index, size and whole-list accessors.
 */
package com.oplus.rom.settings.search;

import androidx.annotation.NonNull;

import com.oplus.rom.settings.EdgePanelAiAssistantActivity;
import com.oplus.rom.settings.SpaceRouletteSettingActivity;
import com.oplus.rom.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

final class SettingsSearchProxyManager {
    private static final String TAG = "SettingsSearchProxyManager";
    private final List<AbsSettingsSearchProxy> mProxies;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly constructed instance.
     */
    private static volatile SettingsSearchProxyManager sInstance;

    private SettingsSearchProxyManager() {
        mProxies = new ArrayList<>();
        addProxy(new SpaceRouletteSettingsSearchProxy("oplus.intent.action.SPACE_ROULETTE"
                , SpaceRouletteSettingActivity.class.getName()));
        // The space roulette proxy is always first. The AI assistant proxy is added second only
        // when the VERSION_EXP build value is true, so getDataSize returns 1 or 2.
        if (CommonUtils.getBuildConfigValueForBool("VERSION_EXP")) {
            addProxy(new AiAssistantSettingsSearchProxy(AiAssistantSettingsSearchProxy.OPLUS_TARGET_ACTION
                    , EdgePanelAiAssistantActivity.class.getName()));
        }
    }

    private void addProxy(@NonNull AbsSettingsSearchProxy proxy) {
        mProxies.add(proxy);
    }

    public static SettingsSearchProxyManager getInstance() {
        if (sInstance == null) {
            synchronized (SettingsSearchProxyManager.class) {
                if (sInstance == null) {
                    sInstance = new SettingsSearchProxyManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取丢在设置内搜索界面的数量
     * @return 数量
     */
    public int getDataSize() {
        return mProxies.size();
    }

    /**
     * 获取丢在设置内搜索界面的service
     * @return service
     */
    public List<AbsSettingsSearchProxy> getProxies() {
        // Returns the internal list itself, so changes a caller makes affect every later getProxy
        // and getDataSize result.
        return mProxies;
    }

    /**
     * 获取具体的service
     * @param position 下标
     * @return service
     */
    public AbsSettingsSearchProxy getProxy(int position) {
        // A position outside 0..getDataSize()-1 throws IndexOutOfBoundsException.
        return mProxies.get(position);
    }
}
