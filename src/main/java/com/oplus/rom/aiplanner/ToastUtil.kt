/*
 * Shows toasts from any thread by posting the work to the main looper. A new toast is created when
 * none exists or when 2000 ms have passed since the last one was created. Otherwise the current
 * toast's text is replaced.
 */
package com.oplus.rom.aiplanner

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.oplus.rom.RomApplication
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object ToastUtil {

    private const val SHORT_LENGTH = 2000
    private const val SHOW_DELAY_TIME = 200

    private var mToast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())
    private var isShowing = true

    @JvmStatic
    fun show(message: String) {
        handler.post {
            if (mToast == null || !isShowing) {
                mToast = Toast.makeText(RomApplication.getInstance(), message, Toast.LENGTH_SHORT)
                mToast?.show()
                isShowing = true
                // isShowing is reset by this timer, not by the toast's own lifecycle.
                handler.postDelayed({
                    isShowing = false
                }, SHORT_LENGTH.toLong())
            } else {
                mToast?.setText(message)
            }
        }
    }

    @JvmStatic
    fun show(message: Int) {
        // Resolves the string resource id through the application context, then delegates to the
        // String overload.
        show(RomApplication.getInstance().getString(message))
    }
}
