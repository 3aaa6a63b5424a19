/*
 * Lays out menu items on a circular arc (five at rest, six during a scroll step) and turns touch
 * positions reported by the caller into highlight, long-press, scroll and share actions.
 * setChildView places the adapter's first-level views by angle through drawChildView, which also
 * records hit rectangles for the items and, with five items, four scroll zones. hotViewEvent
 * matches each touch point against those rectangles and arms a delayed handler message. When that
 * message fires on a scroll zone, a loop of startScroll and startAnimOne slides the children along
 * the segments built by initPath. When it fires on an item, the second-level menu opens or closes
 * through menuSwitchAnimation. The adapter must be set before setChildView, and initPath must run
 * before any scroll so the path segments and their length exist.
 */
package com.oplus.rom.circlemenuview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.share.bean.ComponentInfo
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.share.utils.SharePageUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.StatisticsHelper
import com.oplus.rom.utils.ui
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Placement angles are measured clockwise from the top of the circle. The circle's center sits at
 * x = 0 and at y = half the larger of the layout params' width and height, so items at 18° to 162°
 * fall on its right half.
 */
class CircleMenuLeftLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    val TAG = "CircleMenuLeftLayout"
    /**
     * Y of the arc center used by initPath; setViewScrollHotRect also uses twice this value as the
     * bottom edge of the lower outer scroll zone.
     */
    val centerY = App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
    /**
     * Distance in pixels from the circle center to each item's center, used by both the static
     * layout and the scroll path.
     */
    val radius = App.sContext.resources.getDimension(R.dimen.float_circle_item_to_radio_size)
    private var mChildrenHeight = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_height).toInt()
    private var mChildrenWidth = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_width).toInt()
    private var mStartAngle = 0.0
    private var mLastStartAngle = 0.0
    /**
     * Angular step between neighbouring items, 36°: five items from 18° land at 18, 54, 90, 126
     * and 162°, and the 216° scroll arc holds six such steps.
     */
    private val ITEM_ANGLE = 360f / 10f
    /**
     * Current hit target: -1 none, 0 to 4 the child at that index, 5 and 7 the upper scroll zone
     * and its outer part, 6 and 8 the lower scroll zone and its outer part.
     */
    private var mHotViewIndex = -1
    /**
     * Target from the previous hotViewEvent call, used to detect a change and clear the old
     * highlight; menu switches also set it to the view that must stay opaque during the fade-in.
     */
    private var mLastHotViewIndex = -1
    /**
     * First-level index that opened the second menu; returnToFirstMenu restores it as the last
     * target so that item is not faded.
     */
    private var mLastFirtMenuIndex = -1
    /**
     * First-level children saved by openSecondMenu and re-added by returnToFirstMenu in the same
     * order.
     */
    private val mFirstMenuChildView = ArrayList<View>()
    private var mMenuAdapter: CircleMenuAdapter? = null
    // 1: first-level menu, 2: second-level menu
    private var mMenuStatus = 1
    /**
     * X of the arc center in initPath. Only this class can set it and nothing here does, so it
     * stays 0, matching the x = 0 center that drawChildView uses.
     */
    var centerX = 0
        private set
    private var valueAnimator: ValueAnimator? = null  //动画1
    private var mAnimatorEnterSencond: ValueAnimator? = null //动画2
    /**
     * Shared by both animators: it is the scroll fraction from 0 to 1 that drawChild reads, and
     * the alpha applied during fades.
     */
    private var currentValue = 0f   //动画中的参数
    /**
     * Scroll zones between the left edge and the first two or last two items, in the same
     * marginTop-shifted coordinates as the item rectangles; they stay null until five children
     * have been laid out.
     */
    private var mHotScrollTop: Rect? =null
    private var mHotScrollTopExt:Rect? =null
    private var mHotScrollBottom: Rect? =null
    private var mHotScrollBottomExt:Rect? =null
    /**
     * Centers of the inner scroll zones in this view's own coordinates (without marginTop), where
     * onDraw paints the pressed circle.
     */
    private var mHotScrollTopCenterX = 0
    private var mHotScrollTopCenterY = 0
    private var mHotScrollBottomCenterX = 0
    private var mHotScrollBottomCenterY = 0
    /**
     * Hit rectangles for children 0 to 4, shifted down by marginTop; resetHotRect clears them when
     * the children are swapped.
     */
    private var mHotRectChildren0: Rect? = null
    private var mHotRectChildren1: Rect? = null
    private var mHotRectChildren2: Rect? = null
    private var mHotRectChildren3: Rect? = null
    private var mHotRectChildren4: Rect? = null
    /**
     * Vertical offset added to every hit rectangle, so touch points in the caller's coordinates
     * can be tested directly.
     */
    private var marginTop = 0
    private var marginBottom = 0
    private var marginLeft = 0
    private var marginRight = 0
    /**
     * Keeps the scroll loop going: startScroll adds a new view only while this is true, and any
     * change of hit target clears it.
     */
    private var mScrollContinue = false
    private var mScreenHeight = 0
    private var mScreenWidth = 0
    /**
     * Arc length of one path segment; drawChild moves each child currentValue × length along its
     * own segment.
     */
    private var length = 0f
    // segments of the arc the children move along while scrolling
    private val pathArray: Array<Path> by lazy {
        // Six segments rather than five, because a scroll step briefly holds six children: the one
        // entering plus the five already shown.
        arrayOf(Path(), Path(), Path(), Path(), Path(), Path())
    }
    /**
     * Reused output buffers for PathMeasure.getPosTan; only pos is read.
     */
    private val pos = FloatArray(2)
    private val tan = FloatArray(2)
    /**
     * Delay before the long-press message fires; hotViewEvent overwrites it per target, and a move
     * to no target keeps the previous value.
     */
    private var mLongPressTime = 300 //ms
    private val MSG_HOTVIEW_LONG_PRESS_ID = 1000
    /**
     * Detaches the view from any current parent first, since Android will not add a view that
     * still has one. Views move between this layout, the saved first-level list and the adapter.
     */
    override fun addView(child: View) {
        if(child.parent != null){
            (child.parent as ViewGroup).removeView(child)
        }
        super.addView(child)
    }

    /**
     * Same detaching as addView(child); index 0 puts the view first in arc order.
     */
    override fun addView(child: View, index: Int) {
        if(child.parent != null){
            (child.parent as ViewGroup).removeView(child)
        }
        super.addView(child, index)
    }

    /**
     * Places every child on the circle from startAngle onward in ITEM_ANGLE steps, at exact item
     * size, and refreshes the hit rectangles; onLayout is empty, so these positions persist.
     * Example with five children and startAngle 18: the child at 90° gets left = radius − width/2
     * and top = layoutRadius/2 − height/2.
     */
    private fun drawChildView(startAngle: Float) {
        // Diameter taken from the layout params, so the circle center's y is half of it;
        // layoutParams must already be set.
        val layoutRadius = layoutParams.width.coerceAtLeast(layoutParams.height)
        DebugLog.d(TAG, "layoutRadius is $layoutRadius childCount is $childCount")
        var tmpAngle = startAngle.toDouble()
        val count = childCount
        var left = 0
        var top = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            var parentHalfRadius = layoutRadius / 2
            val minusParentHalfRadius = -parentHalfRadius
            // Child 0 sits exactly at startAngle; each later child is one step further clockwise,
            // wrapped below 360.
            if (i != 0) {
                tmpAngle += ITEM_ANGLE
            }
            tmpAngle %= 360.0
            // All four quadrant branches reduce to x = radius·sin(angle) and y = layoutRadius/2 −
            // radius·cos(angle), minus half the item size to get the top-left corner. At 126°, for
            // instance, radius·cos 36° and radius·sin 36° give the same point as sin 126° and −cos
            // 126°.
            if (tmpAngle <= 90) {
                left = minusParentHalfRadius + parentHalfRadius + (radius * sin(Math.toRadians(abs(tmpAngle)))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius - (radius * cos(Math.toRadians(tmpAngle))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 90 && tmpAngle <= 180) {
                left = minusParentHalfRadius + parentHalfRadius + (radius * cos(Math.toRadians(tmpAngle - 90))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius + (radius * sin(Math.toRadians(tmpAngle - 90))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 180 && tmpAngle <= 270) {
                left = minusParentHalfRadius + parentHalfRadius - (radius * sin(Math.toRadians(tmpAngle - 180))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius + (radius * cos(Math.toRadians(tmpAngle - 180))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 270 && tmpAngle <= 360) {
                left = minusParentHalfRadius + parentHalfRadius - (radius * cos(Math.toRadians(tmpAngle - 270))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius - (radius * sin(Math.toRadians(tmpAngle - 270))).roundToInt() - mChildrenHeight / 2
            }
            DebugLog.d(TAG, "layout start left is $left  top is $top mChildrenWidth is $mChildrenWidth")
            // Measured exactly at item size before layout, so the child's content cannot change
            // the slot size.
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    mChildrenWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(
                    mChildrenHeight,
                    MeasureSpec.EXACTLY
                )
            )
            child.layout(left, top, left + mChildrenWidth, top + mChildrenHeight)
            invalidate()
            // A child placed at or past this view's left or top edge gets no new hit rectangle and
            // keeps whatever rectangle its index had before.
            if (left > 0 && top > 0) {
                setHotRect(i, left, top)
            }
        }
        requestLayout()
        // The scroll zones read children 0, 1, 3 and 4, so they are built only when exactly five
        // children exist.
        if (childCount == 5) {
            setViewScrollHotRect()
        }
    }
    /**
     * @param startAngle 开始摆放的角度
     * @param needAnimator whether the non-hot children fade in
     */
    private fun drawChildView(startAngle: Float, needAnimator: Boolean) {
        val layoutRadius = layoutParams.width.coerceAtLeast(layoutParams.height)
        DebugLog.d(TAG, "drawSecondChildView start mLastHotViewIndex is  $mLastHotViewIndex")
        var tmpAngle = startAngle.toDouble()
        val count = childCount
        var left = 0
        var top = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            var parentHalfRadius = layoutRadius / 2
            val minusParentHalfRadius = -parentHalfRadius
            if (i != 0) {
                tmpAngle += ITEM_ANGLE
            }
            tmpAngle %= 360.0
            if (tmpAngle <= 90) {
                left = minusParentHalfRadius + parentHalfRadius + (radius * sin(Math.toRadians(abs(tmpAngle)))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius - (radius * cos(Math.toRadians(tmpAngle))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 90 && tmpAngle <= 180) {
                left = minusParentHalfRadius + parentHalfRadius + (radius * cos(Math.toRadians(tmpAngle - 90))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius + (radius * sin(Math.toRadians(tmpAngle - 90))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 180 && tmpAngle <= 270) {
                left = minusParentHalfRadius + parentHalfRadius - (radius * sin(Math.toRadians(tmpAngle - 180))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius + (radius * cos(Math.toRadians(tmpAngle - 180))).roundToInt() - mChildrenHeight / 2
            } else if (tmpAngle > 270 && tmpAngle <= 360) {
                left = minusParentHalfRadius + parentHalfRadius - (radius * cos(Math.toRadians(tmpAngle - 270))).roundToInt() - mChildrenWidth / 2
                parentHalfRadius += 0
                top = parentHalfRadius - (radius * sin(Math.toRadians(tmpAngle - 270))).roundToInt() - mChildrenHeight / 2
            }
            DebugLog.d(TAG, "layout start left is $left  top is $top mChildrenWidth is $mChildrenWidth")
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    mChildrenWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(
                    mChildrenHeight,
                    MeasureSpec.EXACTLY
                )
            )
            //不是hot的view跟着动画缩放，hot view不动，伪装成hot view没有变化的样子
            if (needAnimator) {
                // Before this call, openSecondMenu or returnToFirstMenu sets mLastHotViewIndex to
                // the view that must stay visible.
                if (i != mLastHotViewIndex) {
                    child.alpha = 0f
                }
            }
            child.layout(left, top, left + mChildrenWidth, top + mChildrenHeight)
            invalidate()
            if (left > 0 && top > 0) {
                setHotRect(i, left, top)
            }
        }
        // A fresh 300 ms linear 0→1 animator raises the alpha of every child except
        // mLastHotViewIndex. It is built on every call but started only when needAnimator is true,
        // and hotViewEvent ignores touches while it runs.
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(0f, 1f)
        mAnimatorEnterSencond?.let {
            it.duration = 300
            it.addUpdateListener { animation: ValueAnimator ->
                DebugLog.d(TAG, "drawSecondChildView start currentValue is  $currentValue")
                currentValue = animation.animatedValue as Float
                for (i in 0 until childCount) {
                    if (i != mLastHotViewIndex) {
                        val child = getChildAt(i)
                        child.alpha = currentValue
                    }
                }
                invalidate()
            }
            it.interpolator = LinearInterpolator()
            if (needAnimator) {
                mAnimatorEnterSencond?.start()
            }
        }
        if (childCount == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Lays out one frame of a scroll step. Child i is centered on the point currentValue × length
     * along segment i, so it sits at −18° + 36°·i when the value is 0 and at 18° + 36°·i when it
     * is 1. Missing children are skipped, and hit rectangles are not updated.
     */
    private fun drawChild() {
        for (i in pathArray.indices) {
            pathArray[i].let {
                val pathMeasure = PathMeasure(it, false)
                pathMeasure.getPosTan(currentValue * length, pos, tan)
                getChildAt(i)?.layout(
                    pos[0].toInt() - mChildrenWidth / 2,
                    pos[1].toInt() - mChildrenHeight / 2,
                    pos[0].toInt() + mChildrenWidth / 2,
                    pos[1].toInt() + mChildrenHeight / 2
                )
            }
        }
    }


    // children are placed by drawChildView / drawChild
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    /**
     * Measures children with this view's own specs; drawChildView and startScroll later re-measure
     * each child exactly at item size before placing it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Must be called before setChildView, scrolling or menu switches, since all of them take views
     * from the adapter.
     */
    fun setAdapter(adapter: CircleMenuAdapter) {
        mMenuAdapter = adapter
    }

    //设置一级初始view
    fun setChildView() {
        // Reorders the adapter's initial views so view 0 always lands at 90°, level with the
        // circle center, with later views alternating below and above it. A null list, or a list
        // of any other size, adds nothing.
        val mInitView = mMenuAdapter?.getInitView()
        if (mInitView != null) {
            when (mInitView.size) {
                1 -> {
                    addView(mInitView[0])
                    setStartAngle(90)
                    drawChildView(mStartAngle.toFloat())
                }
                2 -> {
                    addView(mInitView[1])
                    addView(mInitView[0])
                    setStartAngle(54)
                    drawChildView(mStartAngle.toFloat())
                }
                3 -> {
                    addView(mInitView[2])
                    addView(mInitView[0])
                    addView(mInitView[1])
                    setStartAngle(54)
                    drawChildView(mStartAngle.toFloat())
                }
                4 -> {
                    addView(mInitView[3])
                    addView(mInitView[2])
                    addView(mInitView[0])
                    addView(mInitView[1])
                    setStartAngle(18)
                    drawChildView(mStartAngle.toFloat())
                }
                // Order 4, 2, 0, 1, 3 from 18° puts view 4 at 18°, view 2 at 54°, view 0 at 90°,
                // view 1 at 126° and view 3 at 162°.
                5 -> {
                    addView(mInitView[4])
                    addView(mInitView[2])
                    addView(mInitView[0])
                    addView(mInitView[1])
                    addView(mInitView[3])
                    setStartAngle(18)
                    drawChildView(mStartAngle.toFloat())
                }
            }
        }
    }

    /**
     * Stores the hit rectangle for child slots 0 to 4, creating it once and then reusing it; other
     * indices are ignored. Only the top is shifted by marginTop.
     */
    private fun setHotRect(childId: Int, l: Int, t: Int) {
        val top = t + marginTop
        when (childId) {
            0 -> {
                if (mHotRectChildren0 == null) {
                    mHotRectChildren0 = Rect()
                }
                mHotRectChildren0?.set(l, top, l + mChildrenWidth, top + mChildrenHeight)
            }
            1 -> {
                if (mHotRectChildren1 == null) {
                    mHotRectChildren1 = Rect()
                }
                mHotRectChildren1?.set(l, top, l + mChildrenWidth, top + mChildrenHeight)
            }
            2 -> {
                if (mHotRectChildren2 == null) {
                    mHotRectChildren2 = Rect()
                }
                mHotRectChildren2?.set(l, top, l + mChildrenWidth, top + mChildrenHeight)
            }
            3 -> {
                if (mHotRectChildren3 == null) {
                    mHotRectChildren3 = Rect()
                }
                mHotRectChildren3?.set(l, top, l + mChildrenWidth, top + mChildrenHeight)
            }
            4 -> {
                if (mHotRectChildren4 == null) {
                    mHotRectChildren4 = Rect()
                }
                mHotRectChildren4?.set(l, top, l + mChildrenWidth, top + mChildrenHeight)
            }
        }
    }

    private fun setStartAngle(startAngle: Int) {
        mStartAngle = startAngle.toDouble()
    }

    //初始化scrollview的hot区域
    private fun setViewScrollHotRect() {
        // All four zones start at x = 0. The upper zone runs from child 0's bottom to child 1's
        // bottom and ends at child 1's left edge. Its outer part runs from the top to child 0's
        // bottom and ends at child 0's left edge. The lower zone runs from child 3's top to child
        // 4's top, ending at child 3's left edge. Its outer part runs from child 4's top down to 2
        // × centerY, ending at child 4's left edge.
        mHotScrollTop = Rect()
        mHotScrollBottom = Rect()
        mHotScrollTopExt = Rect()
        mHotScrollBottomExt = Rect()
        DebugLog.d(TAG, " setViewScrollHotRect start and  marginTop value is $marginTop")

        val topChildRight = getChildAt(1).left
        val topChildBottom = getChildAt(0).bottom
        val topChildTop = getChildAt(1).bottom
        val extTopChildRight = getChildAt(0).left
        val extTopChildBottom = getChildAt(0).bottom

        val bottomChildRight = getChildAt(3).left
        val bottomChildBottom = getChildAt(3).top
        val bottomChildTop = getChildAt(4).top
        val extChildRight = getChildAt(4).left
        val extChildTop = getChildAt(4).top
        val extBottom = centerY * 2

        mHotScrollTop?.set(0, topChildBottom + marginTop, topChildRight, topChildTop + marginTop)
        mHotScrollTopExt?.set(0, 0 + marginTop, extTopChildRight, extTopChildBottom + marginTop)
        mHotScrollBottom?.set(
            0,
            bottomChildBottom + marginTop,
            bottomChildRight,
            bottomChildTop + marginTop
        )
        mHotScrollBottomExt?.set(
            0,
            extChildTop + marginTop,
            extChildRight,
            extBottom.toInt() + marginTop
        )
        DebugLog.d(TAG, "setViewScrollHotRect  mHotScrollTopExt is $mHotScrollTopExt mHotScrollBottomExt is $mHotScrollBottomExt")

        // The zone centers leave out marginTop because onDraw paints in this view's own
        // coordinates.
        mHotScrollTopCenterX = 0 + (topChildRight - 0) / 2
        mHotScrollTopCenterY = topChildBottom + (topChildTop - topChildBottom) / 2

        mHotScrollBottomCenterX = 0 + (bottomChildRight - 0) / 2
        mHotScrollBottomCenterY = bottomChildBottom + (bottomChildTop - bottomChildBottom) / 2

    }

    /**
     * Takes one touch position in the marginTop-shifted coordinates of the hit rectangles and
     * resolves the target. Only a change of target stops scrolling, re-arms the long-press timer,
     * vibrates and moves the highlight. Repeated calls on the same target leave the pending long
     * press alone, so it can fire.
     */
    fun hotViewEvent(x: Int, y: Int) {
        // Touches are ignored during the menu-switch fade and the fade-in that follows, so the
        // target cannot change mid-transition.
        if (mAnimatorEnterSencond != null && mAnimatorEnterSencond!!.isRunning) {
            return
        }
        // Scroll zones are tested before item rectangles, so a point inside both counts as a
        // scroll zone.
        if (mHotScrollTop?.contains(x, y) == true) {
            mHotViewIndex = 5
        } else if (mHotScrollTopExt?.contains(x, y) == true) {
            mHotViewIndex = 7
        } else if (mHotScrollBottom?.contains(x, y) == true) {
            mHotViewIndex = 6
        } else if (mHotScrollBottomExt?.contains(x, y) == true) {
            mHotViewIndex = 8
        } else if (mHotRectChildren0?.contains(x, y) == true) {
            mHotViewIndex = 0
        } else if (mHotRectChildren1?.contains(x, y) == true) {
            mHotViewIndex = 1
        } else if (mHotRectChildren2?.contains(x, y) == true) {
            mHotViewIndex = 2
        } else if (mHotRectChildren3?.contains(x, y) == true) {
            mHotViewIndex = 3
        } else if (mHotRectChildren4?.contains(x, y) == true) {
            mHotViewIndex = 4
        } else {
            // Leaving every zone stops scrolling, drops any pending long press and hides the last
            // highlight at once.
            mHotViewIndex = -1
            mScrollContinue = false
            if (hotViewHandler.obtainMessage(MSG_HOTVIEW_LONG_PRESS_ID) != null) {
                hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
            }
            val currentCount = childCount

            //hide background
            if (mLastHotViewIndex in 0 until currentCount && getChildAt(mLastHotViewIndex).background != null) {
                getChildAt(mLastHotViewIndex).background.alpha = 0
            }
        }
        if (mLastHotViewIndex != mHotViewIndex) {
            DebugLog.d(TAG, "setViewScrollHotRect sendHotViewlongPress")
            mScrollContinue = false
            // A change during a scroll step is dropped and the last target forgotten, so the next
            // call after the step counts as a change again. mScrollContinue is already false, so
            // the step ends without starting another.
            if (valueAnimator != null && valueAnimator!!.isRunning) {
                mLastHotViewIndex = -1
                return
            }
            // Scroll zones wait FloatingState.SCROLL_PRESS_TIME and items wait 500 ms. For -1 the
            // previous delay is kept, and the message later finds no target to act on.
            if (mHotViewIndex >= 5) {
                mLongPressTime = FloatingState.SCROLL_PRESS_TIME
            } else if (mHotViewIndex >= 0) {
                mLongPressTime = 500
            }
            sendHotViewlongPress()
            if(mHotViewIndex >=0){
                FloatingUtils.performVibrate(App.sContext, 1)
            }

            // onDraw reads mHotViewIndex to paint the scroll-zone circle, so an invalidate is
            // enough here.
            if (mHotViewIndex >= 5) {
                DebugLog.d(TAG, " drawPress start  pressed is true mHotViewIndex is 5")
                invalidate()
            } else {
                // Items always get the highlight background in the second menu; in the first menu
                // they get it only when isClickAble is false for them.
                val currentCount = childCount
                //draw background
                if (mHotViewIndex in 0 until currentCount && (mMenuStatus != 1 || !isClickAble(
                        mHotViewIndex
                    ))
                ) {
                    DebugLog.d(TAG, "set background mHotViewIndex is $mHotViewIndex")
                    getChildAt(mHotViewIndex).background = App.sContext.getDrawable(R.drawable.circle_item_bg)
                    if (getChildAt(mHotViewIndex).background != null) {
                        DebugLog.d(TAG, "set background 255")
                        getChildAt(mHotViewIndex).background.alpha = 255
                    }
                }
            }
            // The previous target is cleared under the same rule; for a scroll zone, invalidating
            // lets onDraw drop the circle now that the index has moved on.
            if (mLastHotViewIndex >= 5) {
                invalidate()
            } else {
                val currentCount = childCount
                if (mLastHotViewIndex in 0 until currentCount && (mMenuStatus != 1 || !isClickAble(
                        mLastHotViewIndex
                    ))
                ) {
                    //hide background
                    if (getChildAt(mLastHotViewIndex).background != null) {
                        getChildAt(mLastHotViewIndex).background.alpha = 0
                    }
                }
            }
            mLastHotViewIndex = mHotViewIndex
        }
    }

    //长按动作事件 和消息延时
    private val hotViewHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper once a target has been held for mLongPressTime. Upper zones (5,
        // 7) scroll clockwise and lower zones (6, 8) counter-clockwise. At the first level, an
        // item tries to open its second menu; in the second menu, only an item whose ComponentInfo
        // has no resolveInfo switches back.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_HOTVIEW_LONG_PRESS_ID) {
                when (mHotViewIndex) {
                    // mScrollContinue must be set before startScroll, which adds a view only while
                    // it is true.
                    5, 7 -> {
                        mScrollContinue = true
                        ui {
                            startScroll(true)
                        }
                    }
                    6,8 -> {
                        mScrollContinue = true
                        ui {
                            startScroll(false)
                        }
                    }
                    else -> {
                        if (mHotViewIndex < 5) {
                            if (mMenuStatus == 1) {
                                mScrollContinue = false
                                longPressAppIcon()
                            } else if (mMenuStatus == 2) {
                                mScrollContinue = false
                                if (mHotViewIndex >= 0) {
                                    if (getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
                                        if (getChildAt(mHotViewIndex).tag is ComponentInfo) {
                                            // second-level item without app info: go back to the first level
                                            if ((getChildAt(mHotViewIndex).tag as ComponentInfo).resolveInfo == null) {
                                                menuSwitchAnimation(false)
                                            }
                                        }
                                        return
                                    }
                                }
                                DebugLog.d(TAG, "sec longPressAppIcon return and mHotViewIndex is $mHotViewIndex")
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    //定时长按滚动view
    internal fun startScroll(clockWise: Boolean) {
        // Runs one scroll step: it takes the next view for the current menu level from the
        // adapter, inserts it at the entering end, and animates all children along the arc.
        // Clockwise, the new view becomes index 0 and starts at −18°, above the first item.
        // Otherwise it is appended and starts at 198°, below the last item.
        var temp: View? = null
        if (mMenuStatus == 1) {
            temp = if (mMenuAdapter != null) mMenuAdapter!!.getOutSideView(clockWise) else null
        } else if (mMenuStatus == 2) {
            temp = if (mMenuAdapter != null) mMenuAdapter!!.getSecOutSideView(clockWise) else null
        }
        // The adapter is asked for a view even after scrolling has stopped, but the view is added
        // only while mScrollContinue holds; a null view also ends the loop.
        if (mScrollContinue) {
            if (temp != null) {
                if (clockWise) {
                    addView(temp, 0)
                } else {
                    addView(temp)
                }
                temp.measure(
                    MeasureSpec.makeMeasureSpec(
                        mChildrenWidth,
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(
                        mChildrenHeight,
                        MeasureSpec.EXACTLY
                    )
                )
                // 振动，提示用户滚动的进程
                FloatingUtils.performVibrate(App.sContext, 2)
                startAnimOne(clockWise)
            }
        }
    }

    /**
     * Replaces any pending long-press message with one delayed by mLongPressTime, so only the
     * latest target's timer can fire.
     */
    private fun sendHotViewlongPress() {
        hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
        val msg = Message()
        msg.what = MSG_HOTVIEW_LONG_PRESS_ID
        hotViewHandler.sendMessageDelayed(msg, mLongPressTime.toLong())
    }

    /**
     * Returns true only when the child's tag is a PackagesInfo whose mCompInfoList is empty; no
     * tag or a null list gives false. The tag is cast to PackagesInfo, and the callers use this
     * only at the first level.
     */
    private fun isClickAble(viewId: Int): Boolean {
        if (getChildAt(viewId)?.tag != null) {
            return (getChildAt(viewId)?.tag as PackagesInfo).mCompInfoList?.size == 0
        }
        return false
    }

    /**
     * Opens the second menu for the held first-level item when its PackagesInfo lists at least two
     * components. With exactly one component, sendShare shares it directly instead; otherwise
     * nothing happens here.
     */
    fun longPressAppIcon() {
        if (mHotViewIndex >= 0 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null
            && getChildAt(mHotViewIndex).tag is PackagesInfo
        ) {
            val compInfoList = (getChildAt(mHotViewIndex).tag as PackagesInfo).compInfoList
            if (compInfoList != null && compInfoList.size >= 2) {
                initSecondMenuView(compInfoList)
                // Remembered so returnToFirstMenu can keep this item visible.
                mLastFirtMenuIndex = mHotViewIndex
                menuSwitchAnimation(true)
            }
        }
    }

    private fun initSecondMenuView(compInfoList: ArrayList<ComponentInfo>) {
        mMenuAdapter?.setSecAppInfo(compInfoList)
    }

    /**
     * Fades every child except the held one from alpha 1 to 0 over 300 ms, then rebuilds the
     * children for the other menu level in onAnimationEnd. Going in, the kept child is
     * mHotViewIndex. Coming back, it is mLastHotViewIndex, which openSecondMenu set to the marker
     * view.
     */
    private fun menuSwitchAnimation(firstToSecond: Boolean) {
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(1f, 0f)
        mAnimatorEnterSencond?.let {
            it.duration = 300
            it.addUpdateListener { animation: ValueAnimator ->
                DebugLog.d(
                    TAG,
                    "menuSwitchAnimation start currentValue is  $currentValue  mHotViewIndex is $mHotViewIndex"
                )
                currentValue = animation.animatedValue as Float
                val count = childCount
                for (i in 0 until count) {
                    if (firstToSecond && i != mHotViewIndex || !firstToSecond && i != mLastHotViewIndex) {
                        val child = getChildAt(i)
                        child.alpha = currentValue
                    }
                }
                invalidate()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationCancel")
                }

                // Android also calls onAnimationEnd after cancel, so cancelling this animator
                // still switches menus unless its listeners were removed first, as reset does.
                override fun onAnimationEnd(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation  onAnimationEnd start")
                    if (firstToSecond) {
                        openSecondMenu()
                    } else {
                        returnToFirstMenu()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationRepeat")
                }

                override fun onAnimationStart(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationStart")
                }

            })
            it.interpolator = LinearInterpolator()
        }
        mAnimatorEnterSencond?.start()
    }

    /**
     * Replaces the first-level children with second-level ones. The adapter's view built from the
     * held item (the marker, secMCView) goes to 18° + 36° × held index, which is the held item's
     * own slot when the first level starts at 18°. The other second-level views fill the remaining
     * slots, and the start angle is chosen to match.
     */
    private fun openSecondMenu() {
        if (mHotViewIndex < 0) {
            return
        }
        val count = childCount
        // The first-level views are kept, so returnToFirstMenu can restore the same objects in the
        // same order.
        mFirstMenuChildView.clear()
        for (i in 0 until count) {
            mFirstMenuChildView.add(getChildAt(i))
        }
        this.removeAllViews()
        // Saved for returnToFirstMenu, because the second level sets its own start angle below.
        mLastStartAngle = mStartAngle
        val secCount = mMenuAdapter?.getSecCount()
        val secTemp = mFirstMenuChildView[mHotViewIndex]
        val secMCView = mMenuAdapter?.createSecMenuItemView(secTemp)
        val secList = mMenuAdapter?.getSecShowView()
        val index = mHotViewIndex
        val multiBrandList:ArrayList<View> = ArrayList()
        // Worked case: held index 2 with three second-level views gives s2, s0, marker, s1 from
        // 18°, so the marker lands at 90°, the held item's slot. For index 0, the marker is first
        // inserted at the front of secList and then read back as its element 0.
        when (index) {
            0 -> {
                if(secMCView !=null && secList !=null){
                    secList.add(0, secMCView)
                }
                when (secCount) {
                    2 -> {
                        multiBrandList.clear()
                        secList?.get(0)?.let { multiBrandList.add(it) }
                        secList?.get(2)?.let { multiBrandList.add(it) }
                        secList?.get(1)?.let { multiBrandList.add(it) }
                    }
                    3 -> {
                        multiBrandList.clear()
                        if(secList !=null){
                            multiBrandList.add(secList[0])
                            multiBrandList.add(secList[2])
                            multiBrandList.add(secList[1])
                            multiBrandList.add(secList[3])
                        }
                    }
                    else -> {
                        // Counts of four or more all fill the same five slots.
                        if (secCount!! >= 4) {
                            multiBrandList.clear()
                            if(secList !=null){
                                multiBrandList.add(secList[0])
                                multiBrandList.add(secList[2])
                                multiBrandList.add(secList[1])
                                multiBrandList.add(secList[3])
                                multiBrandList.add(secList[4])
                            }
                        }
                    }
                }

                setStartAngle(18)
            }
            1 -> {
                multiBrandList.clear()
                when (secCount) {
                    2 -> {
                        if(secList !=null){
                            secMCView?.let { multiBrandList.add(it) }
                            multiBrandList.add(secList[0])
                            multiBrandList.add(secList[1])
                        }
                        setStartAngle(54)
                    }
                    3 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[2])
                            secMCView?.let { multiBrandList.add(it) }
                            multiBrandList.add(secList[0])
                            multiBrandList.add(secList[1])
                        }
                        setStartAngle(18)
                    }
                    else -> {
                        if (secCount!! >= 4) {
                            if(secList !=null){
                                multiBrandList.add(secList[2])
                                secMCView?.let { multiBrandList.add(it) }
                                multiBrandList.add(secList[0])
                                multiBrandList.add(secList[1])
                                multiBrandList.add(secList[3])
                            }
                            setStartAngle(18)
                        }
                    }
                }

            }
            2 -> {
                multiBrandList.clear()
                when (secCount) {
                    2 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[0])
                            secMCView?.let { multiBrandList.add(it) }
                            multiBrandList.add(secList[1])
                        }
                        setStartAngle(54)
                    }
                    3 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[2])
                            multiBrandList.add(secList[0])
                            secMCView?.let { multiBrandList.add(it) }
                            multiBrandList.add(secList[1])
                        }
                        setStartAngle(18)
                    }
                    else -> {
                        if (secCount!! >= 4) {
                            if(secList !=null){
                                multiBrandList.add(secList[2])
                                multiBrandList.add(secList[0])
                                secMCView?.let { multiBrandList.add(it) }
                                multiBrandList.add(secList[1])
                                multiBrandList.add(secList[3])
                            }
                            setStartAngle(18)
                        }
                    }
                }
            }
            3 -> {
                multiBrandList.clear()
                when (secCount) {
                    2 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[1])
                            multiBrandList.add(secList[0])
                            secMCView?.let { multiBrandList.add(it) }
                        }
                        setStartAngle(54)
                    }
                    3 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[2])
                            multiBrandList.add(secList[1])
                            multiBrandList.add(secList[0])
                            secMCView?.let { multiBrandList.add(it) }
                        }
                        setStartAngle(18)
                    }
                    else -> {
                        if (secCount!! >= 4) {
                            if(secList !=null){
                                multiBrandList.add(secList[2])
                                multiBrandList.add(secList[1])
                                multiBrandList.add(secList[0])
                                secMCView?.let { multiBrandList.add(it) }
                                multiBrandList.add(secList[3])
                            }
                            setStartAngle(18)
                        }
                    }
                }
            }
            4 -> {
                multiBrandList.clear()
                when (secCount) {
                    2 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[0])
                            multiBrandList.add(secList[1])
                            secMCView?.let { multiBrandList.add(it) }
                        }
                        setStartAngle(90)
                    }
                    3 -> {
                        if(secList !=null){
                            multiBrandList.add(secList[1])
                            multiBrandList.add(secList[0])
                            multiBrandList.add(secList[2])
                            secMCView?.let { multiBrandList.add(it) }
                        }

                        setStartAngle(54)
                    }
                    else -> {
                        if (secCount!! >= 4) {
                            if(secList !=null){
                                multiBrandList.add(secList[2])
                                multiBrandList.add(secList[1])
                                multiBrandList.add(secList[0])
                                multiBrandList.add(secList[3])
                                secMCView?.let { multiBrandList.add(it) }
                            }
                            setStartAngle(18)
                        }
                    }
                }

            }
        }
        // The old rectangles belong to the first-level views, and drawChildView builds new ones.
        // resetHotRect's -1 for the last target is overwritten on the next line.
        resetHotRect()
        // The marker becomes the last target, so drawChildView keeps it opaque while the rest fade
        // in; if there is no marker, the index is -1 and every child fades.
        mLastHotViewIndex = multiBrandList.indexOf(secMCView)
        for (view in multiBrandList) {
            addView(view)
        }
        drawChildView(mStartAngle.toFloat(), true)
        postInvalidate()
        mMenuStatus = 2
    }

    /**
     * Restores the saved first-level views, start angle and status. The item that opened the
     * second menu stays opaque while the others fade back in, and the adapter then resets its
     * second-level state. Backgrounds are set to alpha 0 so no highlight survives the round trip.
     */
    fun returnToFirstMenu() {
        removeAllViews()
        setStartAngle(mLastStartAngle.toInt())
        mMenuStatus = 1
        val primaryCount = mFirstMenuChildView.size
        resetHotRect()
        mLastHotViewIndex = mLastFirtMenuIndex
        for (i in 0 until primaryCount) {
            addView(mFirstMenuChildView[i])
            if (getChildAt(i) != null && getChildAt(i).background != null) {
                getChildAt(i).background.alpha = 0
            }
        }
        drawChildView(mStartAngle.toFloat(), true)
        if (mMenuAdapter != null) {
            mMenuAdapter!!.resetSecond()
        }
    }

    /**
     * Drops all item hit rectangles, so slots that get no new rectangle cannot match old
     * positions, and forgets the last target.
     */
    private fun resetHotRect() {
        mHotRectChildren0 = null
        mHotRectChildren1 = null
        mHotRectChildren2 = null
        mHotRectChildren3 = null
        mHotRectChildren4 = null
        mLastHotViewIndex = -1
    }

    /**
     * Returns to an empty first-level state: it stops scrolling, cancels both animators, removes
     * all children, clears the saved first-level list and resets the adapter.
     */
    fun reset() {
        mScrollContinue = false
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
        if (mAnimatorEnterSencond != null) {
            // Listeners are removed before cancel, since cancel also delivers onAnimationEnd,
            // which would otherwise open or close a menu on the emptied layout.
            mAnimatorEnterSencond!!.removeAllListeners()
            mAnimatorEnterSencond!!.cancel()
        }
        removeAllViews()
        mHotViewIndex = -1
        mLastHotViewIndex = -1
        mMenuStatus = 1
        mFirstMenuChildView.clear()
        mMenuAdapter?.reset()
    }

    /**
     * Changes the hit-rectangle offset; it takes effect the next time drawChildView rebuilds the
     * rectangles.
     */
    fun setMarginTop(top: Int) {
        this.marginTop = top
    }

    fun initMargin(top: Int, bottom: Int, left: Int, right: Int) {
        this.marginTop = top
        this.marginBottom = bottom
        this.marginLeft = left
        this.marginRight = right
    }

    fun initSize(height: Int, width: Int) {
        this.mScreenHeight = height
        this.mScreenWidth = width
    }

    /**
     * Runs one accelerating scroll step lasting FloatingState.SCROLL_SPEED ms, moving every child
     * one 36° slot along the arc through drawChild. It then hands the child that left the arc back
     * to the adapter and calls startScroll for the next step.
     */
    private fun startAnimOne(clockWise: Boolean) {
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
        // Clockwise runs 0→1, moving children from segment starts to ends, down the arc;
        // counter-clockwise runs 1→0 and moves them up.
        valueAnimator =
            if (clockWise) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        valueAnimator?.let {
            it.duration = FloatingState.SCROLL_SPEED
            it.addUpdateListener { animation: ValueAnimator ->
                currentValue = animation.animatedValue as Float
                drawChild()
                postInvalidate()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    DebugLog.d(TAG, "onAnimationRepeatXYZ  onAnimationEnd start")
                }

                // hand the view that left the circle back to the adapter, then scroll on
                override fun onAnimationEnd(animation: Animator) {
                    // Clockwise, the last child has moved from 162° to 198° and leaves;
                    // counter-clockwise, child 0 has moved from 18° to −18° and leaves. The
                    // adapter is told about the step before the view is removed, then receives
                    // that view as its next outside view.
                    if (childCount < 1) {
                        return
                    }
                    var temp: View? = null
                    if (clockWise) {
                        temp = getChildAt(childCount - 1)
                        if (mMenuStatus == 1) {
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.scrollOnce(temp, true)
                            }
                            removeViewAt(childCount - 1)
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.setOutSideView(temp)
                            }
                        } else if (mMenuStatus == 2) {
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.scrollSecOnce(temp, true)
                            }
                            removeViewAt(childCount - 1)
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.setSecOutSideView(temp)
                            }
                        }
                    } else {
                        temp = getChildAt(0)
                        if (mMenuStatus == 1) {
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.scrollOnce(temp, false)
                            }
                            removeViewAt(0)
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.setOutSideView(temp)
                            }
                        } else if (mMenuStatus == 2) {
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.scrollSecOnce(temp, false)
                            }
                            removeViewAt(0)
                            if (mMenuAdapter != null) {
                                mMenuAdapter!!.setSecOutSideView(temp)
                            }
                        }
                    }
                    // The loop continues only while mScrollContinue is still true and the adapter
                    // supplies another view.
                    startScroll(clockWise)
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            it.interpolator = AccelerateInterpolator()
            it.start()
        }
    }
    /**
     * True while the target is an item slot, not a scroll zone and not nothing.
     */
    fun isTouchAppSend(): Boolean {
        return mHotViewIndex >= 0 && mHotViewIndex < 5
    }
    /**
     * Shares through the held item. At the first level, the item's PackagesInfo must have exactly
     * one component, and the method returns early when isClickAble reports an empty list. At the
     * second level, the item needs a ComponentInfo with a resolveInfo. Each path records a
     * statistics event with the intent type, slot index and package name before starting the
     * share. A null intent, or no held item (getChildAt returns null), does nothing.
     */
    fun sendShare(intent: Intent?){

        if(mMenuStatus == 1){
            if(isClickAble(mHotViewIndex)){
                return
            }
        }
        if(mMenuStatus == 1 && getChildAt(mHotViewIndex) !=null
            && getChildAt(mHotViewIndex).tag != null){
            val packagesInfo = getChildAt(mHotViewIndex).tag as PackagesInfo?
            if (packagesInfo != null) {
                if (packagesInfo.compInfoList?.size == 1) {
                    packagesInfo.compInfoList?.get(0)?.let {
                        if(intent != null){
                            StatisticsHelper.onSpaceRouletteShare(intent.type,mHotViewIndex.toString(),packagesInfo.mPkgName)
                            SharePageUtils.startShareApp(intent,it)
                        }
                    }
                }
            }
        }else{
            if(mMenuStatus == 2 && getChildAt(mHotViewIndex) !=null
                && getChildAt(mHotViewIndex).tag != null){
                val componentInfo = getChildAt(mHotViewIndex).tag as ComponentInfo?
                if(componentInfo !=null && componentInfo.resolveInfo != null){
                    if(intent != null){
                        StatisticsHelper.onSpaceRouletteShare(intent.type,mHotViewIndex.toString(),componentInfo.mPkgName)
                        SharePageUtils.startShareApp(intent,componentInfo)
                    }
                }
            }
        }
    }

    /**
     * Paints a filled circle at the center of the upper or lower inner scroll zone while that zone
     * is the target; the outer zones 7 and 8 and the items draw nothing here.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mPaint = Paint()
        when (mHotViewIndex) {
            5 -> {
                mPaint.color = App.sContext.getColor(R.color.long_press_icon_bg)
                canvas.drawCircle(
                    mHotScrollTopCenterX.toFloat(),
                    mHotScrollTopCenterY.toFloat(),
                    App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio)
                        .toFloat(), mPaint
                )
            }
            6 -> {
                mPaint.color = App.sContext.getColor(R.color.long_press_icon_bg)
                canvas.drawCircle(
                    mHotScrollBottomCenterX.toFloat(),
                    mHotScrollBottomCenterY.toFloat(),
                    App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio)
                        .toFloat(), mPaint
                )
            }
        }

    }

    /**
     * Builds the scroll path: a 216° arc around (centerX, centerY) from −18° to 198° in
     * drawChildView's top-clockwise angles, cut into six equal 36° segments. Segment t runs from
     * −18° + 36°·t to 18° + 36°·t, so at either end of a step the children stand on the static
     * slots.
     */
    fun initPath() { //初始化path
        var startPoint: Point
        val myastart = 252f
        startPoint = Point()
        val rectFc1 = RectF()
        val path11: Path
        val secondPoint = 18f
        val secondPointD = secondPoint.toDouble() * Math.PI / 180
        path11 = Path()
        // The start point is the arc's own start. 252° in Android's arc angles (clockwise from 3
        // o'clock) is −18° from the top, at (centerX − radius·sin 18°, centerY − radius·cos 18°),
        // so moveTo adds no extra line.
        startPoint.x = (centerX - radius * sin(secondPointD)).toInt()
        startPoint.y =
            (centerY - radius * cos(secondPointD)).toInt()
        rectFc1.left = centerX - radius
        rectFc1.top = centerY - radius
        rectFc1.right = centerX + radius
        rectFc1.bottom = centerY + radius
        path11.moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())
        path11.arcTo(rectFc1, myastart, 216f)
        val pathMeasure = PathMeasure(path11, false)
        // Length of one segment, since the arc is split evenly among the six paths.
        length = pathMeasure.length / pathArray.size
        for (t in pathArray.indices) {
            val start = t * length
            val end = length + start
            // startWithMoveTo true makes each segment a standalone path beginning at its own start
            // point, which drawChild relies on when it measures each one from distance 0.
            pathMeasure.getSegment(start, end, pathArray[t], true)
        }
    }
}
