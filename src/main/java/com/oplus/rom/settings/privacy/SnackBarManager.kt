/*
 * Shows COUISnackBars at a bottom margin. A positive marginBottom in SnackBarParams is used as
 * given. Otherwise createSnackBar takes the toast_margin_bottom dimension and adds the navigation
 * bar height when that height is positive. show reads this height from the view's root window
 * insets and shows nothing when the view has no insets; showNew always passes 0, so it uses only
 * the default margin. Both set the action and text direction only when they are supplied.
 */
package com.oplus.rom.settings.privacy

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.WindowInsetsCompat
import com.coui.appcompat.snackbar.COUISnackBar
import com.oplus.rom.App
import com.oplus.rom.ailoop.R

object SnackBarManager {

    const val DURATION_DEFAULT = 3000

    @VisibleForTesting
    internal fun createSnackBar(params: SnackBarParams, naviBarHeight: Int): COUISnackBar {
        // A positive caller margin wins and naviBarHeight is ignored.
        return if (params.marginBottom > 0) {
            COUISnackBar.make(
                params.view, params.text, params.duration, params.marginBottom
            )
        } else {
            val defaultMarginBottom =
                App.sContext.resources.getDimensionPixelSize(R.dimen.toast_margin_bottom)
            if (naviBarHeight > 0) {
                // Example: a 100 px default and a 48 px navigation bar give a 148 px margin.
                val marginBottom: Int = defaultMarginBottom + naviBarHeight
                COUISnackBar.make(
                    params.view, params.text, params.duration, marginBottom
                )
            } else {
                COUISnackBar.make(
                    params.view, params.text, params.duration, defaultMarginBottom
                )
            }
        }
    }

    fun show(
        params: SnackBarParams,
        actionText: String? = null,
        snackBarTextDirection: Int = -1,
        listener: View.OnClickListener? = null,
    ) {
        if (params.marginBottom > 0) {
            val snackBar = createSnackBar(params, 0)
            actionText?.let {
                snackBar.setOnAction(actionText, listener)
            }
            // The default -1 leaves the snackbar's own text direction unchanged.
            if (snackBarTextDirection >= 0) {
                snackBar.textDirection = snackBarTextDirection
            }
            snackBar.show()
        } else {
            // rootWindowInsets is null while the view is detached from a window; the call then
            // returns without showing anything.
            if (params.view.rootWindowInsets == null) {
                return
            }
            val navigationBarHeight =
                WindowInsetsCompat.toWindowInsetsCompat(
                    params.view.rootWindowInsets
                ).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val snackBar = createSnackBar(params, navigationBarHeight)
            actionText?.let {
                snackBar.setOnAction(actionText, listener)
            }
            if (snackBarTextDirection >= 0) {
                snackBar.textDirection = snackBarTextDirection
            }
            snackBar.show()
        }
    }

    fun showNew(
        params: SnackBarParams,
        actionText: String? = null,
        snackBarTextDirection: Int = -1,
        listener: View.OnClickListener? = null,
    ) {
        val snackBar = createSnackBar(params, 0)
        actionText?.let {
            snackBar.setOnAction(actionText, listener)
        }
        if (snackBarTextDirection >= 0) {
            snackBar.textDirection = snackBarTextDirection
        }
        snackBar.show()
    }
}
