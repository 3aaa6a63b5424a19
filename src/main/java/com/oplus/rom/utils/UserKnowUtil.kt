/*
 * Shows the sidebar notice while the declaration status is not 1, or, outside the exp version,
 * while the recommendation status is -1.
 */
package com.oplus.rom.utils

import com.oplus.rom.App

object UserKnowUtil {
    /**
     * 判断是否需要显示侧边栏声明、推荐等用户须知
     */
    @JvmStatic
    fun isShowUserKnow() =
        EdgePanelSettingsValueProxy.getSidebarDeclarationStatus(App.sContext) != 1 ||
            (EdgePanelSettingsValueProxy.getRecommendedStatus(App.sContext) == -1 && !CommonFeatureOption.sIsVersionExp)
}
