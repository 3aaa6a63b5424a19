/*
 * Abstract description of one settings screen to be indexed by search. It supplies the
 * non-indexable key map, indexable resource, breadcrumb titles, target action and target class,
 * plus an isEnable check that defaults to true.
 */
package com.oplus.rom.settings.search;

import android.content.Context;

import com.color.settingslib.provider.ColorSearchIndexableResource;

import java.util.Map;

/**
 * 对需要再设置内搜索 的界面的代理
 */
public abstract class AbsSettingsSearchProxy {
    public abstract Map<String, Boolean> getKeyMap(Context context);

    public abstract ColorSearchIndexableResource getResData(int rank);

    public abstract int[] getScreenTitle();

    public abstract String getTargetAction();

    public abstract String getTargetClass();

    public boolean isEnable(Context context) {
        return true;
    }
}
