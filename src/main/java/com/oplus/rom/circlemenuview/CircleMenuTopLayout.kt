/*
 * Places up to five menu icons on an arc below the view's top edge, 36° apart. It follows which
 * icon or scroll zone a moving touch point is over, and acts once the point stays there.
 * hotViewEvent hit-tests stored rectangles, highlights the icon and queues a delayed message. The
 * handler then either scrolls the ring step by step along six path segments built by initPath, or
 * fades to a second menu of one package's components and back. A CircleMenuAdapter supplies the
 * views and takes back those scrolled off, mMenuStatus picks first- or second-menu behaviour, and
 * sendShare launches the share for the icon under the touch.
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
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class CircleMenuTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val TAG = "CircleMenuTopLayout"
    /**
     * X of the arc centre used by initPath; it and mCircleRadius read the same dimension.
     */
    val centerX = App.sContext.resources.getDimension(R.dimen.float_circle_view_width) // 圆点的X位置()
    private val mCircleRadius = App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
    /**
     * Distance from the arc centre to each icon's centre, shared by both drawChildView overloads
     * and initPath.
     */
    val radius = App.sContext.resources.getDimension(R.dimen.float_circle_item_to_radio_size) // 圆的半径)
    private var mScreenWidth: Int = App.sContext.resources.displayMetrics.widthPixels
    private var mScreenHeight: Int = App.sContext.resources.displayMetrics.heightPixels
    private var mChildrenWidth: Int = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_width).toInt()
    private var mChildrenHeight: Int = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_height).toInt()
    /**
     * Angular gap between neighbouring icons: five icons span 4 × 36 = 144°, and each of the six
     * segments built in initPath also covers 36°.
     */
    private val ITEM_ANGLE = 36f
    /**
     * Region under the touch: -1 none, 0–4 icon slots, 5 and 7 the zones that scroll with
     * clockWise false, 6 and 8 the zones that scroll with clockWise true.
     */
    private var mHotViewIndex = -1
    /**
     * Region recorded by the previous hotViewEvent, used to hide its highlight; during menu fades
     * it also names the one child whose alpha is left untouched.
     */
    private var mLastHotViewIndex = -1
    /**
     * Start angle of the first menu, saved by openSecondMenu and restored by returnToFirstMenu.
     */
    private var mLastStartAngle = 0.0
    /**
     * First-menu children kept while the second menu is shown, re-added in the same order on
     * return.
     */
    private val mFirstMenuChildView = ArrayList<View>()

    /**
     * 1 while the first menu (PackagesInfo tags) is shown, 2 while the second menu (ComponentInfo
     * tags) is shown; scrolling, the long-press handler and sendShare branch on it.
     */
    private var mMenuStatus = 1
    private var mMenuAdapter: CircleMenuAdapter? = null

    /**
     * Angle of child 0 in degrees, clockwise from straight up; each later child adds ITEM_ANGLE.
     */
    private var mStartAngle = 0.0
    /**
     * Written by whichever animator runs: progress 0–1 along the path segments while scrolling, or
     * the alpha during menu fades.
     */
    private var currentValue = 0f
    private var marginTop = 0
    private var marginBottom = 0

    /**
     * Runs one scroll step; see startAnimOne.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * Runs the 300 ms fades between menus; hotViewEvent ignores touch points while it is running.
     */
    private var mAnimatorEnterSencond: ValueAnimator? = null

    // 每段路径对应一个图标的移动轨迹
    private val pathArray by lazy {
        // One segment per child during a scroll step: the five shown icons plus the one being
        // brought in.
        Array(6) { Path() }
    }
    /**
     * Length of one segment, a sixth of the arc built in initPath.
     */
    private var length = 0f

    // 圆点的Y位置
    var centerY = 0
        private set

    /**
     * Scratch outputs for PathMeasure.getPosTan, reused on every scroll frame.
     */
    private val pos = FloatArray(2)
    private val tan = FloatArray(2)

    /**
     * Horizontal offset added to every touch rectangle, so hotViewEvent's x must be in that
     * shifted space; the circle centres used by onDraw leave it out.
     */
    private var marginLeft = 0
    private var marginRight = 0


    // 两个回弹区域的位置
    private var mHotScrollTop: Rect? = null
    private var mHotScrollBottom: Rect? = null

    /**
     * Extra scroll zones beside the two above. All four are built by setViewScrollHotRect only
     * when exactly five children are laid out; until then they stay null and hotViewEvent skips
     * them.
     */
    private var mHotScrollTopExt: Rect? = null
    private var mHotScrollBottomExt: Rect? = null

    /**
     * Centres of the two main scroll zones in view coordinates, without marginLeft, where onDraw
     * draws the press circle.
     */
    private var mHotScrollTopCenterX = 0
    private var mHotScrollTopCenterY = 0
    private var mHotScrollBottomCenterX = 0
    private var mHotScrollBottomCenterY = 0

    /**
     * Touch rectangles of icon slots 0–4, filled by setHotRect and cleared by resetHotRect.
     */
    private var mHotRectChildren0: Rect? = null
    private var mHotRectChildren1: Rect? = null
    private var mHotRectChildren2: Rect? = null
    private var mHotRectChildren3: Rect? = null
    private var mHotRectChildren4: Rect? = null



    /**
     * Delay before the long-press message fires; hotViewEvent sets it per region before each send.
     */
    private var mLongPressTime = 300
    private val MSG_HOTVIEW_LONG_PRESS_ID = 1000

    /**
     * Runs on the main looper once the touch has stayed on one region for mLongPressTime. Scroll
     * zones set mScrollContinue and start a scroll that repeats itself until the flag drops. Icon
     * slots open the second menu in state 1. In state 2, an item whose ComponentInfo has no
     * resolveInfo fades back to the first menu, and other items do nothing here. A message queued
     * for index -1 only reaches the logging and early-return paths.
     */
    private val hotViewHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_HOTVIEW_LONG_PRESS_ID) {
                if (mHotViewIndex == 5 || mHotViewIndex == 7) {
                    mScrollContinue = true
                    ui {
                        startScroll(false)
                    }
                } else if (mHotViewIndex == 6 || mHotViewIndex == 8) {
                    mScrollContinue = true
                    ui {
                        startScroll(true)
                    }
                } else if (mHotViewIndex < 5) {
                    if (mMenuStatus == 1) {
                        mScrollContinue = false
                        longPressAppIcon()
                    } else if (mMenuStatus == 2) {
                        mScrollContinue = false
                        if (mHotViewIndex < 0 || getChildAt(mHotViewIndex) == null || getChildAt(
                                mHotViewIndex
                            ).tag == null
                        ) {
                            DebugLog.d(
                                TAG,
                                "sec longPressAppIcon return and mHotViewIndex is $mHotViewIndex"
                            )
                        } else if (getChildAt(mHotViewIndex).tag is ComponentInfo) {
                            if ((getChildAt(mHotViewIndex).tag as ComponentInfo).resolveInfo == null) {
                                menuSwitchAnimation(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True while a repeating scroll should go on; startScroll checks it before each step, and
     * hotViewEvent clears it whenever the region changes.
     */
    private var mScrollContinue = false

    /**
     * Views move between this layout, mFirstMenuChildView and the adapter, so a view may still
     * have a parent. It is detached first because ViewGroup.addView throws for a child that
     * already has one.
     */
    override fun addView(child: View) {
        if (child.getParent() != null) {
            val viewGroup: ViewGroup = child.getParent() as ViewGroup
            viewGroup.removeView(child)
        }
        super.addView(child)
    }

    /**
     * Same detaching as addView(child), used when a view is inserted at index 0 for a clockwise
     * scroll.
     */
    override fun addView(child: View, index: Int) {
        if (child.getParent() != null) {
            val viewGroup: ViewGroup = child.getParent() as ViewGroup
            viewGroup.removeView(child)
        }
        super.addView(child, index)
    }

    /**
     * Left empty: children are placed only by the drawChildView overloads and drawChild calling
     * layout directly, so a framework layout pass does not move them.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }

    /**
     * Places the children on the arc with no animation and records their touch rectangles. minEdge
     * is the larger of the layout-param width and height. The centre sits at x = minEdge / 2, y =
     * 0, because centerDiffY cancels the half edge. Every quadrant branch reduces to
     * radius·sin(angle) to the right and −radius·cos(angle) downward. Example: start 108° puts
     * child 0 r·cos18° right of the centre and r·sin18° below it, then shifts it by half the item
     * size so that point is its centre.
     */
    private fun drawChildView(startAngle: Float) {
        val centerDiffX = 0
        val minEdge = layoutParams.width.coerceAtLeast(layoutParams.height)
        val centerDiffY = -(minEdge / 2)
        var preAngle = startAngle.toDouble()
        val childCount: Int = getChildCount()
        var tempX = 0
        var tempY = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // 计算中心位置
            if (i != 0) {
                preAngle += ITEM_ANGLE.toDouble()
            }
            // Keeps the angle within 0 until 360 so a quadrant branch applies; 252 + 36 = 288
            // stays, while 360 becomes 0.
            preAngle = preAngle % 360
            // 处在第一象限，依次求各个位置的坐标
            if (preAngle <= 90) {
                tempX = minEdge / 2 + centerDiffX +
                        (radius * sin(Math.toRadians(abs(preAngle)))).roundToInt() - mChildrenWidth / 2
                tempY =
                    minEdge / 2 + centerDiffY - (radius * cos(Math.toRadians(preAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第二象限，依次求各个位置的坐标
            } else if (preAngle > 90 && preAngle <= 180) {
                val quadrantAngle = preAngle - 90
                tempX = minEdge / 2 + centerDiffX +
                        (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY =
                    minEdge / 2 + centerDiffY + (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第三象限，依次求各个位置的坐标
            } else if (preAngle > 180 && preAngle <= 270) {
                val quadrantAngle = preAngle - 180
                tempX = minEdge / 2 + centerDiffX -
                        (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY =
                    minEdge / 2 + centerDiffY + (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第四象限，依次求各个位置的坐标
            } else if (preAngle > 270 && preAngle <= 360) {
                val quadrantAngle = preAngle - 270
                tempX = minEdge / 2 + centerDiffX -
                        (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY =
                    minEdge / 2 + centerDiffY - (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
            }
            // 布置子节点位置
            child.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            child.layout(tempX, tempY, tempX + mChildrenWidth, tempY + mChildrenHeight)
            this.invalidate()
            // Only slots with a positive left and top get a touch rectangle; a slot partly off the
            // top or left edge keeps whatever rectangle it had before.
            if (tempX > 0 && tempY > 0) {
                setHotRect(i, tempX, tempY)
            }

        }
        // onLayout is empty, so this pass leaves the positions set above in place.
        requestLayout()
        // Scroll zones are measured from children 0, 1, 3 and 4, so they are built only for a full
        // ring of five.
        if (getChildCount() == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Same placement as drawChildView(startAngle), used when a menu is swapped in. When
     * needAnimator is true, every child except mLastHotViewIndex starts transparent and fades to
     * opaque over 300 ms, so the pressed icon stays visible through the swap. The fade animator is
     * built in either case but only started when needAnimator is true.
     */
    private fun drawChildView(startAngle: Float, needAnimator: Boolean) {
        val minEdge = layoutParams.width.coerceAtLeast(layoutParams.height)
        var preAngle = startAngle.toDouble()
        val childCount: Int = getChildCount()
        var tempX = 0
        var tempY = 0
        DebugLog.d(TAG, "drawSecondChildView start mLastHotViewIndex is  $mLastHotViewIndex")
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i != 0) {
                preAngle += ITEM_ANGLE.toDouble()
            }
            preAngle = preAngle % 360
            // 处在第一象限，依次求各个位置的坐标
            if (preAngle <= 90) {
                tempX =
                    minEdge / 2 + 0 + (radius * sin(Math.toRadians(abs(preAngle)))).roundToInt() - mChildrenWidth / 2
                tempY = minEdge / 2 + (-minEdge / 2) - (radius * cos(Math.toRadians(preAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第二象限，依次求各个位置的坐标
            } else if (preAngle > 90 && preAngle <= 180) {
                val quadrantAngle = preAngle - 90
                tempX =
                    minEdge / 2 + 0 + (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY = minEdge / 2 + (-minEdge / 2) + (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第三象限，依次求各个位置的坐标
            } else if (preAngle > 180 && preAngle <= 270) {
                val quadrantAngle = preAngle - 180
                tempX =
                    minEdge / 2 + 0 - (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY = minEdge / 2 + (-minEdge / 2) + (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
                // 处在第四象限，依次求各个位置的坐标
            } else if (preAngle > 270 && preAngle <= 360) {
                val quadrantAngle = preAngle - 270
                tempX =
                    minEdge / 2 + 0 - (radius * cos(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenWidth / 2
                tempY = minEdge / 2 + (-minEdge / 2) - (radius * sin(Math.toRadians(quadrantAngle))).roundToInt() - mChildrenHeight / 2
            }

            // 布置子节点位置
            child.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            if (needAnimator) {
                if (i != mLastHotViewIndex) {
                    child.alpha = 0f
                }
            }
            child.layout(tempX, tempY, tempX + mChildrenWidth, tempY + mChildrenHeight)
            this.invalidate()

            if (tempX > 0 && tempY > 0) {
                setHotRect(i, tempX, tempY)
            }
        }
        // Cancels any fade still held in this field before it is replaced.
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(0f, 1f)
        mAnimatorEnterSencond?.apply {
            duration = 300
            addUpdateListener { animation ->
                DebugLog.d(TAG, "drawSecondChildView start currentValue is  $currentValue")
                currentValue = animation.animatedValue as Float
                for (i in 0 until getChildCount()) {
                    if (i != mLastHotViewIndex) {
                        getChildAt(i).alpha = currentValue
                    }
                }
                invalidate()
            }
            interpolator = LinearInterpolator()
        }
        if (needAnimator) {
            mAnimatorEnterSencond?.start()
        }
        if (getChildCount() == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Moves each child to the point at currentValue × length along its own segment, so all six
     * advance together; if fewer than six children exist, the extra segments are skipped by the
     * null-safe call. Segment i starts at the angle a 108° layout gives slot i − 1 and ends at
     * slot i's angle. So currentValue 1 puts children 0–4 in the five slots, and 0 puts children
     * 1–5 there.
     */
    private fun drawChild() {
        val pathSize = pathArray.size

        for (i in 0 until pathSize) {
            val path = pathArray[i]
            // 确定坐标,位于path Measure的位置
            PathMeasure(path, false).getPosTan(currentValue * length, pos, tan)
            val childAt: View? = getChildAt(i)
            childAt?.layout(
                pos[0].toInt() - mChildrenWidth / 2,
                pos[1].toInt() - mChildrenHeight / 2,
                pos[0].toInt() + mChildrenWidth / 2,
                pos[1].toInt() + mChildrenHeight / 2
            )
        }
    }

    /**
     * Passes the long-pressed package's components to the adapter before openSecondMenu reads
     * getSecCount and getSecShowView.
     */
    private fun initSecondMenuView(compInfoList: ArrayList<ComponentInfo>) {
        mMenuAdapter?.setSecAppInfo(compInfoList)
    }

    /**
     * Returns true only when the child's tag is a PackagesInfo whose mCompInfoList is empty; a
     * null list, a null tag or an out-of-range index gives false. Callers test mMenuStatus == 1
     * first, so it is not reached in the second menu, where tags are read as ComponentInfo.
     */
    private fun isClickAble(index: Int): Boolean {
        if (getChildAt(index)?.tag != null) {
            val packageInfo: PackagesInfo = getChildAt(index).tag as PackagesInfo
            val secCompList = packageInfo.mCompInfoList
            return secCompList?.size == 0
        }
        return false
    }

    /**
     * Fades every child except the pressed one from alpha 1 to 0 over 300 ms, then swaps menus in
     * onAnimationEnd. Going forward, the kept child is mHotViewIndex; going back, it is
     * mLastHotViewIndex. ValueAnimator.cancel also calls onAnimationEnd, so cancelling this
     * animator with its listener attached would still swap menus; reset removes the listeners
     * before cancelling for that reason.
     */
    private fun menuSwitchAnimation(firstToSecond: Boolean) {
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(1f, 0f)
        mAnimatorEnterSencond?.apply {
            duration = 300
            addUpdateListener { animation ->
                DebugLog.d(
                    TAG,
                    "menuSwitchAnimation start currentValue is  $currentValue  mHotViewIndex is $mHotViewIndex"
                )
                currentValue = animation.animatedValue as Float
                val childCount: Int = getChildCount()
                for (i in 0 until childCount) {
                    if (firstToSecond) {
                        if (i != mHotViewIndex) {
                            getChildAt(i).alpha = currentValue
                        }
                    } else {
                        if (i != mLastHotViewIndex) {
                            getChildAt(i).alpha = currentValue
                        }
                    }
                }
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation  onAnimationEnd start")

                    if (firstToSecond) {
                        openSecondMenu()
                    } else {
                        returnToFirstMenu()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    DebugLog.d(TAG, "menuSwitchAnimation onAnimationRepeat")
                }
            })
            interpolator = LinearInterpolator()
        }
        mAnimatorEnterSencond?.start()
    }

    /**
     * Swaps the first menu for the second. The first-menu children are stored and detached, and
     * the adapter makes a copy of the pressed icon (snapView). The second-menu views are then
     * ordered, with a start angle chosen from the pressed slot and the item count. When the first
     * menu used the 108° start, this lands the copy on the pressed slot's angle. Example: slot 3
     * with two items gives [1, 0, snap] from 144°, so the copy sits at 144 + 72 = 216°, slot 3's
     * angle.
     */
    private fun openSecondMenu() {
        // A negative index cannot address mFirstMenuChildView below, so nothing is swapped.
        if (mHotViewIndex < 0) return
        val currentChildCount = getChildCount()
        mFirstMenuChildView.clear()
        for (i in 0 until currentChildCount) {
            mFirstMenuChildView.add(getChildAt(i))
        }

        removeAllViews()
        mLastStartAngle = mStartAngle

        // Number of second-menu items from the adapter; the branches below handle 2, 3, and 4 or
        // more.
        val index = mMenuAdapter?.getSecCount()
        val tempView = mFirstMenuChildView.get(mHotViewIndex)
        val snapView = mMenuAdapter?.createSecMenuItemView(tempView)
        val secShowViews = mMenuAdapter?.getSecShowView()


        var layoutList = ArrayList<View>()
        when (mHotViewIndex) {
            4 -> {
                layoutList.clear()
                if (index == 2) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[1])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                    }
                    setStartAngle(180)
                } else if (index == 3) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[2])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                    }
                    setStartAngle(144)
                } else if (index!! >= 4) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[3])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                    }
                    setStartAngle(108)
                }
            }

            3 -> {
                layoutList.clear()
                if (index == 2) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                    }
                    setStartAngle(144)
                } else if (index == 3) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                    }
                    setStartAngle(108)
                } else if (index!! >= 4) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[3])
                    }
                    setStartAngle(108)
                }
            }

            2 -> {
                layoutList.clear()
                if (index == 2) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[1])
                    }
                    setStartAngle(144)
                } else if (index == 3) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[1])
                    }
                    setStartAngle(108)
                } else if (index!! >= 4) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[0])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[3])
                    }
                    setStartAngle(108)
                }
            }

            1 -> {
                layoutList.clear()
                if (index == 2) {
                    if (secShowViews != null) {
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[1])
                    }
                    setStartAngle(144)
                } else if (index == 3) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[1])
                    }
                    setStartAngle(108)
                } else if (index!! >= 4) {
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[2])
                        if (snapView != null) {
                            layoutList.add(snapView)
                        }
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[3])
                    }
                    setStartAngle(108)
                }
            }

            // Slot 0 inserts the copy at the front of the list returned by getSecShowView, so in
            // this branch [0] is the copy and the items are shifted by one. With two items, the
            // order is copy, item 1, item 0 from 108°, which puts the copy at 108°, slot 0's
            // angle.
            0 -> {
                if (snapView != null) {
                    secShowViews?.add(0, snapView)
                }

                if (index == 2) {
                    layoutList.clear()
                    secShowViews?.get(0)?.let { layoutList.add(it) }
                    secShowViews?.get(2)?.let { layoutList.add(it) }
                    secShowViews?.get(1)?.let { layoutList.add(it) }
                } else if (index == 3) {
                    layoutList.clear()
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[3])
                    }
                } else if (index!! >= 4) {
                    layoutList.clear()
                    if (secShowViews != null) {
                        layoutList.add(secShowViews[0])
                        layoutList.add(secShowViews[2])
                        layoutList.add(secShowViews[1])
                        layoutList.add(secShowViews[3])
                        layoutList.add(secShowViews[4])
                    }
                }
                setStartAngle(108)
            }


        }

        // Old rectangles are cleared so slots the second menu doesn't fill can't be hit;
        // mLastHotViewIndex is set afterwards so the fade-in leaves the copy opaque.
        resetHotRect()
        mLastHotViewIndex = layoutList.indexOf(snapView)
        for (view in layoutList) {
            addView(view)
        }
        drawChildView(mStartAngle.toFloat(), true)

        postInvalidate()
        // From here on, the handler, startScroll, startAnimOne and sendShare take their
        // second-menu paths.
        mMenuStatus = 2
    }

    /**
     * Clears all icon rectangles; setHotRect recreates each one when a child is next placed.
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
     * Drops any pending long-press message, so only the latest region change fires, after
     * mLongPressTime ms.
     */
    private fun sendHotViewlongPress() {
        hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
        val msg = Message()
        msg.what = MSG_HOTVIEW_LONG_PRESS_ID
        hotViewHandler.sendMessageDelayed(msg, mLongPressTime.toLong())
    }

    /**
     * Stores the touch rectangle for slot index at the child's layout position, shifted right by
     * marginLeft and sized to one item; indices above 4 are ignored.
     */
    private fun setHotRect(index: Int, leftIn: Int, topIn: Int) {
        val tempLeft = leftIn + marginLeft
        when (index) {
            0 -> {
                if (mHotRectChildren0 == null) {
                    mHotRectChildren0 = Rect()
                }
                mHotRectChildren0?.set(
                    tempLeft, topIn,
                    tempLeft + mChildrenWidth, topIn + mChildrenHeight
                )
            }

            1 -> {
                if (mHotRectChildren1 == null) {
                    mHotRectChildren1 = Rect()
                }
                mHotRectChildren1?.set(
                    tempLeft, topIn,
                    tempLeft + mChildrenWidth, topIn + mChildrenHeight
                )
            }

            2 -> {
                if (mHotRectChildren2 == null) {
                    mHotRectChildren2 = Rect()
                }
                mHotRectChildren2?.set(
                    tempLeft, topIn,
                    tempLeft + mChildrenWidth, topIn + mChildrenHeight
                )
            }

            3 -> {
                if (mHotRectChildren3 == null) {
                    mHotRectChildren3 = Rect()
                }
                mHotRectChildren3?.set(
                    tempLeft, topIn,
                    tempLeft + mChildrenWidth, topIn + mChildrenHeight
                )
            }

            4 -> {
                if (mHotRectChildren4 == null) {
                    mHotRectChildren4 = Rect()
                }
                mHotRectChildren4?.set(
                    tempLeft, topIn,
                    tempLeft + mChildrenWidth, topIn + mChildrenHeight
                )
            }

            else -> {}
        }
    }

    private fun setStartAngle(i: Int) {
        mStartAngle = i.toDouble()
    }

    /**
     * Builds the four scroll zones from the five laid-out children, each running from y = 0 down
     * to a child's top. Top spans between the right edges of children 4 and 3, and TopExt runs
     * from the left margin to child 4's right edge. Bottom spans between the left edges of
     * children 1 and 0, and BottomExt runs from child 0's left edge to minEdge. The rectangles
     * include marginLeft for hit testing; the centre fields leave it out for drawing.
     */
    private fun setViewScrollHotRect() {
        mHotScrollTop = Rect()
        mHotScrollBottom = Rect()

        mHotScrollTopExt = Rect()
        mHotScrollBottomExt = Rect()
        val p0Diff = 0

        val p1Diff = getChildAt(4).right
        val p4 = getChildAt(3).right
        val p4Diff = getChildAt(3).top

        val p34_R = getChildAt(4).right
        val p34_T = getChildAt(4).top
        val p3_L = getChildAt(1).left
        val p2_L = getChildAt(0).left
        val p3_T = getChildAt(1).top
        val p2_T = getChildAt(0).left
        val p0_T = layoutParams.width.coerceAtLeast(layoutParams.height)
        val p1_T = getChildAt(0).top

        mHotScrollTop?.set(
            marginLeft + p1Diff, 0,
            marginLeft + p4, p4Diff
        )

        mHotScrollTopExt?.set(marginLeft + p0Diff, 0, (marginLeft + p34_R), p34_T)

        mHotScrollBottom?.set(
            marginLeft + p3_L, 0,
            marginLeft + p2_L, p3_T
        )

        mHotScrollBottomExt?.set(marginLeft + p2_T, 0, (marginLeft + p0_T), p1_T)
        // Example: with child 4's right edge at 100 and child 3's at 180, the centre x is 100 + 80
        // / 2 = 140.
        mHotScrollTopCenterX = p1Diff + (p4 - p1Diff) / 2
        mHotScrollTopCenterY = p0Diff + (p4Diff - p0Diff) / 2
        mHotScrollBottomCenterX = p3_L + (p2_L - p3_L) / 2
        mHotScrollBottomCenterY = p0Diff + (p3_T - p0Diff) / 2
    }

    /**
     * One scroll step. currentValue runs 0→1 when clockWise, with the new child at index 0, or 1→0
     * otherwise, with the new child at the end, moving every child one slot along its segment.
     * When the step ends, the child pushed past the ring (the last when clockWise, the first
     * otherwise) is removed and handed back to the adapter for the current menu. startScroll is
     * then called again, repeating the step while mScrollContinue stays true.
     */
    private fun startAnimOne(clockWise: Boolean) {
        valueAnimator?.cancel()
        valueAnimator = if (clockWise) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }

        valueAnimator?.apply {
            duration = FloatingState.SCROLL_SPEED
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                currentValue = animation.animatedValue as Float
                drawChild()
                postInvalidate()
            })

            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animator: Animator) {
                    DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationStart start")
                }

                override fun onAnimationEnd(animation: Animator) {
                    DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationEnd start")
                    if (clockWise) {
                        DebugLog.d(TAG, "animation end")
                        val lastView = getChildAt(childCount - 1)
                        if (mMenuStatus == 1) {
                            mMenuAdapter?.scrollOnce(lastView, false)
                            removeViewAt(childCount - 1)
                            mMenuAdapter?.setOutSideView(lastView)
                        } else if (mMenuStatus == 2) {
                            mMenuAdapter?.scrollSecOnce(lastView, false)
                            removeViewAt(childCount - 1)
                            mMenuAdapter?.setSecOutSideView(lastView)
                        }
                    } else {
                        val firstView = getChildAt(0)
                        if (mMenuStatus == 1) {
                            mMenuAdapter?.scrollOnce(firstView, true)
                            removeViewAt(0)
                            mMenuAdapter?.setOutSideView(firstView)
                        } else if (mMenuStatus == 2) {
                            mMenuAdapter?.scrollSecOnce(firstView, true)
                            removeViewAt(0)
                            mMenuAdapter?.setSecOutSideView(firstView)
                        }
                    }
                    // Chains the next step; nothing is added and the loop stops once
                    // mScrollContinue is false or the adapter offers no view.
                    startScroll(clockWise)
                }

                override fun onAnimationCancel(animation: Animator) {
                    DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationEnd start")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    DebugLog.d(TAG, "onAnimationRepeatYXW start1 childCount is $childCount")
                }
            })
            interpolator = AccelerateInterpolator()
            start()
        }
    }

    /**
     * Starts a scroll step only if mScrollContinue is set and the adapter, asked with !clockWise,
     * returns a view from outside the ring. The view is inserted at index 0 for clockwise or
     * appended otherwise, giving the six children drawChild moves. It is measured to item size
     * because drawChild only calls layout.
     */
    fun startScroll(clockWise: Boolean) {
        var view: View? = null
        if (mMenuStatus == 1) {
            view = mMenuAdapter?.getOutSideView(!clockWise)
        } else if (mMenuStatus == 2) {
            view = mMenuAdapter?.getSecOutSideView(!clockWise)
        }
        if (mScrollContinue && view != null) {
            if (clockWise) {
                addView(view, 0)
            } else {
                addView(view)
            }
            view.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            FloatingUtils.performVibrate(App.sContext, 2)
            startAnimOne(clockWise)
        }

    }

    /**
     * Hit-tests a touch point, in the marginLeft-shifted space of the stored rectangles, against
     * the scroll zones first and the icon slots after, so a zone wins where they overlap. Points
     * are ignored while a menu fade runs. When the region changes, it clears mScrollContinue,
     * which ends any repeating scroll after the current step. It then queues a long press,
     * vibrates over a region, shows the new highlight and hides the old one.
     */
    fun hotViewEvent(x: Int, y: Int) {
        if (mAnimatorEnterSencond != null && mAnimatorEnterSencond!!.isRunning()) {
            return
        }
        if (mHotScrollTop != null && mHotScrollTop!!.contains(x, y)
        ) {
            mHotViewIndex = 5
        } else if (mHotScrollTopExt != null && mHotScrollTopExt!!.contains(
                x, y
            )
        ) {
            mHotViewIndex = 7
        } else if (mHotScrollBottom != null && mHotScrollBottom!!.contains(
                x, y
            )
        ) {
            mHotViewIndex = 6
        } else if (mHotScrollBottomExt != null && mHotScrollBottomExt!!.contains(
                x, y
            )
        ) {
            mHotViewIndex = 8
        } else if (mHotRectChildren0 != null &&
            mHotRectChildren0!!.contains(x, y)
        ) {
            mHotViewIndex = 0
        } else if (mHotRectChildren1 != null &&
            mHotRectChildren1!!.contains(x, y)
        ) {
            mHotViewIndex = 1
        } else if (mHotRectChildren2 != null &&
            mHotRectChildren2!!.contains(x, y)
        ) {
            mHotViewIndex = 2
        } else if (mHotRectChildren3 != null &&
            mHotRectChildren3!!.contains(x, y)
        ) {
            mHotViewIndex = 3
        } else if (mHotRectChildren4 != null &&
            mHotRectChildren4!!.contains(x, y)
        ) {
            mHotViewIndex = 4
        } else {
            // Outside every region: drop any pending long press and hide the last icon's highlight
            // immediately.
            mHotViewIndex = -1
            mScrollContinue = false
            if (hotViewHandler.obtainMessage(MSG_HOTVIEW_LONG_PRESS_ID) != null) {
                hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
            }
            val childCount = getChildCount()
            if (mLastHotViewIndex in 0 until childCount) {
                if (getChildAt(
                        mLastHotViewIndex
                    ).background != null
                ) {
                    getChildAt(mLastHotViewIndex)
                        .background.alpha = 0
                }
            }
        }

        if (mLastHotViewIndex != mHotViewIndex) {
            DebugLog.d(TAG, "setViewScrollHotRect sendHotViewlongPress")
            mScrollContinue = false
            // While a scroll step runs, mLastHotViewIndex is not updated, so this block is
            // re-entered on later points until the step ends; that step then stops because
            // mScrollContinue is already false.
            if (valueAnimator != null && valueAnimator!!.isRunning()) {
                return
            }
            // Zones wait FloatingState.SCROLL_PRESS_TIME and icons 500 ms; for index -1, the
            // previous delay is kept and the message that follows only reaches the handler's
            // early-return paths.
            if (mHotViewIndex >= 5) {
                mLongPressTime = FloatingState.SCROLL_PRESS_TIME
            } else if (mHotViewIndex >= 0) {
                mLongPressTime = 500
            }
            sendHotViewlongPress()

            if (mHotViewIndex >= 0) {
                FloatingUtils.performVibrate(App.sContext, 1)
            }

            // Zone feedback is drawn in onDraw (a circle only for 5 and 6), so a redraw is enough.
            if (mHotViewIndex >= 5) {
                DebugLog.d(
                    TAG,
                    " drawPressicon start  pressed is true mHotViewIndex is 5"
                )
                invalidate()
            } else {
                val childCount = getChildCount()
                if (mHotViewIndex in 0 until childCount) {
                    // In the first menu, icons whose package has an empty component list get no
                    // highlight.
                    if (!(mMenuStatus == 1 && isClickAble(mHotViewIndex))) {
                        getChildAt(mHotViewIndex)
                            .background = App.sContext.getDrawable(
                            R.drawable.circle_item_bg
                        )
                        if (getChildAt(mHotViewIndex)
                                .background != null
                        ) {
                            DebugLog.d(TAG, "set background 255")
                            getChildAt(mHotViewIndex).background.alpha = 255
                        }
                    }
                }
            }
            if (mLastHotViewIndex >= 5) {
                invalidate()
            } else {
                val childCount = getChildCount()
                if (mLastHotViewIndex in 0 until childCount) {
                    if (!(mMenuStatus == 1 && isClickAble(mLastHotViewIndex)) &&
                        getChildAt(mLastHotViewIndex).background != null
                    ) {
                        getChildAt(mLastHotViewIndex)
                            .background.alpha = 0
                    }
                }
            }
            // Recorded only after the highlights change, so the next call compares against this
            // region.
            mLastHotViewIndex = mHotViewIndex
        }
    }

    /**
     * Children are measured here with the parent's specs, then re-measured to item size in the
     * drawChildView overloads and startScroll.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Draws a filled circle at the centre of the main scroll zone being held, as worked out by
     * setViewScrollHotRect; zones 7 and 8 and the icon slots draw nothing here.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        if (mHotViewIndex == 5) {
            paint.color = App.sContext.getColor(R.color.long_press_icon_bg)
            canvas.drawCircle(
                mHotScrollTopCenterX.toFloat(),
                mHotScrollTopCenterY.toFloat(),
                App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio)
                    .toFloat(),
                paint
            )
        } else if (mHotViewIndex == 6) {
            paint.color = App.sContext.getColor(R.color.long_press_icon_bg)
            canvas.drawCircle(
                mHotScrollBottomCenterX.toFloat(),
                mHotScrollBottomCenterY.toFloat(),
                App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio)
                    .toFloat(),
                paint
            )
        }
    }

    /**
     * marginLeft becomes the offset added to touch rectangles in setHotRect and
     * setViewScrollHotRect.
     */
    fun initMargin(top: Int, bottom: Int, left: Int, right: Int) {
        marginTop = top
        marginBottom = bottom
        marginLeft = left
        marginRight = right
    }

    /**
     * Fills the first menu from the adapter's initial views in an order that puts item 0 at 180°,
     * straight below the centre, with later items alternating to either side. Example: five items
     * are added as [3, 1, 0, 2, 4] from 108°, giving 3 at 108°, 1 at 144°, 0 at 180°, 2 at 216°
     * and 4 at 252°. Sizes other than 1–5, or no adapter, add nothing.
     */
    fun setChildView() {
        val array = mMenuAdapter?.getInitView()
        when (array?.size) {
            1 -> {
                addView(array.get(0))
                setStartAngle(180)
                drawChildView(mStartAngle.toFloat())
            }

            2 -> {
                addView(array.get(1))
                addView(array.get(0))
                setStartAngle(144)
                drawChildView(mStartAngle.toFloat())
            }

            3 -> {
                addView(array.get(1))
                addView(array.get(0))
                addView(array.get(2))
                setStartAngle(144)
                drawChildView(mStartAngle.toFloat())
            }

            4 -> {
                addView(array.get(1))
                addView(array.get(0))
                addView(array.get(2))
                addView(array.get(3))
                setStartAngle(144)
                drawChildView(mStartAngle.toFloat())
            }

            5 -> {
                addView(array.get(3))
                addView(array.get(1))
                addView(array.get(0))
                addView(array.get(2))
                addView(array.get(4))
                setStartAngle(108)
                drawChildView(mStartAngle.toFloat())
            }
        }
    }

    fun setAdapter(adapter: CircleMenuAdapter) {
        mMenuAdapter = adapter
    }

    /**
     * Returns to an empty first menu. mScrollContinue is cleared before the scroll animator is
     * cancelled, because cancel also runs its onAnimationEnd, whose startScroll call then adds
     * nothing. The fade animator's listeners are removed first so cancelling it cannot swap menus.
     */
    fun reset() {
        mScrollContinue = false
        valueAnimator?.cancel()
        mAnimatorEnterSencond?.removeAllListeners()
        mAnimatorEnterSencond?.cancel()
        removeAllViews()
        mHotViewIndex = -1
        mLastHotViewIndex = -1
        mMenuStatus = 1
        mFirstMenuChildView.clear()
        mMenuAdapter?.reset()
    }

    fun setMarginTop(top: Int) {
        marginTop = top
    }

    fun initSize(height: Int, width: Int) {
        mScreenHeight = height
        mScreenWidth = width
    }

    /**
     * Builds the scroll track: an arc of radius around (centerX, centerY). It starts 18° above the
     * right horizontal and sweeps 216° clockwise, ending 18° above the left horizontal, and is
     * split into six equal segments. 216 / 6 = 36°, one ITEM_ANGLE per segment. Each end of the
     * arc lies 36° beyond the first or last slot of a 108° layout, which is where an icon enters
     * or leaves.
     */
    fun initPath() {
        val point = Point()
        val rectF = RectF()
        val path = Path()

        val startRadians = 18 * PI / 180
        val x = centerX + radius * cos(startRadians)
        point.x = x.toInt()
        // Subtracted because screen y grows downward, so this start point lies above centerY.
        val y = centerY - radius * sin(startRadians)
        point.y = y.toInt()
        val left = centerX - radius
        rectF.left = left
        val top = centerY - radius
        rectF.top = top
        val right = centerX + radius
        rectF.right = right
        val bottom = centerY + radius
        rectF.bottom = bottom

        path.moveTo(point.x.toFloat(), point.y.toFloat())
        // Path angles count clockwise from the positive x axis, so 342° is the same point as the
        // moveTo above.
        path.arcTo(rectF, 360 - 18.0f, 216.0f)

        val pathMeasure = PathMeasure(path, false)

        //将路径分成样本大小的6个点
        length = pathMeasure.length / pathArray.size

        val pathSize = pathArray.size
        for (i in 0 until pathSize) {
            val thisPath = pathArray[i]
            val currentLength = i * length
            // startWithMoveTo true makes each segment its own contour beginning at its own start,
            // so getPosTan at distance 0 gives that start point.
            pathMeasure.getSegment(currentLength, currentLength + length, thisPath, true)
        }
    }

    /**
     * Opens the second menu for the icon under the touch when its tag is a PackagesInfo with at
     * least two components; a package with exactly one is launched by sendShare instead, and other
     * icons do nothing here.
     */
    fun longPressAppIcon() {
        if (mHotViewIndex < 0 || getChildAt(mHotViewIndex) == null || getChildAt(mHotViewIndex).tag == null) {
            DebugLog.d(TAG, "longPressAppIcon return and mHotViewIndex is $mHotViewIndex")
            return
        }
        val tag: Any? = getChildAt(mHotViewIndex)?.tag
        if (tag is PackagesInfo) {
            val secCompList = tag.compInfoList
            val packageInfo: PackagesInfo? = tag
            if (secCompList != null && secCompList.size >= 2) {
                DebugLog.d(
                    TAG,
                    "longPressAppIcon mHotViewIndex $mHotViewIndex" + "   package is " + packageInfo?.mPkgName + " size is " + secCompList.size
                )
                initSecondMenuView(secCompList)
                // Remembered so returnToFirstMenu can keep this icon opaque while the others fade
                // back in.
                mLastFirtMenuIndex = mHotViewIndex
                menuSwitchAnimation(true)
            }
        }
    }

    private var mLastFirtMenuIndex = -1

    /**
     * Restores the first menu: the stored children come back in order at the saved start angle
     * with their highlight alpha zeroed, and all but the icon that opened the second menu fade in.
     * resetHotRect runs before mLastHotViewIndex is set because it resets that field to -1.
     */
    fun returnToFirstMenu() {
        removeAllViews()
        setStartAngle(mLastStartAngle.toInt())
        mMenuStatus = 1
        val count = mFirstMenuChildView.size
        resetHotRect()
        mLastHotViewIndex = mLastFirtMenuIndex
        for (i in 0 until count) {
            addView(mFirstMenuChildView.get(i))
            getChildAt(i)?.background?.alpha = 0

        }
        drawChildView(mStartAngle.toFloat(), true)
        mMenuAdapter?.resetSecond()
    }

    /**
     * True when the touch is over one of the five icon slots, rather than a scroll zone or
     * nothing.
     */
    fun isTouchAppSend(): Boolean {
        return mHotViewIndex in 0 until 5
    }

    /**
     * Shares the intent with the item under the touch. In the first menu, a package with an empty
     * component list returns at once, and only one with exactly one component is launched. In the
     * second menu, the item must carry a resolveInfo. Before each launch,
     * StatisticsHelper.onSpaceRouletteShare is called with the intent type, the slot index and the
     * package name.
     */
    fun sendShare(intent: Intent?) {
        if (mMenuStatus == 1 && isClickAble(mHotViewIndex)) {
            return
        }
        if (mMenuStatus == 1 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
            val packageInfo: PackagesInfo? =
                getChildAt(mHotViewIndex).tag as PackagesInfo?
            if (packageInfo != null && packageInfo.compInfoList != null && packageInfo.compInfoList!!.size == 1) {
                val compInfoList = packageInfo.compInfoList
                if (compInfoList != null) {
                    val compInfo = compInfoList[0]
                    if (compInfo != null && intent != null) {
                        StatisticsHelper.onSpaceRouletteShare(
                            intent.type,
                            mHotViewIndex.toString(),
                            packageInfo.mPkgName
                        )
                        SharePageUtils.startShareApp(intent, compInfo)
                    }
                }
            }
        } else if (mMenuStatus == 2 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
            val compInfoItem: ComponentInfo? =
                getChildAt(mHotViewIndex).tag as ComponentInfo?
            if (compInfoItem != null && compInfoItem.resolveInfo != null && intent != null) {
                StatisticsHelper.onSpaceRouletteShare(
                    intent.type,
                    mHotViewIndex.toString(),
                    compInfoItem.mPkgName
                )
                SharePageUtils.startShareApp(intent, compInfoItem)
            }
        }
    }
}
