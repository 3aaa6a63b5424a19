/*
 * Runs one overlay window, reached through a single instance, for dragging content onto an app.
 * showAILoopView adds the window and registers a close receiver. onDrag then switches on
 * mMenuSide: it is 0 while only the edge strips show, and a FloatingState side code once
 * showFloatingView has opened the ring at that edge. getPackageList must fill mShareIntent and
 * mPackageInfoList from the clip before a ring can open or a drop can share. dismiss undoes what
 * showAILoopView set up and empties the fields, so the window can be shown again afterwards.
 */
package com.oplus.rom.circlemenuview

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.ailoop.databinding.LayoutFloatLayoutBinding
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.share.utils.AppShareHelper
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.NoticeManager
import com.oplus.rom.utils.commonAnimator
import com.oplus.rom.utils.io
import com.oplus.rom.utils.removeWindowAnimation

/**
 * The floating share ring ("space roulette"). showAILoopView adds a full-screen window over the
 * dragged content with a hot strip at each screen edge; when the drag reaches one, the ring of the
 * apps that take the clip opens at that edge. Moving over an icon highlights it (long press opens
 * the app's activities, the strips at the ring's ends scroll it), dropping on it shares the clip to
 * that app, and the drag's end removes the window. The first time, the guide sheet is shown instead.
 */
class FloatingManager private constructor(private val mContext: Context) {
    /**
     * Set true once the window has been added, and back to false in dismiss.
     */
    var mIsShow = false
    /**
     * Filled by getPackageList and null when the clip is empty or after dismiss. showFloatingView
     * opens no ring while it is null or empty.
     */
    var mPackageInfoList: ArrayList<PackagesInfo>? = null
    var mFloatBgRect: Rect? = null
    /**
     * The four edge strips are taken from the binding in showAILoopView and cleared in dismiss.
     * hotSideAt reads their visibility and layout size.
     */
    var leftHotview: View? = null
    var rightHotview: View? = null
    var topHotview: View? = null
    var bottomHotview: View? = null

