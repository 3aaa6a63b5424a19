/*
 * On construction, binds to a service in com.oplus.rom.server and stores the IROMManagerService
 * proxy it hands back in mRomManagerService for subclasses and callers. The field stays null until
 * the onServiceConnected callback runs after the bind call returns. It is set to null again on
 * disconnect, so readers must check it each time they use it.
 */
package com.oplus.rom.utils

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.viewdrag.IROMManagerService
import com.oplus.compat.os.UserHandleNative
import com.oplus.rom.App

open class AppShareHelperBase {
    companion object {
        const val TAG = "AppShareHelperBase"
    }

    var mRomManagerService: IROMManagerService? = null

    private val mServiceConnection = object : ServiceConnection {
        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            DebugLog.d(
                TAG,
                "onBindingDied"
            )
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DebugLog.d(
                TAG,
                "onServiceConnected "
            )
            // A null proxy leaves any earlier value in mRomManagerService in place rather than
            // clearing it.
            val asInterface = IROMManagerService.Stub.asInterface(service)
            if (asInterface != null) {
                mRomManagerService = asInterface
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            DebugLog.d(TAG, "onServiceDisconnected")
            mRomManagerService = null
        }
    }

    init {
        try {
            val data = Intent("android.content.action.AILOOP_DATA_SERVICE")
            data.setPackage("com.oplus.rom.server")
            // A failed bind is only logged; the instance is still built, with mRomManagerService
            // left null.
            App.sContext.bindServiceAsUser(
                data, mServiceConnection,
                256, UserHandleNative.createUserHandle(-2)
            )
        } catch (e: Exception) {
            DebugLog.d(TAG, "bind ${e.message}")
        }
    }
}
