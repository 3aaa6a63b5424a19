/*
 * Shows a bottom-sheet guide dialog that holds a swipeable carousel and a page indicator; the
 * dialog is built once in init and reused. showNotice displays it, registers a screen-status
 * listener and starts DialogService. dismissNotice unregisters that listener, closes the dialog if
 * it is open and stops DialogService. The confirm button, the dismiss listener and screen-off all
 * route through dismissNotice, so the cleanup runs however the dialog closes. The sheet ignores
 * dragging and outside touches, so it closes through the button, the Back key or screen-off.
 */
package com.oplus.rom.circlemenuview

import android.content.Context
import android.os.OplusPowerManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.coui.appcompat.button.COUIButton
import com.coui.appcompat.indicator.COUIPageIndicator
import com.coui.appcompat.panel.COUIBottomSheetDialog
import com.oplus.os.OplusScreenStatusListener
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.settings.widgets.EdgePanelCarouselPreference.CarouselPagerAdapter
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.NoticeUtils
import com.oplus.rom.utils.ui

class SpaceCircleGuideNotice constructor(context: Context) {
    private var mSpaceRouletteGuideDialog: COUIBottomSheetDialog?
    private val mPowerOffMonitor: OplusScreenStatusListener
    /**
     * Order matters here: the adapter is set first, then the dot count is read from it, then the
     * page callback is attached, which casts viewPager.adapter and so needs the adapter already in
     * place.
     */
    private fun initTransferDockGuideViewPager(guideView: View) {
        val pagerAdapter =
            CarouselPagerAdapter(SPACE_ROULETTE_DIALOG_RES)
        guideView.findViewById<ViewPager2>(R.id.view_pager)?.adapter =
            pagerAdapter
        val pageIndicator: COUIPageIndicator? =
            guideView.findViewById(R.id.cpi)
        pageIndicator?.setDotsCount(pagerAdapter.itemCount)
        setPagerCallback(
            guideView.findViewById(R.id.view_pager),
            pageIndicator
        )
    }

    private fun setPagerCallback(
        viewPager: ViewPager2?,
        indicator: COUIPageIndicator?
    ) {
        // Keeps the indicator dots and the item animations in step with the pager for as long as
        // the pager lives.
        viewPager?.registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator?.onPageSelected(position)
                // Throws ClassCastException if the pager's adapter is anything other than
                // CarouselPagerAdapter.
                val pagerAdapter = viewPager.adapter as CarouselPagerAdapter
                val count = pagerAdapter.itemCount
                // Only the selected item animates: with three items and page 1 selected, item 1
                // plays and items 0 and 2 stop.
                for (i in 0 until count) {
                    if (i == position) {
                        pagerAdapter.playAnimation(i)
                    } else {
                        pagerAdapter.stopAnimation(i)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicator?.onPageScrollStateChanged(state)
            }
        })
    }

    private fun registerPowerOffMonitor() {
        OplusPowerManager().registerScreenStatusListener(mPowerOffMonitor)
    }

    private fun unRegisterPowerOffMonitor() {
        OplusPowerManager().unregisterScreenStatusListener(mPowerOffMonitor)
    }

    fun showNotice() {
        DebugLog.d(TAG, "showNotice start")
        if (mSpaceRouletteGuideDialog == null) {
            DebugLog.d(TAG, "mSpaceRouletteGuideDialog is NULL")
        }

        // The == false test is also false when the dialog is null, so a null dialog skips show and
        // registration, but the service still starts. A dialog that is already showing is not
        // registered twice.
        if (mSpaceRouletteGuideDialog?.isShowing == false) {
            DebugLog.d(TAG, "showNotice show")
            mSpaceRouletteGuideDialog?.show()
            registerPowerOffMonitor()
        }
        DialogService.startService()
        DebugLog.d(TAG, "showNotice end")
    }

    fun dismissNotice() {
        if (mSpaceRouletteGuideDialog == null) {
            DebugLog.d(TAG, "dismissNotice AND  mSpaceRouletteGuideDialog is NULL")
        }
        DebugLog.d(TAG, "dismissNotice start")
        // This runs before the isShowing check because dismissNotice also comes from the dismiss
        // listener, after the dialog has already closed.
        unRegisterPowerOffMonitor()
        if (mSpaceRouletteGuideDialog?.isShowing == true) {
            DebugLog.d(TAG, "dismissNotice dismiss")
            mSpaceRouletteGuideDialog?.dismiss()
        }
        DialogService.stopService()
        DebugLog.d(TAG, "dismissNotice end")
    }

    companion object {
        private const val TAG = "SpaceCircleGuideNotice"
        private const val SPACE_ROULETTE_DIALOG_RES = 4
    }

    init {
        DebugLog.d(TAG, "SpaceCircleGuideNotice init start")
        val spaceRouletteGuideView = LayoutInflater.from(App.getInstance().getDialogContext())
            .inflate(R.layout.guide_dialog_space_roulette, null)
        mSpaceRouletteGuideDialog = COUIBottomSheetDialog(
            App.getInstance().getDialogContext(),
            R.style.DefaultBottomSheetDialog
        )
        initTransferDockGuideViewPager(spaceRouletteGuideView)
        @Suppress("unused_anonymous_parameter")
        spaceRouletteGuideView.findViewById<COUIButton>(R.id.button)?.setOnClickListener { v ->
            FloatingUtils.setSpaceRouletteGuideShow(App.sContext, 1)
            dismissNotice()
        }
        mSpaceRouletteGuideDialog?.setContentView(spaceRouletteGuideView)
        // Turns off BottomSheetBehavior dragging, so the sheet cannot be swiped down to close.
        mSpaceRouletteGuideDialog?.behavior?.isDraggable = false
        @Suppress("unused_anonymous_parameter")
        mSpaceRouletteGuideDialog?.setOutSideViewTouchListener { v, event ->
            return@setOutSideViewTouchListener true
        }
        mSpaceRouletteGuideDialog?.setOnKeyListener { dialog, keyCode, event ->
            DebugLog.d(
                TAG,"keyCode is $keyCode"
            )
            // Only the release of Back closes the dialog; the press and all other keys return
            // false and are left unhandled here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action ==
                KeyEvent.ACTION_UP) {
                // This calls dismiss directly and relies on the dismiss listener below to run
                // dismissNotice for cleanup.
                mSpaceRouletteGuideDialog?.dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        // Every close, including Back and the dismiss inside dismissNotice, comes back here. A
        // button click therefore runs dismissNotice twice, and the second pass only unregisters
        // and stops the service again.
        mSpaceRouletteGuideDialog?.setOnDismissListener { dialog ->
            DebugLog.d(TAG, "dialog dismiss listen")
            dismissNotice()
        }
        mSpaceRouletteGuideDialog?.setHeight(
            App.sContext.resources
                .getDimensionPixelOffset(R.dimen.full_page_panel_max_height)
        )
        // Hides the drag handle, in line with the dragging turned off above.
        mSpaceRouletteGuideDialog?.dragableLinearLayout?.dragView?.visibility = View.GONE
        NoticeUtils.setDialogCommonAttributes(mSpaceRouletteGuideDialog)
        mPowerOffMonitor = object : OplusScreenStatusListener() {
            override fun onScreenOff() {
                DebugLog.d(TAG, "onScreenOff")
                // Screen-off closes the guide through dismissNotice, run inside ui.
                ui {
                    dismissNotice()
                }
            }

            override fun onScreenOn() {
                DebugLog.d(TAG, "onScreenOn")
            }
        }
    }
}