    /**
     * Non-null exactly while the window is added. It blocks a second add, and it turns circleCall,
     * showFloatingView and dismiss into no-ops when null.
     */
    private var mBinding: LayoutFloatLayoutBinding? = null
    /**
     * The intent built by the last getPackageList call, handed to sendShare on a drop.
     */
    private var mShareIntent: Intent? = null
    /**
     * 0 while only the edge strips show; otherwise the side of the open ring. Both onDrag and
     * circleCall branch on it.
     */
    private var mMenuSide = 0
    private val mAdapter = CircleMenuAdapter()
    private val mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Any broadcast matching FloatingUtils.getIntentFilter closes the window and removes notices.
     * It is registered in showAILoopView and unregistered in dismiss.
     */
    private val mCloseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dismissAllViewNew()
        }
    }

    fun showAILoopView() {
        // A second call while the window is shown would add a duplicate view and register the
        // receiver twice.
        if (mBinding != null) {
            return
        }
        // Until the stored guide state equals SPACE_ROULETTE_GUIDE_SHOW, the guide dialog is shown
        // instead and no window is added.
        if (FloatingUtils.getSpaceRouletteGuideShow(mContext) != FloatingState.SPACE_ROULETTE_GUIDE_SHOW) {
            NoticeManager.showSpaceCircleGuideDialog()
            return
        }
        val binding = LayoutFloatLayoutBinding.inflate(LayoutInflater.from(mContext))
        mBinding = binding
        leftHotview = binding.hotviewLeft
        rightHotview = binding.hotviewRight
        topHotview = binding.hotviewTop
        bottomHotview = binding.hotviewBottom
        mMenuSide = 0
        // Taking the drag's start asks for the rest of it, which the layout hands to onDrag.
        binding.groupRoot.setOnDragListener { _, event ->
            event.action == DragEvent.ACTION_DRAG_STARTED && onDragStarted(event)
        }
        binding.groupRoot.skipPermissionDragListener = object : DragListener {
            override fun onDragEvent(v: View, event: DragEvent?) {
                event?.let { onDrag(it) }
            }
        }
        // Starts from FloatingUtils.getOplusParam when it returns params, else from default
        // params. Assigning flags replaces any flags the base params carried.
        val params = FloatingUtils.getOplusParam() ?: WindowManager.LayoutParams()
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.TRANSLUCENT
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.gravity = Gravity.TOP or Gravity.START
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.title = TAG
        removeWindowAnimation(params)
        mWindowManager.addView(binding.root, params)
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the close receiver.
        mContext.registerReceiver(mCloseReceiver, FloatingUtils.getIntentFilter(), Context.RECEIVER_EXPORTED)
        mIsShow = true
        val clip = FloatingUtils.getClipDate()
        io { InitHotViewDismissCheck(clip, this).invoke() }
    }

    /**
     * Resolves the share intent for the clip's first item and the ranked apps that take it.
     */
    fun getPackageList(clip: ClipData) {
        // With no items, the list is cleared so that no ring can open.
        if (clip.itemCount == 0) {
            mPackageInfoList = null
            return
        }
        // Only the first item is shared, even when the clip holds several.
        val item = clip.getItemAt(0)
        val intent = Intent(Intent.ACTION_SEND)
        if (item.uri != null) {
            val mimeType = clip.description?.getMimeType(0) ?: mContext.contentResolver.getType(item.uri)
            intent.type = if (mimeType?.startsWith("image/") == true) "image/*" else mimeType
            intent.putExtra(Intent.EXTRA_STREAM, item.uri)
        } else {
            // An item without a URI is shared as plain text, coerced from the item.
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, item.coerceToText(mContext).toString())
        }
        mShareIntent = intent
        mPackageInfoList = ArrayList(AppShareHelper.mInstance.getPackageInfoListSort(mContext, intent))
        DebugLog.d(TAG, "getPackageList ${mPackageInfoList?.map { it.mPkgName }}")
    }

    /**
     * A drag without content is not taken, and closes the window.
     */
    private fun onDragStarted(event: DragEvent): Boolean {
        if (event.clipDescription != null) {
            return true
        }
        // The handler that runs depends on whether a ring is already open.
        if (mMenuSide == 0) AILoopDragStartHandler(this).invoke() else FloatingViewNewDragStartHandler(this).invoke()
        return false
    }

    private fun onDrag(event: DragEvent) {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            // While only the strips show, entering a strip opens the ring there. Once a ring is
            // open, each location goes to that ring's hotViewEvent.
            DragEvent.ACTION_DRAG_LOCATION -> if (mMenuSide == 0) {
                hotSideAt(x, y).takeIf { it != 0 }?.let { showFloatingView(it, x, y) }
            } else {
                circleCall({ hotViewEvent(x, y) }, { hotViewEvent(x, y) }, { hotViewEvent(x, y) }, { hotViewEvent(x, y) })
            }
            // A drop shares only when a ring is open and that ring reports an app under the drop
            // point.
            DragEvent.ACTION_DROP -> if (mMenuSide != 0) {
                val intent = mShareIntent
                circleCall({ if (isTouchAppSend()) sendShare(intent) }, { if (isTouchAppSend()) sendShare(intent) },
                    { if (isTouchAppSend()) sendShare(intent) }, { if (isTouchAppSend()) sendShare(intent) })
            }
            DragEvent.ACTION_DRAG_ENDED -> FloatingViewDragStartHandler(this).invoke()
        }
    }

    /**
     * The edge whose hot strip holds (x, y), as a FloatingState side code, or 0.
     */
    private fun hotSideAt(x: Int, y: Int): Int {
        // Checks run left, right, top, bottom, so a corner where the left and top strips overlap
        // counts as left. A strip with no layout params counts as 0 wide and never matches.
        // Example: with a strip 40 wide on a screen 1080 wide, x = 1050 is past 1040, so the side
        // is right.
        val metrics = mContext.resources.displayMetrics
        return when {
            leftHotview?.visibility == View.VISIBLE && x < (leftHotview?.layoutParams?.width ?: 0) -> FloatingState.MENU_LEFT
            rightHotview?.visibility == View.VISIBLE && x > metrics.widthPixels - (rightHotview?.layoutParams?.width ?: 0) -> FloatingState.MENU_RIGHT
            topHotview?.visibility == View.VISIBLE && y < (topHotview?.layoutParams?.height ?: 0) -> FloatingState.MENU_TOP
            bottomHotview?.visibility == View.VISIBLE && y > metrics.heightPixels - (bottomHotview?.layoutParams?.height ?: 0) -> FloatingState.MENU_BOTTOM
            else -> 0
        }
    }

    /**
     * Opens the ring at the given edge, centred on the drag point along that edge.
     */
    private fun showFloatingView(side: Int, x: Int, y: Int) {
        val binding = mBinding ?: return
        // With no apps for the clip, no ring opens and ShowFloatingViewDismissCheck runs with the
        // current clip.
        if (mPackageInfoList.isNullOrEmpty()) {
            io { ShowFloatingViewDismissCheck(FloatingUtils.getClipDate(), this).invoke() }
            return
        }
        // This must be set before circleCall below, which picks its target layout from it.
        mMenuSide = side
        val metrics = mContext.resources.displayMetrics
        // The ring is radius deep from the edge and 2 * radius long along it.
        val radius = mContext.resources.getDimension(R.dimen.float_circle_view_width).toInt()
        val vertical = side == FloatingState.MENU_LEFT || side == FloatingState.MENU_RIGHT
        // Clamping keeps the ring fully on screen. Example: with height 2400 and radius 300, y =
        // 100 gives 0 and y = 2300 gives 1800.
        val offset = if (vertical) (y - radius).coerceIn(0, metrics.heightPixels - 2 * radius)
        else (x - radius).coerceIn(0, metrics.widthPixels - 2 * radius)
        val view = when (side) {
            FloatingState.MENU_LEFT -> binding.leftCircleView
            FloatingState.MENU_RIGHT -> binding.rightCircleView
            FloatingState.MENU_TOP -> binding.topCircleView
            else -> binding.bottomCircleView
        }
        val lp = RelativeLayout.LayoutParams(if (vertical) radius else 2 * radius, if (vertical) 2 * radius else radius)
        lp.addRule(
            when (side) {
                FloatingState.MENU_LEFT -> RelativeLayout.ALIGN_PARENT_LEFT
                FloatingState.MENU_RIGHT -> RelativeLayout.ALIGN_PARENT_RIGHT
                FloatingState.MENU_TOP -> RelativeLayout.ALIGN_PARENT_TOP
                else -> RelativeLayout.ALIGN_PARENT_BOTTOM
            }
        )
        if (vertical) lp.topMargin = offset else lp.leftMargin = offset
        view.layoutParams = lp
        view.visibility = View.VISIBLE
        // The shared adapter is reset, then bound to this side's view and the current app list.
        mAdapter.reset()
        mAdapter.setCircleMenu(view)
        mAdapter.setPackagesInfo(mPackageInfoList)
        val top = if (vertical) offset else 0
        val left = if (vertical) 0 else offset
        // The four lambdas are identical but typed to each layout class; only the one for
        // mMenuSide runs.
        circleCall(
            { setAdapter(mAdapter); initSize(metrics.heightPixels, metrics.widthPixels); initMargin(top, 0, left, 0); initPath(); setChildView() },
            { setAdapter(mAdapter); initSize(metrics.heightPixels, metrics.widthPixels); initMargin(top, 0, left, 0); initPath(); setChildView() },
            { setAdapter(mAdapter); initSize(metrics.heightPixels, metrics.widthPixels); initMargin(top, 0, left, 0); initPath(); setChildView() },
            { setAdapter(mAdapter); initSize(metrics.heightPixels, metrics.widthPixels); initMargin(top, 0, left, 0); initPath(); setChildView() }
        )
        // The dimmed screenshot grows from the edge strip to the whole screen, then the strips go.
        val endRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        // Reuses the animator already attached to the background when there is one. Removing its
        // listeners first keeps a listener from an earlier opening from firing as well.
        val animator = binding.bottomBg.commonAnimator ?: ValueAnimator()
        animator.setFloatValues(0f, 1f)
        animator.duration = FloatingState.SWITCH_SPEED
        animator.removeAllListeners()
        animator.addListener(BgAnimationListener(binding.bottomBg, endRect, this))
        animator.start()
    }

    private fun circleCall(
        left: CircleMenuLeftLayout.() -> Unit,
        right: CircleMenuRightLayout.() -> Unit,
        top: CircleMenuTopLayout.() -> Unit,
        bottom: CircleMenuBottomLayout.() -> Unit
    ) {
        // Runs nothing when there is no window or when mMenuSide is 0.
        val binding = mBinding ?: return
        when (mMenuSide) {
            FloatingState.MENU_LEFT -> binding.leftCircleView.left()
            FloatingState.MENU_RIGHT -> binding.rightCircleView.right()
            FloatingState.MENU_TOP -> binding.topCircleView.top()
            FloatingState.MENU_BOTTOM -> binding.bottomCircleView.bottom()
        }
    }

    /**
     * Closes the window while only the edge strips are shown.
     */
    fun dismissHotNewView() {
        if (mMenuSide == 0) {
            dismiss()
        }
    }

    fun dismissFloatViewByDragEnd() {
        dismiss()
    }

    fun dismissAllViewNew() {
        NoticeManager.removeAllNotice()
        dismiss()
    }

    fun dismiss() {
        val binding = mBinding ?: return
        // Runs before mBinding and mMenuSide are cleared, because circleCall needs both to find
        // the ring to reset.
        circleCall({ reset() }, { reset() }, { reset() }, { reset() })
        mBinding = null
        mMenuSide = 0
        mIsShow = false
        mPackageInfoList = null
        mFloatBgRect = null
        leftHotview = null
        rightHotview = null
        topHotview = null
        bottomHotview = null
        // Unregistering a receiver that is not registered throws, so the call is wrapped to keep
        // dismiss going.
        runCatching { mContext.unregisterReceiver(mCloseReceiver) }
        runCatching { mWindowManager.removeView(binding.root) }
            .onFailure { DebugLog.d(TAG, "dismiss ${it.message}") }
    }

    companion object {
        private const val TAG = "FloatingManager"

        /**
         * Created once, on first access, with the application context.
         */
        val instance: FloatingManager? by lazy { FloatingManager(App.sContext) }
    }
}
