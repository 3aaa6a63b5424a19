/*
 * Adapts the OCS BaseClient, typed on IBinder, to this module by supplying a fixed client name.
 */
package com.oplus.aiunit.core.auth

import android.content.Context
import android.os.IBinder
import android.os.Looper
import com.oplus.ocs.base.common.api.BaseClient

/**
 * Function:
 * The BaseClient implementation class of OCS
 *
 */
class OcsClient : BaseClient<IBinder> {
    constructor(context: Context, looper: Looper) : super(context, looper)

    /**
     * A constant, so every instance reports the same name.
     */
    override fun getClientName(): String = "AI_CLIENT"
}
