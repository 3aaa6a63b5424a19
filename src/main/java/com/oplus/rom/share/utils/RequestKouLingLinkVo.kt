/*
 * Asks NetWorkManager.obtainKouLingData for a link result and stores it in the shared
 * AppShareHelper.lingLinkVo field; every call overwrites that field, even with null.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.utils.DebugLog
import com.oplus.textintent.network.NetWorkManager
import com.oplus.textintent.network.domain.data.remote.dto.response.ServiceKouLingLinkVo
import kotlin.jvm.internal.Ref

internal suspend fun requestKouLingLinkVo(
    contenttext: String,
    packName: Ref.ObjectRef<String?>,
    platform: Int,
    supplier: Ref.ObjectRef<String?>,
    appSwitchTag: Ref.BooleanRef,
    helper: AppShareHelper
) {
    // The Ref parameters are only read, never written, and a null packName or supplier is passed
    // as an empty string.
    AppShareHelper.lingLinkVo = NetWorkManager().obtainKouLingData(contenttext, packName.element.orEmpty(), platform, supplier.element.orEmpty(), appSwitchTag.element)
    if (AppShareHelper.lingLinkVo != null) {
        DebugLog.i(helper.TAG, "getPackageInfoListSort " + AppShareHelper.lingLinkVo)
    }
}
