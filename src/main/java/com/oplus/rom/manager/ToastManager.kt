/*
 * Shows a single text toast as an overlay window added directly to the WindowManager, reusing one
 * TextView and one layout params object. On first use, showToast builds and attaches the view.
 * Each call then sets the text and restarts a timer; after TOAST_HIED_DELAY, a fade from opaque to
 * transparent runs over TOAST_HIED_DURATION. When the fade ends or is cancelled, removeToast
 * detaches the window and clears toastView, so the next call builds a fresh view. Keeping
 * toastRunnable between calls lets a new call push back a pending fade.
 */
package com.oplus.rom.manager

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.FontSizeUtil
import com.oplus.rom.utils.ResourceUtil
import com.oplus.rom.utils.StatusBarUtils
import com.oplus.rom.utils.WindowUtil
import com.oplus.rom.utils.commonAnimator
import com.oplus.rom.utils.removeWindowAnimation
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object ToastManager {

  private const val TAG = "ToastManager"

  private const val TOAST_HIED_DELAY = 2000L

  private const val TOAST_HIED_DURATION = 200L

  /**
   * The pending fade start posted on the view; it is kept so the next showToast can remove it.
   */
  private var toastRunnable: Runnable? = null

  @SuppressLint("WrongConstant")
  private val mToastLayoutParams: WindowManager.LayoutParams =
    WindowManager.LayoutParams().apply {
      type = 2314
      format = PixelFormat.RGBA_8888
      removeWindowAnimation(this)
      flags =
        (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

      // With bottom gravity, the y set in showToast is the distance from the screen's bottom edge.
      gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
      width = WindowManager.LayoutParams.WRAP_CONTENT
      height = WindowManager.LayoutParams.WRAP_CONTENT
      packageName = App.sContext.packageName
      setTitle("SmartSideBarToast")
    }

  private var toastView: TextView? = null

  @JvmStatic
  fun showToast(toast: Int) {
    showToast(App.sContext.getString(toast))
  }

  @JvmStatic
  fun showToast(toast: CharSequence) {
    var animator: ValueAnimator? = null

    if (toastView == null) {
      toastView =
        TextView(App.getInstance().dialogContext).apply {
          maxWidth = App.sContext.resources.getDimension(R.dimen.toast_max_width).toInt()
          maxLines = 2
          ellipsize = TextUtils.TruncateAt.END
          gravity = Gravity.CENTER
          val paddingVertical = ResourceUtil.getDimension(R.dimen.edge_panel_toast_padding_vertical)
          setPadding(
            ResourceUtil.getDimension(R.dimen.edge_panel_toast_padding_left),
            paddingVertical,
            ResourceUtil.getDimension(R.dimen.edge_panel_toast_padding_right),
            paddingVertical
          )

          val toastIconWidth =
            App.sContext.resources.getDimension(R.dimen.toast_icon_side).toInt()
          App.sContext.getDrawable(R.drawable.ic_launcher_toast)?.apply {
            // Bounds must be set because setCompoundDrawablesRelative draws at the drawable's own
            // bounds; if getDrawable returns null, the second apply still runs and passes null,
            // leaving no icon.
            setBounds(0, 0, toastIconWidth, toastIconWidth)
          }
            .apply {
              setCompoundDrawablesRelative(this, null, null, null)
            }
          compoundDrawablePadding =
            App.sContext.resources.getDimension(R.dimen.toast_icon_padding).toInt()

          background = ResourceUtil.getDrawable(R.drawable.toast_background)
          setTextColor(ResourceUtil.getColor(R.color.toast_text_color))
          // getDimension already returns pixels, so the size is given in PX to avoid scaling it
          // twice.
          setTextSize(TypedValue.COMPLEX_UNIT_PX, App.sContext.resources.getDimension(R.dimen.toast_text_size))
          setTextAppearance(R.style.TextFontMedium)
          layoutParams =
            ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
          FontSizeUtil.adaptNormalFontSize(this)
        }

      try {
        val toastLayoutParams: WindowManager.LayoutParams = mToastLayoutParams.apply {
          y = getToastLayoutParamsY()
        }
        WindowUtil.getWindowManager().addView(toastView, toastLayoutParams)
      } catch (e: Exception) {
        DebugLog.e(TAG, "addToast error:", e)
      }
    }

    toastView?.apply {
      text = toast
      invalidate()
      alpha = 1.0f
    }

    toastView?.let { toastView ->
      animator = toastView.commonAnimator
    }

    fun doLast(anim: Animator) {
      toastView?.alpha = 0f
      removeToast()
    }

    // Listeners are removed before cancel so that cancelling the previous fade does not run doLast
    // and remove the view that is being shown again.
    animator?.removeAllUpdateListeners()
    animator?.removeAllListeners()
    animator?.cancel()
    // Dropping the old runnable restarts the delay: with a first call at 0 ms, a second call at
    // 1500 ms moves the fade start from 2000 ms to 3500 ms.
    toastRunnable?.let { toastView?.removeCallbacks(it) }
    animator?.apply {
      setFloatValues(1.0f, 0.0f)
      addUpdateListener(
        ValueAnimator.AnimatorUpdateListener {
          toastView?.apply {
            alpha = (it.animatedValue as Float)
          }
          toastView?.invalidate()
        }
      )
      addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(p0: Animator) {}

          override fun onAnimationEnd(p0: Animator) {
            doLast(p0)
          }

          override fun onAnimationCancel(p0: Animator) {
            doLast(p0)
          }

          override fun onAnimationRepeat(p0: Animator) {}
        }
      )
      duration = TOAST_HIED_DURATION
    }
    toastRunnable = Runnable { animator?.start() }
    toastRunnable?.let { toastView?.postDelayed(it, TOAST_HIED_DELAY) }
  }

  private fun getToastLayoutParamsY(): Int {
    // Landscape without gesture navigation adds no navigation bar height under the toast; every
    // other case starts from the real bar height.
    var commonMargin: Int = if (ResourceUtil.isCompatLandScape() && !StatusBarUtils.isGestureNavMode()) {
      0
    } else {
      StatusBarUtils.getRealNavigationBarHeight(App.sContext)
    }

    // Example: portrait, a bar height of 120 px and toast_margin_bottom of 64.4 px give 120 + 64 =
    // 184.
    commonMargin += if (ResourceUtil.isCompatLandScape()) {
      App.sContext.resources.getDimension(R.dimen.toast_margin_bottom_compat_land).roundToInt()
    } else {
      App.sContext.resources.getDimension(R.dimen.toast_margin_bottom).roundToInt()
    }

    return commonMargin
  }

  @JvmStatic
  fun removeToast() {
    toastView?.apply {
            // Listeners are cleared first so that this animator stops calling doLast and the alpha
            // updates once the window is gone.
            val animator: ValueAnimator? = commonAnimator
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            WindowUtil.removeWindow(this)
            // Clearing the field makes the next showToast build and add a new view.
            toastView = null
          }
  }
}
