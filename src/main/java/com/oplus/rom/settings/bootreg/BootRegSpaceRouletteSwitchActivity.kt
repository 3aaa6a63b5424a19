/*
 * Hosts the boot-registration space roulette screen. On creation it first tries to hide the
 * navigation bar while device setup is unfinished, then sets the layout and swaps a
 * BootRegSpaceRouletteSwitchFragment into the rootView container. The navigation-bar step runs
 * before the content view is set, and its failures are only logged.
 */
package com.oplus.rom.settings.bootreg

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.WindowInsets
import android.view.WindowInsetsController
import com.oplus.os.OplusBuild
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.common.BaseActivity
import com.oplus.rom.utils.DebugLog

class BootRegSpaceRouletteSwitchActivity : BaseActivity() {
    companion object {
        private const val TAG = "BootRegSpaceRouletteSwitchActivity"
        /**
         * Minimum OplusBuild.VERSION.SDK_VERSION at which the navigation bar is hidden, compared
         * with >=.
         */
        private const val CODE_OS_VERSION_14_0_1 = 31
    }

    @SuppressLint("InsetDeprecated")
    private fun hideNavigationBarInBootReg() {
        try {
            // Reads the secure setting with a default of 0, so a missing value counts as setup not
            // complete; only the value 1 skips the hiding.
            val isUserSetupCompleted =
                Settings.Secure.getInt(App.sContext.contentResolver, "user_setup_complete", 0)
            if (isUserSetupCompleted != 1) {
                // Device is in default boot status , should hide navigationBar
                val oplusOSVERSION = OplusBuild.VERSION.SDK_VERSION
                DebugLog.d(TAG, "hideNavigationBarInBootReg oplusOSVERSION: $oplusOSVERSION")
                if (oplusOSVERSION >= CODE_OS_VERSION_14_0_1) {
                    // Swipe-transient behaviour lets the user pull the hidden bar back for a
                    // moment; if the decor view or its controller is null, nothing happens.
                    window.decorView?.windowInsetsController?.let { windowInsetsController ->
                        windowInsetsController.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    }
                }
            } else {
                DebugLog.d(TAG, "user_setup_complete")
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so onCreate still goes on to set up the
            // fragment.
            DebugLog.e(TAG, "hideNavigationBarInBootReg", e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBarInBootReg()
        if (OplusBuild.VERSION.SDK_VERSION >= 34) {
            setContentView(R.layout.main_layout)
        }
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.rootView,
                BootRegSpaceRouletteSwitchFragment.newInstance()
            ).commit()
    }
}
