/*
 * Arranges up to five item views on an arc, 36 degrees apart, finds which item or scroll zone a
 * screen point falls on, and runs two kinds of animation. A step scroll slides every item one slot
 * along a 216-degree arc, and a fade swaps the first menu for a second menu and back. Static
 * placement goes through drawChildView, which also records a hit rectangle per item (setHotRect)
 * and, when there are five items, the four scroll zones (setViewScrollHotRect). hotViewEvent tests
 * points against these rectangles and arms a delayed Handler message that either starts scrolling
 * or acts as a long press. Scrolling needs initPath first and chains startScroll, startAnimOne,
 * onAnimationEnd and startScroll again while mScrollContinue is true, trading views with the
 * CircleMenuAdapter. mMenuStatus, mHotViewIndex, mLastHotViewIndex and currentValue are shared by
 * the touch path, the handler and the animator callbacks.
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
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class CircleMenuBottomLayout : ViewGroup {
    val TAG: String = "CircleMenuBottomLayout"
    /**
     * Circle centre used by initPath for the scroll arc; both coordinates come from the same
     * float_circle_view_width dimension, so the centre lies on the diagonal of the local frame.
     */
    val centerX: Float
    /**
     * Used in the vertical offset mScreenHeight - mCircleRadius - marginBottom that turns local y
     * into hit-test y, and as the local y where the scroll zones end.
     */
    private val mCircleRadius: Float
    val centerY: Float
    /**
     * Distance from the centre to each item's centre; drawChildView's slots and initPath's arc
     * both use it.
     */
    val radius: Float
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Angle in degrees, clockwise from straight up, at which child 0 is placed; each later child
     * follows one ITEM_ANGLE further on.
     */
    private var mStartAngle = 0.0
    /**
     * First-menu mStartAngle, saved by openSecondMenu and restored by returnToFirstMenu.
     */
    private var mLastStartAngle = 0.0
    private var mChildrenWidth = 0
    private var mChildrenHeight = 0
    private var marginRight: Int = 0
    private var marginLeft: Int = 0
    private var marginBottom: Int = 0
    private var marginTop: Int = 0
    /**
     * Slot spacing. It equals the angle of one of initPath's six arc segments (216 / 6 = 36
     * degrees), so one scroll step moves each item exactly one slot.
     */
    private val ITEM_ANGLE = 36f

    /**
     * Region under the touch point as decided by hotViewEvent: -1 for none, 0 to 4 for the child
     * at that index, 5 and 7 for the zones that scroll clockwise, 6 and 8 for the zones that
     * scroll counter-clockwise.
     */
    private var mHotViewIndex = -1;
    /**
     * First-menu index of the item whose long press opened the second menu; returnToFirstMenu
     * copies it into mLastHotViewIndex so the fade-in skips that item.
     */
    private var mLastFirtMenuIndex = -1;
    /**
     * Previous mHotViewIndex, used to detect a change of region and to clear the old highlight;
     * the fades in drawChildView and menuSwitchAnimation also treat it as the one child to leave
     * at full alpha.
     */
    private var mLastHotViewIndex = -1

    private var mMenuAdapter: CircleMenuAdapter? = null

    /**
     * First-menu children kept while the second menu is shown, in child order, so
     * returnToFirstMenu can re-add the same view objects.
     */
    private val mFirstMenuChildView = ArrayList<View>()
    /**
     * 1 while the first menu (children tagged with PackagesInfo) is shown, 2 while the second menu
     * (children tagged with ComponentInfo) is shown; it selects which adapter methods scrolling
     * and sharing call.
     */
    private var mMenuStatus = 1;

    /**
     * Scroll zones under the end items of the arc, on the left (Top) and right (Bottom) of a
     * five-item ring started at 288; only setViewScrollHotRect builds them, in the same frame as
     * the item rects.
     */
    private var mHotScrollTop: Rect? = null
    private var mHotScrollBottom: Rect? = null

    /**
     * Hit rectangles of children 0 to 4. setHotRect creates them lazily and resetHotRect nulls
     * them when the child set is replaced; a null rect never matches in hotViewEvent.
     */
    private var mHotRectChildren0: Rect? = null
    private var mHotRectChildren1: Rect? = null
    private var mHotRectChildren2: Rect? = null
    private var mHotRectChildren3: Rect? = null
    private var mHotRectChildren4: Rect? = null

    /**
     * Wider zones next to Top and Bottom that reach out to the view's sides; they scroll the same
     * way as their partners, but onDraw draws no press circle for them.
     */
    private var mHotScrollTopExt: Rect? = null
    private var mHotScrollBottomExt: Rect? = null

    /**
     * Press-circle centres for zones 5 and 6, kept in view-local coordinates because onDraw's
     * canvas is local, unlike the hit rectangles.
     */
    private var mHotScrollTopCenterX = 0
    private var mHotScrollTopCenterY = 0
    private var mHotScrollBottomCenterX = 0
    private var mHotScrollBottomCenterY = 0

    /**
     * Runs before any constructor body. Sizes come from App.sContext resources, not from the
     * constructor's context; mScreenWidth and mScreenHeight are only defaults that initSize can
     * replace.
     */
    init {
        centerX = App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
        mCircleRadius = App.sContext.resources.getDimension(R.dimen.float_circle_view_width);
        centerY = App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
        radius = App.sContext.resources.getDimension(R.dimen.float_circle_item_to_radio_size)
        mScreenWidth = App.sContext.resources.displayMetrics.widthPixels
        mScreenHeight = App.sContext.resources.displayMetrics.heightPixels
        mChildrenWidth =
            App.sContext.resources.getDimension(R.dimen.float_circle_view_item_width).toInt()
        mChildrenHeight =
            App.sContext.resources.getDimension(R.dimen.float_circle_view_item_height).toInt()
    }


    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    }

    constructor(context: Context) : super(context) {
    }

    /**
     * Android refuses to add a view that still has a parent, so the child is first detached from
     * its current ViewGroup; views handed back by the adapter or kept in mFirstMenuChildView can
     * then be re-added directly. The cast assumes that parent is a ViewGroup.
     */
    override fun addView(child: View) {
        if (child.parent != null) {
            val parent: ViewGroup = child.parent as ViewGroup
            parent.removeView(child)
        }
        super.addView(child)
    }

    /**
     * The indexed form follows the same detach-first rule; startScroll uses it with index 0 to put
     * a view before child 0.
     */
    override fun addView(child: View, index: Int) {
        if (child.parent != null) {
            val parent: ViewGroup = child.parent as ViewGroup
            parent.removeView(child)
        }
        super.addView(child, index)
    }


    /**
     * Children get a first measure from the parent's specs here; drawChildView and startScroll
     * later remeasure each one to exactly mChildrenWidth by mChildrenHeight.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 测量子View 并放置到指定位置
     *
     * @param startAngle 开始角度
     */
    private fun drawChildView(startAngle: Float) {
        var left: Int
        var top: Int

        // The local circle centre is (d/2, d/2), where d is the larger of the layout params' width
        // and height, so those params need pixel sizes.
        val d = layoutParams.width.coerceAtLeast(layoutParams.height)
        var angle = startAngle.toDouble()

        left = 0
        top = 0
        val childCount = childCount
        // Child i goes at startAngle + 36·i. Example with start 288 and five children: 288, 324,
        // 0, 36, 72, so child 2 sits straight up and the ring spans the upper half.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (index != 0) {
                angle += ITEM_ANGLE
            }
            // Brings non-negative angles into [0, 360); for example 324 + 36 = 360 becomes 0,
            // which the first branch handles.
            angle %= 360.0
            // Every branch works out the same point, left = d/2 + r·sin(a) - w/2 and top = d/2 -
            // r·cos(a) - h/2, with angles clockwise from straight up in screen coordinates.
            // Example: with d = 300, r = 100 and 40-pixel items, a = 0 gives left 130, top 30, and
            // a = 90 gives left 230, top 130.
            if (angle <= 90) {
                val left0 = d / 2 + 0
                val offsetX = (radius * sin(Math.toRadians(angle.absoluteValue))).roundToInt()
                val offsetY = (radius * cos(Math.toRadians(angle))).roundToInt()

                left = left0 + offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) - offsetY - mChildrenHeight / 2
            } else if (angle > 90 && angle <= 180) {
                val left0 = d / 2 + 0
                val offsetX = (radius * cos(Math.toRadians(angle - 90))).roundToInt()
                val offsetY = (radius * sin(Math.toRadians(angle - 90))).roundToInt()

                left = left0 + offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) + offsetY - mChildrenHeight / 2

            } else if (angle > 180 && angle <= 270) {
                val left0 = d / 2 + 0
                val offsetX = (radius * sin(Math.toRadians(angle - 180))).roundToInt()
                val offsetY = (radius * cos(Math.toRadians(angle - 180))).roundToInt()

                left = left0 - offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) + offsetY - mChildrenHeight / 2

            } else if (angle > 270 && angle <= 360) {
                val left0 = d / 2 + 0
                val offsetX = (radius * cos(Math.toRadians(angle - 270))).roundToInt()
                val offsetY = (radius * sin(Math.toRadians(angle - 270))).roundToInt()

                left = left0 - offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) - offsetY - mChildrenHeight / 2

            }

            // Exact specs force every item to the fixed item size, so the slots never depend on
            // content.
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    mChildrenWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )

            child.layout(
                left,
                top,
                left + mChildrenWidth,
                top + mChildrenHeight
            )
            invalidate()
            // A child touching or crossing the local top or left edge gets no rect update; its old
            // rect, or null, stays as it was.
            if (left > 0 && top > 0) {
                setHotRect(index, left, top)
            }
        }
        requestLayout()
        val childNum = childCount
        // The scroll zones are read from children 0, 1, 3 and 4, so they are rebuilt only for a
        // full ring of five; with fewer children any earlier zones are kept.
        if (childNum == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Fade animator shared by the fade-in of drawChildView(startAngle, true) and by
     * menuSwitchAnimation. Each one cancels the previous animator before replacing it, and
     * hotViewEvent ignores touches while it runs.
     */
    private var mAnimatorEnterSencond: ValueAnimator? = null
    /**
     * Places children the same way as drawChildView(startAngle). When addEffect is true it then
     * fades every child except mLastHotViewIndex from 0 to 1 over 300 ms, linearly, so the item
     * carried over from the previous menu stays visible while the rest appear. This form does not
     * call requestLayout, and it builds the animator even when addEffect is false but starts it
     * only when addEffect is true.
     */
    private fun drawChildView(startAngle: Float, addEffect: Boolean) {
        var left: Int
        var top: Int

        val d = layoutParams.width.coerceAtLeast(layoutParams.height)
        DebugLog.d(TAG, "drawSecondChildView start mLastHotViewIndex is  $mLastHotViewIndex")
        var angle = startAngle.toDouble()
        val tmpList = ArrayList<View>()
        left = 0
        top = 0
        val childCount = childCount
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (index != 0) {
                angle += ITEM_ANGLE
            }
            angle %= 360.0
            if (angle <= 90) {
                val left0 = d / 2 + 0
                val offsetX = (radius * sin(Math.toRadians(angle.absoluteValue))).roundToInt()
                val offsetY = (radius * cos(Math.toRadians(angle))).roundToInt()

                left = left0 + offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) - offsetY - mChildrenHeight / 2
            } else if (angle > 90 && angle <= 180) {
                val left0 = d / 2 + 0
                val offsetX = (radius * cos(Math.toRadians(angle - 90))).roundToInt()
                val offsetY = (radius * sin(Math.toRadians(angle - 90))).roundToInt()

                left = left0 + offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) + offsetY - mChildrenHeight / 2

            } else if (angle > 180 && angle <= 270) {
                val left0 = d / 2 + 0
                val offsetX = (radius * sin(Math.toRadians(angle - 180))).roundToInt()
                val offsetY = (radius * cos(Math.toRadians(angle - 180))).roundToInt()

                left = left0 - offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) + offsetY - mChildrenHeight / 2

            } else if (angle > 270 && angle <= 360) {
                val left0 = d / 2 + 0
                val offsetX = (radius * cos(Math.toRadians(angle - 270))).roundToInt()
                val offsetY = (radius * sin(Math.toRadians(angle - 270))).roundToInt()

                left = left0 - offsetX - mChildrenWidth / 2
                top = (d / 2 + 0) - offsetY - mChildrenHeight / 2

            }

            child.measure(
                MeasureSpec.makeMeasureSpec(
                    mChildrenWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            // Alpha is zeroed before layout and before the fade starts, so no frame shows these
            // children at full alpha.
            if (addEffect) {
                if (index != mLastHotViewIndex)
                    child.alpha = 0f
            }
            child.layout(
                left,
                top,
                left + mChildrenWidth,
                top + mChildrenHeight
            )
            invalidate()
            if (left > 0 && top > 0) {
                setHotRect(index, left, top)
            }

        }

        //one by one
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(0f, 1f)
        if (mAnimatorEnterSencond != null) {
            mAnimatorEnterSencond!!.apply {
                duration = 300

                addUpdateListener { animation ->
                    DebugLog.d(TAG, "drawSecondChildView start currentValue is  $currentValue")
                    // Writes the shared currentValue, the same field that drawChild reads as a
                    // path fraction.
                    currentValue = animation.animatedValue as Float
                    for (index in 0 until childCount) {
                        if (index != mLastHotViewIndex)
                            getChildAt(index).alpha = currentValue
                    }
                    invalidate()
                }
                interpolator = LinearInterpolator()
            }
        }
        if (addEffect) {
            mAnimatorEnterSencond?.start()
        }
        val childNum = childCount
        if (childNum == 5) {
            setViewScrollHotRect()
        }
    }


    /**
     * Progress along each path segment, 0 at a segment's start and 1 at its end; both the scroll
     * animator and the fade animators write it.
     */
    private var currentValue = 0.0f
    /**
     * Scroll-step animator; hotViewEvent records no new region while it runs, and reset cancels
     * it.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Length of one of the six arc segments, set by initPath; it stays 0 until initPath runs.
     */
    private var length = 0f

    /**
     * 执行触摸旋转  或者自动滚动旋转
     */
    private fun drawChild() {
        // Child i rides segment i, so a step needs six children, one per segment; any extra
        // children are not moved, and the null-safe call skips missing ones.
        for (index in pathArray.indices) {
            val path = pathArray[index]
            val pathMeasure = PathMeasure(path, false)
            // A new PathMeasure is made for each segment on each frame, and currentValue · length
            // is the distance along segment i. Clockwise steps run from 0 to 1, moving each child
            // from its segment's start to its end, which is where the next child started.
            pathMeasure.getPosTan(currentValue * length, pos, tan)
            getChildAt(index)?.apply {
                layout(
                    pos[0].toInt() - mChildrenWidth / 2,
                    pos[1].toInt() - mChildrenHeight / 2,
                    pos[0].toInt() + mChildrenWidth / 2,
                    pos[1].toInt() + mChildrenHeight / 2
                )
            }
        }
    }


    /**
     * Reused output buffers for getPosTan; only pos is read.
     */
    private val pos = FloatArray(2)
    private val tan = FloatArray(2)

    /*
       * 设置数组
       *
       * path是被分割出来的一段片段
       *
       * */
    private val pathArray by lazy {
        // Six segments: the five visible slots plus the extra slot that an incoming or outgoing
        // item passes through during a step.
        arrayOf(
            Path(),
            Path(),
            Path(),
            Path(),
            Path(),
            Path()
        )
    }

    /**
     * marginLeft and marginBottom feed the hit-rect conversion; rects built before this call keep
     * the old margins until the next drawChildView.
     */
    fun initMargin(top: Int, bottom: Int, left: Int, right: Int) {
        marginTop = top
        marginBottom = bottom
        marginLeft = left
        marginRight = right
    }

    /**
     * mScreenHeight feeds the same vertical offset, and the rects pick up a new value only on the
     * next drawChildView.
     */
    fun initSize(height: Int, width: Int) {
        mScreenHeight = height
        mScreenWidth = width
    }

    /**
     * Builds the scroll arc and cuts it into pathArray's six equal segments; it must run before
     * the first scroll step.
     */
    fun initPath() {
        val startPoint: Point = Point()
        val oval = RectF()
        val path = Path()
        // The start point is at Android arc angle 162 degrees (180 - 18): left of the centre and
        // r·sin 18 below it.
        startPoint.x = (centerX - radius * cos(18 * Math.PI / 180)).toInt()
        startPoint.y = (centerY + radius * sin(18 * Math.PI / 180)).toInt();
        //1.创建 一个圆的大矩形
        oval.left = centerX - radius
        oval.top = centerY - radius
        oval.right = centerX + radius
        oval.bottom = centerY + radius

        //2.起始坐标点，180-18
        path.moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())
        // Sweeps 216 degrees clockwise, from 162 to 378 (that is, 18), passing over the top. In
        // drawChildView's clockwise-from-up angles the segment boundaries fall at 252, 288, 324,
        // 0, 36, 72 and 108, so segments 1 to 5 start on the five slots of a ring started at 288,
        // segment 0 starts one slot before that ring and segment 5 ends one slot past it.
        path.arcTo(
            oval,
            180f - 18,
            216f
        )
        val measure = PathMeasure(path, false)
        length = measure.length / pathArray.size
        for (index in pathArray.indices) {
            val pathInPathArray = pathArray[index]
            // With startWithMoveTo true, each segment becomes a standalone path beginning at its
            // own start point, which drawChild then measures on its own.
            measure.getSegment(
                length * index,
                length * index + length,
                pathInPathArray,
                true
            )
        }
    }

    fun setAdapter(adapter: CircleMenuAdapter) {
        mMenuAdapter = adapter
    }

    /**
     * Adds the adapter's initial views in an order that puts initView[0] straight up and the rest
     * alternating outward. Example for five: the children are views [4, 2, 0, 1, 3] at 288, 324,
     * 0, 36, 72, so [0] sits at 0, [1] at 36, [2] at 324, [3] at 72 and [4] at 288. With no
     * adapter, a null list, an empty list or more than five views, nothing is added.
     */
    fun setChildView() {

        var initView: ArrayList<View>? = null
        if (mMenuAdapter != null) {
            initView = mMenuAdapter!!.getInitView()
        }
        if (initView != null) {
            when (initView.size) {
                1 -> {
                    addView(initView[0])
                    setStartAngle(0)
                    drawChildView(mStartAngle.toFloat())
                }
                2 -> {
                    addView(initView[1])
                    addView(initView[0])
                    // Two items at 324 and 0: initView[0] straight up and initView[1] one slot to
                    // its left.
                    setStartAngle(324)
                    drawChildView(mStartAngle.toFloat())

                }
                3 -> {
                    addView(initView[2])
                    addView(initView[0])
                    addView(initView[1])
                    setStartAngle(324)
                    drawChildView(mStartAngle.toFloat())
                }
                4 -> {
                    addView(initView[3])
                    addView(initView[2])
                    addView(initView[0])
                    addView(initView[1])
                    setStartAngle(288)
                    drawChildView(mStartAngle.toFloat())
                }

                5 -> {
                    addView(initView[4])
                    addView(initView[2])
                    addView(initView[0])
                    addView(initView[1])
                    addView(initView[3])
                    setStartAngle(288)
                    drawChildView(mStartAngle.toFloat())
                }

            }

        }
    }


    /**
     * longPressAppIcon calls this before menuSwitchAnimation, so the adapter has the list before
     * openSecondMenu asks it for getSecCount and getSecShowView.
     */
    private fun initSecondMenuView(secView: ArrayList<ComponentInfo>) {
        mMenuAdapter?.setSecAppInfo(secView)
    }

    /**
     * Returns true only when the child's tag is a PackagesInfo whose mCompInfoList is non-null and
     * empty; a null tag, a null list or an out-of-range index all give false. The cast needs a
     * PackagesInfo tag, so callers test mMenuStatus == 1 first. A true result makes sendShare do
     * nothing and makes hotViewEvent skip the highlight.
     */
    private fun isClickAble(hotViewIndex: Int): Boolean {
        if (getChildAt(hotViewIndex)?.tag != null) {
            val packageInfo = getChildAt(hotViewIndex)?.tag as PackagesInfo
            val componentInfoList = packageInfo.mCompInfoList
            if (componentInfoList != null) {
                if (componentInfoList.size == 0) return true
            }
        }
        return false
    }

    /**
     * Runs one scroll step. It takes the next off-screen view from the adapter for the current
     * menu, inserts it at index 0 for clockwise or at the end otherwise, so that it lines up with
     * segment 0 or segment 5, and starts the animation. Nothing happens once mScrollContinue is
     * false or the adapter has no view, which is how the chain started by the handler stops.
     */
    private fun startScroll(clockWise: Boolean) {
        var viewToAdd: View? = null
        if (mMenuStatus == 1) {
            viewToAdd = mMenuAdapter?.getOutSideView(clockWise)
        } else if (mMenuStatus == 2) {
            viewToAdd = mMenuAdapter?.getSecOutSideView(clockWise)
        }
        if (mScrollContinue) {
            if (viewToAdd != null) {
                if (clockWise)
                    this.addView(viewToAdd, 0)
                else
                    this.addView(viewToAdd)
                // The new view has not been through drawChildView, so it is measured here before
                // drawChild lays it out.
                viewToAdd.measure(
                    MeasureSpec.makeMeasureSpec(
                        mChildrenWidth,
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
                )
                FloatingUtils.performVibrate(App.sContext, 2)
                startAnimOne(clockWise)
            }
        }
    }

    /**
     * True only while a scroll zone's long press is active; the handler sets it, and hotViewEvent
     * clears it on any change of region, as does reset.
     */
    private var mScrollContinue = false
    /**
     * Starts a share for the item under mHotViewIndex using the given intent, and logs statistics
     * just before it. In the first menu only a PackagesInfo with exactly one component shares;
     * packages with two or more open the second menu by long press instead, and empty ones do
     * nothing. In the second menu only a ComponentInfo with a resolveInfo shares. A null intent,
     * an index of -1 or a scroll-zone index (5 to 8) leads to no share.
     */
    fun sendShare(intent: Intent?) {
        if ((mMenuStatus == 1) && isClickAble(mHotViewIndex)) {
            return
        }
        //first menu
        if ((mMenuStatus == 1) && (getChildAt(mHotViewIndex))?.tag != null) {
            val packageInfo = getChildAt(mHotViewIndex).tag as PackagesInfo?
            if (packageInfo != null) {
                if ((packageInfo.compInfoList != null) && (packageInfo.compInfoList!!.size == 1)) {
                    val componentInfo = packageInfo.compInfoList?.get(0)
                    if (componentInfo != null && intent != null) {
                        StatisticsHelper.onSpaceRouletteShare(
                            intent.type,
                            mHotViewIndex.toString(),
                            packageInfo.mPkgName
                        )
                        SharePageUtils.startShareApp(intent, componentInfo)
                    }
                }
            }
        } else { //second menu
            if ((mMenuStatus == 2) && getChildAt(mHotViewIndex)?.tag != null) {
                val componentInfo = getChildAt(mHotViewIndex).tag as ComponentInfo?
                if (componentInfo != null) {
                    if ((componentInfo.resolveInfo != null) && (intent != null)) {
                        StatisticsHelper.onSpaceRouletteShare(
                            intent.type,
                            mHotViewIndex.toString(),
                            componentInfo.mPkgName
                        )
                        SharePageUtils.startShareApp(intent, componentInfo)
                    }
                }
            }
        }
    }

    /**
     * Animates one slot of travel: 0 to 1 for clockwise and 1 to 0 for counter-clockwise, because
     * a counter-clockwise step starts with every child at the end of its segment. Example for
     * counter-clockwise with the new view at index 5: at 1, children 0 to 4 sit on 288 to 72 and
     * child 5 at 108; at 0 they sit on 252 to 72, so child 0 has left the ring.
     */
    private fun startAnimOne(clockWise: Boolean) {
        valueAnimator?.cancel()
        valueAnimator =
            if (clockWise) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        if (valueAnimator != null) {
            valueAnimator!!.apply {
                duration = FloatingState.SCROLL_SPEED
                // Each frame moves the six children along their segments and requests a redraw.
                addUpdateListener { animation ->
                    currentValue = animation.animatedValue as Float
                    drawChild()
                    postInvalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationStart start")
                    }

                    // Runs on a normal end and also after a cancel, as ValueAnimator does. The
                    // child pushed past the ring's end, the last one for clockwise and the first
                    // otherwise, goes back to the adapter: scrollOnce or scrollSecOnce runs while
                    // it is still attached, then it is removed and stored as the next outside
                    // view. The remaining children sit on the same slots as before the step, so
                    // the index-based hit rects still apply, and startScroll continues the chain
                    // if mScrollContinue is still true.
                    override fun onAnimationEnd(animation: Animator) {
                        DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationEnd start")
                        if (clockWise) {
                            val index = childCount - 1
                            val childAtIndex = getChildAt(index)
                            if (mMenuStatus == 1) {
                                mMenuAdapter?.scrollOnce(childAtIndex, true)
                                removeViewAt(childCount - 1)
                                mMenuAdapter?.setOutSideView(childAtIndex)
                            } else if (mMenuStatus == 2) {
                                mMenuAdapter?.scrollSecOnce(childAtIndex, true)
                                removeViewAt(childCount - 1)
                                mMenuAdapter?.setSecOutSideView(childAtIndex)
                            }
                        } else {
                            DebugLog.d(TAG, "animation end")
                            val childAtIndex = getChildAt(0)
                            if (mMenuStatus == 1) {
                                mMenuAdapter?.scrollOnce(childAtIndex, false)
                                removeViewAt(0)
                                mMenuAdapter?.setOutSideView(childAtIndex)
                            } else if (mMenuStatus == 2) {
                                mMenuAdapter?.scrollSecOnce(childAtIndex, false)
                                removeViewAt(0)
                                mMenuAdapter?.setSecOutSideView(childAtIndex)
                            }
                        }
                        startScroll(clockWise)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        DebugLog.d(TAG, "onAnimationRepeatYXW  onAnimationEnd start")
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        DebugLog.d(
                            TAG,
                            "onAnimationRepeatYXW start1 childCount is $childCount"
                        )
                    }
                })
                interpolator = AccelerateInterpolator()
                start()
            }
        }
    }

    /**
     * Hit-tests (x, y) in the frame built by setHotRect. Scroll zones are checked before items, so
     * where they overlap the zone wins. A change of region stops continuous scrolling, rearms the
     * long-press timer, vibrates and moves the highlight; more calls inside the same item or zone
     * change nothing.
     */
    fun hotViewEvent(x: Int, y: Int) {

        // While a fade runs, the hot index and the highlight stay as they were.
        if (mAnimatorEnterSencond?.isRunning == true) {
            return
        }
        //Scroll top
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
            // Outside every region: stop scrolling, drop any pending long-press message and hide
            // the last item's highlight. This runs on every such call, not only on the change of
            // region.
            mHotViewIndex = -1
            mScrollContinue = false
            if (hotViewHandler.obtainMessage(MSG_HOTVIEW_LONG_PRESS_ID) != null) {
                hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
            }
            val mChildrenNum = this.childCount
            if (mLastHotViewIndex in 0 until mChildrenNum) {
                val imgView = getChildAt(mLastHotViewIndex)
                imgView?.background?.setAlpha(0)
            }
        }
        DebugLog.d(TAG, "setViewScrollHotRect mHotViewIndex is $mHotViewIndex")
        if (mLastHotViewIndex != mHotViewIndex) {
            DebugLog.d(TAG, "setViewScrollHotRect sendHotViewlongPress")
            mScrollContinue = false
            // During a scroll step the new region is not recorded, so mLastHotViewIndex keeps its
            // old value and the next call sees the change again; mScrollContinue is already false,
            // so the chain stops after this step.
            if (valueAnimator?.isRunning == true) return
            // Scroll zones wait FloatingState.SCROLL_PRESS_TIME and items 500 ms. For -1 the
            // previous delay is kept and the message is still sent, but the handler then finds no
            // item and returns.
            if (mHotViewIndex >= 5)
                mLongPressTime = FloatingState.SCROLL_PRESS_TIME
            else if (mHotViewIndex >= 0)
                mLongPressTime = 500
            sendHotViewlongPress()
            if (mHotViewIndex >= 0)
                FloatingUtils.performVibrate(App.sContext, 1)

            //set press icon
            if (mHotViewIndex >= 5) {
                DebugLog.d(TAG, " drawPressicon start  pressed is true mHotViewIndex is 5")
                // onDraw paints a press circle only for zones 5 and 6; zones 7 and 8 get none.
                invalidate()
            } else {
                val mChildrenNum = this.childCount
                if (mHotViewIndex >= 0 && mHotViewIndex < mChildrenNum) {
                    // In the first menu an item with an empty component list gets no highlight;
                    // otherwise the drawable is reloaded on every press and made fully opaque.
                    if ((this.mMenuStatus != 1 || !isClickAble(mHotViewIndex))) {
                        getChildAt(mHotViewIndex)?.background =
                            App.sContext.getDrawable(R.drawable.circle_item_bg)
                        if (getChildAt(mHotViewIndex)?.background != null) {
                            DebugLog.d(TAG, "set background 255")
                            getChildAt(mHotViewIndex)?.background?.setAlpha(255)
                        }
                    }
                }
            }

            // The old highlight is cleared under the same first-menu rule, so an item that never
            // got a highlight is left alone.
            if (mLastHotViewIndex >= 5) {
                invalidate()
            } else {
                val mChildrenNum = this.childCount
                if (mLastHotViewIndex >= 0 && mLastHotViewIndex < mChildrenNum) {
                    if ((this.mMenuStatus != 1 || !isClickAble(mLastHotViewIndex))) {
                        getChildAt(mLastHotViewIndex)?.background?.setAlpha(0)
                    }
                }
            }
            mLastHotViewIndex = mHotViewIndex
        }
    }

    /**
     * Stores the rect of child index in the hit-test frame, with x shifted by marginLeft and y by
     * mScreenHeight - mCircleRadius - marginBottom. Example: mScreenHeight 2000, mCircleRadius
     * 300, marginBottom 100 and a local top of 30 give a rect top of 1630. Indices above 4 are
     * ignored.
     */
    private fun setHotRect(index: Int, left: Int, top: Int) {
        val mLeft = left + marginLeft
        val mTop = top + (mScreenHeight - mCircleRadius - marginBottom).toInt()
        when (index) {
            0 -> {
                if (mHotRectChildren0 == null) {
                    mHotRectChildren0 = Rect()
                }
                mHotRectChildren0?.set(
                    mLeft,
                    mTop,
                    mLeft + mChildrenWidth,
                    mTop + mChildrenHeight
                )
            }
            1 -> {
                if (mHotRectChildren1 == null) {
                    mHotRectChildren1 = Rect()
                }
                mHotRectChildren1?.set(
                    mLeft,
                    mTop,
                    mLeft + mChildrenWidth,
                    mTop + mChildrenHeight
                )
            }
            2 -> {
                if (mHotRectChildren2 == null) {
                    mHotRectChildren2 = Rect()
                }
                mHotRectChildren2?.set(
                    mLeft,
                    mTop,
                    mLeft + mChildrenWidth,
                    mTop + mChildrenHeight
                )
            }
            3 -> {
                if (mHotRectChildren3 == null) {
                    mHotRectChildren3 = Rect()
                }
                mHotRectChildren3?.set(
                    mLeft,
                    mTop,
                    mLeft + mChildrenWidth,
                    mTop + mChildrenHeight
                )
            }
            4 -> {
                if (mHotRectChildren4 == null) {
                    mHotRectChildren4 = Rect()
                }
                mHotRectChildren4?.set(
                    mLeft,
                    mTop,
                    mLeft + mChildrenWidth,
                    mTop + mChildrenHeight
                )
            }

        }
    }

    private val MSG_HOTVIEW_LONG_PRESS_ID = 1000
    /**
     * Delay for the next long-press message; hotViewEvent sets it for each region before sending.
     */
    private var mLongPressTime = 300

    /**
     * At most one long-press message is pending, because any earlier one is removed first; moving
     * to another region before the delay ends replaces the old action.
     */
    private fun sendHotViewlongPress() {
        hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
        val msgPress = Message()
        msgPress.what = MSG_HOTVIEW_LONG_PRESS_ID
        hotViewHandler.sendMessageDelayed(msgPress, mLongPressTime.toLong())
    }

    /**
     * Runs on the main looper and reads mHotViewIndex when the message fires, so the action
     * follows the region under the touch at that moment.
     */
    private val hotViewHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_HOTVIEW_LONG_PRESS_ID) {
                when {//scroll
                    (mHotViewIndex == 5) || (mHotViewIndex == 7) -> {
                        // Arms the chain before the first step. The step starts only with a full
                        // ring of five children and an adapter, which is what the six path
                        // segments expect.
                        mScrollContinue = true
                        ui {
                            val childNum = childCount
                            if ((childNum == 5) && (mMenuAdapter != null)) {
                                if (mHotViewIndex == 5) {
                                    startScroll(true)
                                } else if (mHotViewIndex == 7) {
                                    startScroll(true)
                                }
                            }
                        }
                    }
                    (mHotViewIndex == 6) || (mHotViewIndex == 8) -> {
                        mScrollContinue = true
                        ui {
                            val childNum = childCount
                            if (childNum == 5 && mMenuAdapter != null) {
                                if (mHotViewIndex == 6) {
                                    startScroll(false)
                                } else if (mHotViewIndex == 8) {
                                    startScroll(false)
                                }
                            }
                        }
                    }
                    // Item long press; an mHotViewIndex of -1 also lands here and returns early.
                    // In the first menu it may open the second menu; in the second menu only an
                    // item whose ComponentInfo has no resolveInfo leads back to the first menu.
                    mHotViewIndex < 5 -> {//all long press
                        when (mMenuStatus) {
                            1 -> {
                                mScrollContinue = false
                                longPressAppIcon()
                            }
                            2 -> {
                                mScrollContinue = false
                                if ((mHotViewIndex < 0) || (getChildAt(mHotViewIndex) == null) || (getChildAt(
                                        mHotViewIndex
                                    ).tag == null)
                                ) {
                                    DebugLog.d(
                                        TAG,
                                        "sec longPressAppIcon return and mHotViewIndex is $mHotViewIndex"
                                    )
                                    return
                                }
                                if ((getChildAt(mHotViewIndex)?.tag is ComponentInfo) && ((getChildAt(
                                        mHotViewIndex
                                    )?.tag as ComponentInfo).resolveInfo == null)
                                ) {
                                    //second to first
                                    menuSwitchAnimation(false)
                                }
                            }
                        }

                    }
                }

            }
        }
    }

    //all item long press
    fun longPressAppIcon() {
        // Opens the second menu only for a first-menu item whose PackagesInfo has two or more
        // components and ignores all others. The list goes to the adapter, and the pressed index
        // is saved for returnToFirstMenu before the fade starts.
        if ((mHotViewIndex < 0) || (getChildAt(mHotViewIndex) == null) || (getChildAt(mHotViewIndex).tag == null)) {
            DebugLog.d(
                TAG,
                "longPressAppIcon return and mHotViewIndex is $mHotViewIndex"
            )
            return
        }
        if (getChildAt(mHotViewIndex)?.tag is PackagesInfo) {
            val info = getChildAt(mHotViewIndex).tag as PackagesInfo
            val lstComp = info.compInfoList
            if (lstComp != null && lstComp.size >= 2) {
                DebugLog.d(
                    TAG,
                    "longPressAppIcon mHotViewIndex $mHotViewIndex   package is ${info.mPkgName} size is ${lstComp.size}"
                )
                initSecondMenuView(lstComp)
                mLastFirtMenuIndex = mHotViewIndex
                menuSwitchAnimation(true)
            }
        }
    }

    /**
     * Fades every child except the pressed one from 1 to 0 over 300 ms, then builds the other menu
     * in onAnimationEnd: openSecondMenu when secOrFirst is true, returnToFirstMenu otherwise.
     * Opening keeps mHotViewIndex visible; returning keeps mLastHotViewIndex, which hotViewEvent
     * set to the pressed item before it sent the message.
     */
    private fun menuSwitchAnimation(secOrFirst: Boolean) {
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(1f, 0f)
        if (mAnimatorEnterSencond != null) {
            mAnimatorEnterSencond!!.apply {
                duration = 300
                addUpdateListener { animation ->
                    DebugLog.d(
                        TAG,
                        "menuSwitchAnimation start currentValue is  $currentValue" +
                                "  mHotViewIndex is $mHotViewIndex"
                    )
                    currentValue = animation.animatedValue as Float
                    for (index in 0 until childCount) {
                        if ((secOrFirst && (index != mHotViewIndex)) || (!secOrFirst && (index != mLastHotViewIndex))) {
                            getChildAt(index).alpha = currentValue
                        }
                    }
                    invalidate()
                }

                interpolator = LinearInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        DebugLog.d(TAG, "menuSwitchAnimation onAnimationStart")
                    }

                    // The menu is swapped only after the fade, so the old children are already
                    // invisible when they are removed.
                    override fun onAnimationEnd(animation: Animator) {
                        DebugLog.d(TAG, "menuSwitchAnimation  onAnimationEnd start")
                        if (secOrFirst) {
                            this@CircleMenuBottomLayout.openSecondMenu()
                        } else {
                            this@CircleMenuBottomLayout.returnToFirstMenu()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        DebugLog.d(TAG, "menuSwitchAnimation onAnimationCancel")
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        DebugLog.d(TAG, "menuSwitchAnimation onAnimationRepeat")
                    }
                })

            }
        }
        mAnimatorEnterSencond?.start()
    }

    // second menu
    private fun openSecondMenu() {
        // Swaps the first-menu children for the second menu. createSecMenuItemView rebuilds the
        // pressed item, which keeps its angle, while the views from getSecShowView alternate
        // outward around it. It needs an adapter and an mHotViewIndex below the child count.
        if (this.mHotViewIndex < 0) return
        val mChildrenNum = this.childCount
        // The first-menu views are saved before removeAllViews, so returnToFirstMenu can bring
        // back the same objects in the same order.
        mFirstMenuChildView.clear()
        for (index in 0 until mChildrenNum)
            mFirstMenuChildView.add(getChildAt(index))
        this.removeAllViews()
        //save startAngle
        this.mLastStartAngle = mStartAngle

        val secNum = mMenuAdapter?.getSecCount()
        //press item
        val secMenuAdapter = mFirstMenuChildView[this.mHotViewIndex]
        //moved item
        val secView1 = mMenuAdapter?.createSecMenuItemView(secMenuAdapter)
        //static item
        val secView0 = mMenuAdapter?.getSecShowView()
        val addView = arrayListOf<View>()

        // Each case picks the order and the start angle so the pressed item lands on the angle it
        // had in a five-item first menu started at 288: index 0 at 288, 1 at 324, 2 at 0, 3 at 36
        // and 4 at 72. Example for index 2 with four or more views: [s3, s1, pressed, s0, s2] from
        // 288 puts s0 at 36 and s1 at 324. A secNum of 2 uses three slots, 3 uses four, and 4 or
        // more uses five, so the ring never holds more than five.
        when (this.mHotViewIndex) {
            0 -> {
                // For index 0 the pressed view is inserted at the head of the list returned by
                // getSecShowView, so the indices below are shifted by one and secView0[0] is the
                // pressed item.
                if (secView1 != null && secView0 != null) {
                    secView0.add(0, secView1)
                }
                when {
                    secNum == 2 -> {
                        addView.clear()
                        secView0?.get(0)?.let { addView.add(it) }
                        secView0?.get(2)?.let { addView.add(it) }
                        secView0?.get(1)?.let { addView.add(it) }
                    }

                    secNum == 3 -> {
                        addView.clear()
                        if (secView0 != null) {
                            addView.add(secView0[0])
                            addView.add(secView0[3])
                            addView.add(secView0[1])
                            addView.add(secView0[2])
                        }
                    }

                    secNum!! >= 4 -> {
                        addView.clear()
                        if (secView0 != null) {
                            addView.add(secView0[0])
                            addView.add(secView0[3])
                            addView.add(secView0[1])
                            addView.add(secView0[2])
                            addView.add(secView0[4])
                        }
                    }
                }
                setStartAngle(288)
            }
            1 -> {
                addView.clear()
                when {
                    secNum == 2 -> {
                        if (secView0 != null) {
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                        }
                        setStartAngle(324)
                    }

                    secNum == 3 -> {
                        if (secView0 != null) {
                            addView.add(secView0[2])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                        }
                        setStartAngle(288)
                    }
                    secNum!! >= 4 -> {
                        if (secView0 != null) {
                            addView.add(secView0[3])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                            addView.add(secView0[2])
                        }
                        setStartAngle(288)
                    }
                }
            }
            2 -> {
                addView.clear()
                when {
                    secNum == 2 -> {
                        if (secView0 != null) {
                            addView.add(secView0[0])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[1])
                        }
                        setStartAngle(324)
                    }

                    secNum == 3 -> {
                        if (secView0 != null) {
                            addView.add(secView0[2])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[0])
                        }
                        setStartAngle(288)
                    }
                    secNum!! >= 4 -> {
                        if (secView0 != null) {
                            addView.add(secView0[3])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[0])
                            addView.add(secView0[2])
                        }
                        setStartAngle(288)
                    }
                }
            }

            3 -> {
                addView.clear()
                when {
                    secNum == 2 -> {
                        if (secView0 != null) {
                            addView.add(secView0[1])
                            addView.add(secView0[0])
                            secView1?.let { addView.add(it) }
                        }
                        setStartAngle(324)
                    }
                    secNum == 3 -> {
                        if (secView0 != null) {
                            addView.add(secView0[2])
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                        }
                        setStartAngle(288)

                    }
                    secNum!! >= 4 -> {
                        if (secView0 != null) {
                            addView.add(secView0[3])
                            addView.add(secView0[1])
                            addView.add(secView0[0])
                            secView1?.let { addView.add(it) }
                            addView.add(secView0[2])
                        }
                        setStartAngle(288)
                    }
                }
            }
            4 -> {
                addView.clear()
                when {
                    secNum == 2 -> {
                        if (secView0 != null) {
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                        }
                        // 360 becomes 0 in drawChildView, so the three items sit at 0, 36 and 72,
                        // with the pressed one last.
                        setStartAngle(360)
                    }
                    secNum == 3 -> {
                        if (secView0 != null) {
                            addView.add(secView0[2])
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                        }
                        setStartAngle(324)
                    }
                    secNum!! >= 4 -> {
                        if (secView0 != null) {
                            addView.add(secView0[3])
                            addView.add(secView0[2])
                            addView.add(secView0[0])
                            addView.add(secView0[1])
                            secView1?.let { addView.add(it) }
                        }
                        setStartAngle(288)
                    }
                }
            }
        }

        // Old item rects are dropped because the new ring may have fewer than five children;
        // drawChildView rebuilds the rects below.
        resetHotRect()
        // Set after resetHotRect, which clears it, so the fade-in leaves the pressed item at full
        // alpha.
        mLastHotViewIndex = addView.indexOf(secView1)

        for (view in addView) {
            this.addView(view)
        }
        drawChildView(mStartAngle.toFloat(), true)
        this.postInvalidate()

        // The status flips only after the new children are in place; scrolling and sharing read it
        // to choose between first-menu and second-menu adapter calls.
        this.mMenuStatus = 2
    }

    private fun setStartAngle(startAngle: Int) {
        mStartAngle = startAngle.toDouble()
    }

    /**
     * Only the item rects are dropped; the scroll-zone rects stay until setViewScrollHotRect
     * rebuilds them.
     */
    private fun resetHotRect() {
        mHotRectChildren0 = null
        mHotRectChildren1 = null
        mHotRectChildren2 = null
        mHotRectChildren3 = null
        mHotRectChildren4 = null
        mLastHotViewIndex = -1
    }

    // Children are positioned by drawChildView / drawChild
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}


    /**
     * Draws the press circle for zone 5 or 6 before the children are drawn over it; the centres
     * come from setViewScrollHotRect, and a new Paint is made on each draw.
     */
    public override fun onDraw(canvas: Canvas) {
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
        super.onDraw(canvas)
    }

    /**
     * Needs five children, since it reads children 0, 1, 3 and 4. Each zone spans the area below
     * one or two end items down to local y = mCircleRadius and is then shifted into the hit-test
     * frame, so its lower edge lands on mScreenHeight - marginBottom. Example: mScreenHeight 2000
     * and marginBottom 100 give a lower edge of 1900 for all four zones.
     */
    private fun setViewScrollHotRect() {
        mHotScrollTop = Rect()
        mHotScrollBottom = Rect()
        mHotScrollTopExt = Rect()
        mHotScrollBottomExt = Rect()
        // Top runs from child 0's right edge to child 1's right edge, below child 1, and TopExt
        // from the local left edge to child 0's right edge. Bottom runs from child 3's left edge
        // to child 4's left edge, below child 3, and BottomExt from child 4's left edge to local x
        // = centerY · 2.
        val childITop1 = getChildAt(0).right
        val childRight1 = getChildAt(1).right
        val childBottom1 = getChildAt(1).bottom
        val childBottomCircle1 = mCircleRadius


        val childRight2 = getChildAt(0).right
        val childBottom2 = getChildAt(0).bottom
        val childBottomCircle2 = mCircleRadius


        val childITop3 = getChildAt(3).left
        val childRight3 = getChildAt(4).left
        val childBottom3 = getChildAt(3).bottom
        val childBottomCircle3 = mCircleRadius


        val childITop4 = getChildAt(4).left
        val childRight4 = centerY * 2
        val childBottom4 = getChildAt(4).bottom
        val childBottomCircle4 = mCircleRadius

        if (mHotScrollTop != null) {
            mHotScrollTop!!.set(
                childITop1 + marginLeft,
                (childBottom1 + (mScreenHeight - mCircleRadius - marginBottom)).toInt(),
                childRight1 + marginLeft,
                (mScreenHeight - mCircleRadius - marginBottom + childBottomCircle1).toInt()
            )
        }
        if (mHotScrollTopExt != null) {
            mHotScrollTopExt!!.set(
                0 + marginLeft,
                (childBottom2 + (mScreenHeight - mCircleRadius - marginBottom)).toInt(),
                childRight2 + marginLeft,
                (childBottomCircle2 + (mScreenHeight - mCircleRadius - marginBottom)).toInt()
            )
        }
        if (mHotScrollBottom != null) {
            mHotScrollBottom!!.set(
                childITop3 + marginLeft,
                (childBottom3 + (mScreenHeight - mCircleRadius - marginBottom)).toInt(),
                childRight3 + marginLeft,
                (childBottomCircle3 + (mScreenHeight - mCircleRadius - marginBottom)).toInt()
            )
        }
        if (mHotScrollBottomExt != null) {
            mHotScrollBottomExt!!.set(
                childITop4 + marginLeft,
                (childBottom4 + (mScreenHeight - mCircleRadius - marginBottom)).toInt(),
                (childRight4 + marginLeft).toInt(),
                (childBottomCircle4 + (mScreenHeight - mCircleRadius - marginBottom)).toInt()
            )
        }
        // The centres use local child coordinates, without the margin or the vertical shift, to
        // match onDraw's canvas; x is halfway across the zone and y is halfway between the child's
        // bottom and mCircleRadius.
        mHotScrollTopCenterX = childITop1 + (childRight1 - childITop1) / 2
        mHotScrollTopCenterY = (childBottom1 + (childBottomCircle1 - childBottom1) / 2).toInt()

        mHotScrollBottomCenterX = childITop3 + (childRight3 - childITop3) / 2
        mHotScrollBottomCenterY = (childBottom3 + (childBottomCircle3 - childBottom3) / 2).toInt()
    }

    /**
     * Returns to an empty first-menu state, and the adapter's reset runs last, after the views are
     * gone. mStartAngle and the hit rects are left as they are.
     */
    fun reset() {
        mScrollContinue = false
        valueAnimator?.cancel()
        mAnimatorEnterSencond?.removeAllListeners()
        mAnimatorEnterSencond?.cancel()
        // Animators are cancelled before the children go, so the scroll step's end handler acts on
        // the current children; the menu switch's listeners are dropped first, so it starts no fade.
        this.removeAllViews()
        mHotViewIndex = -1
        mLastHotViewIndex = -1
        mMenuStatus = 1
        mFirstMenuChildView.clear()
        mMenuAdapter?.reset()
    }

    /**
     * Restores the saved first-menu views and start angle, then fades them in while the item that
     * opened the second menu stays visible. If mFirstMenuChildView is empty, no children are
     * added.
     */
    fun returnToFirstMenu() {
        this.removeAllViews()
        this.setStartAngle(this.mLastStartAngle.toInt())
        this.mMenuStatus = 1
        val firstMenunNum = mFirstMenuChildView.size
        // resetHotRect clears mLastHotViewIndex, so the pressed first-menu index has to be
        // assigned after it.
        this.resetHotRect()
        this.mLastHotViewIndex = this.mLastFirtMenuIndex
        for (index in 0 until firstMenunNum) {
            this.addView(mFirstMenuChildView[index])
            // Clears any highlight the saved views still carry from before the switch.
            getChildAt(index)?.background?.setAlpha(0)
        }
        this.drawChildView(mStartAngle.toFloat(), true)
        mMenuAdapter?.resetSecond()
    }

    /**
     * True when the touch is on an item (0 to 4); false for the scroll zones and for no region.
     */
    fun isTouchAppSend(): Boolean {
        return (mHotViewIndex >= 0 && (mHotViewIndex < 5))
    }

    fun setMarginTop(top: Int) {
        marginTop = top
    }


}
