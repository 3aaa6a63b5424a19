/*
 * Lays out up to five menu item views from a CircleMenuAdapter on an arc of a circle, 36 degrees
 * apart, and drives touch, long press, scrolling and a two-level menu from screen coordinates
 * passed into hotViewEvent. setChildView or openSecondMenu add the views and call drawChildView.
 * drawChildView places each child with child.layout and records a screen-space hit rect under the
 * child's index, so a hot index is also a child index. hotViewEvent maps a point to an item or a
 * scroll area, highlights it and posts a delayed message to hotViewHandler, which then starts a
 * scroll chain (startScroll, startAnimOne, drawChild along the paths from initPath) or fades into
 * or out of the second menu. Both animators write the shared currentValue, while mHotViewIndex,
 * mLastHotViewIndex and mMenuStatus carry the touch and menu state between calls. initPath must
 * run before the first scroll, and initMargin and initSize set the offsets that turn child
 * positions into screen rects.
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

class CircleMenuRightLayout : ViewGroup {
    val TAG = "CircleMenuRightLayout"
    /**
     * centerX, mCircleRadius and centerY all read the same dimension. centerX and centerY are the
     * circle center initPath uses in view coordinates. mCircleRadius is the width subtracted from
     * the screen width to find this view's left edge in setHotRect and setViewScrollHotRect.
     */
    val centerX =  App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
    private val mCircleRadius =  App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
    val centerY =  App.sContext.resources.getDimension(R.dimen.float_circle_view_width)
    /**
     * Distance from the circle center to each item's center; drawChildView and initPath both use
     * it.
     */
    val radius =  App.sContext.resources.getDimension(R.dimen.float_circle_item_to_radio_size)
    /**
     * The screen width feeds the x offset of every hit rect; initSize can replace both values.
     */
    private var mScreenWidth = App.sContext.resources.displayMetrics.widthPixels
    private var mScreenHeight = App.sContext.resources.displayMetrics.heightPixels
    /**
     * Every child is measured and laid out at exactly this size, and every item hit rect uses it
     * too.
     */
    private var mChildrenWidth = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_width).toInt()
    private var mChildrenHeight = App.sContext.resources.getDimension(R.dimen.float_circle_view_item_height).toInt()
    /**
     * Angle of child 0 in degrees, measured clockwise from straight up: 0 is up, 90 right, 180
     * down and 270 left. mLastStartAngle keeps the first menu's value while the second menu is
     * shown.
     */
    private var mStartAngle:Double = 0.0
    private var mLastStartAngle:Double = 0.0
    /**
     * Each later child sits this many degrees further clockwise, so five children starting at 198
     * occupy 198, 234, 270, 306 and 342, the left half of the circle.
     */
    private val ITEM_ANGLE:Float = 36F
    /**
     * Area under the finger: -1 for none, 0..4 for the child with that index, 5..8 for the scroll
     * areas. mLastHotViewIndex is the area handled by the previous hotViewEvent, and it is also
     * the child the fade animations leave visible.
     */
    private var mHotViewIndex = -1
    /**
     * Index of the first-menu item that opened the second menu; returnToFirstMenu keeps that item
     * visible during its fade-in.
     */
    private var mLastFirtMenuIndex = -1
    private var mLastHotViewIndex = -1

    /**
     * Holds the first menu's children while the second menu is shown. returnToFirstMenu re-adds
     * them, and reset clears the list.
     */
    private val mFirstMenuChildView: ArrayList<View> = ArrayList()
    var mMenuAdapter: CircleMenuAdapter? = null
    /**
     * 1 while the first menu is shown, 2 while the second is. It selects which adapter methods
     * scrolling calls and which tag type the code expects on the children.
     */
    var mMenuStatus = 1
    /**
     * Fade animator for menu switches and for the fade-in of drawChildView(…, true). Each new fade
     * cancels the previous one, and hotViewEvent ignores every touch while one is running.
     */
    private var mAnimatorEnterSencond: ValueAnimator? = null
    /**
     * Drives one scroll step. hotViewEvent does not apply an area change while this animator runs.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * Animated fraction shared by both animators. drawChild turns it into a distance along each
     * path, and the fade listeners use it as alpha.
     */
    private var currentValue:Float = 0f
    /**
     * Output arrays for PathMeasure.getPosTan in drawChild, reused on every frame.
     */
    private val pos = FloatArray(2)
    private val tan = FloatArray(2)
    /**
     * Six paths, one per scroll slot, each a 36 degree piece of the arc that initPath builds.
     * There are six because during a step there are five children plus the one entering.
     */
    private  val pathArray:Array<Path> by lazy {

        Array(6){Path()}
    }

    /**
     * Length of each path segment in pixels, set by initPath; drawChild multiplies it by
     * currentValue.
     */
    private var length:Float = 0f

    /**
     * Offsets added to view-local child positions to get the screen coordinates that hotViewEvent
     * receives.
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0

    /**
     * True while a scroll area is held after its long press fired. It is cleared when the finger
     * leaves or changes area and by reset, and the next startScroll then ends the chain.
     */
    private var mScrollContinue = false
    /**
     * The delayed startScroll of the running chain, kept so that a new chain can remove it.
     */
    private var mNextScroll: Runnable? = null
    /**
     * Delay before the long-press message fires; hotViewEvent sets it for the new area before each
     * send.
     */
    private var mLongPressTime:Int = 300
    private val MSG_HOTVIEW_LONG_PRESS_ID:Int = 1000

    /**
     * Screen-space hit rects of children 0..4, set by setHotRect. Each is null until a child with
     * that index is laid out at positive x and y, and resetHotRect clears them.
     */
    private var mHotRectChildren0:Rect? = null
    private var mHotRectChildren1:Rect? = null
    private var mHotRectChildren2:Rect? = null
    private var mHotRectChildren3:Rect? = null
    private var mHotRectChildren4:Rect? = null
    /**
     * Centers, in view coordinates, of the press circles that onDraw draws for areas 5 and 6.
     */
    private var mHotScrollTopCenterX = 0
    private var mHotScrollTopCenterY = 0
    private var mHotScrollBottomCenterX = 0
    private var mHotScrollBottomCenterY = 0
    /**
     * Screen-space scroll areas, rebuilt by setViewScrollHotRect whenever a layout has exactly
     * five children. Top and TopExt map to indices 5 and 7, Bottom and BottomExt to 6 and 8.
     */
    private var mHotScrollTop:Rect? = null
    private var mHotScrollBottom:Rect? = null
    private var mHotScrollTopExt:Rect? = null
    private var mHotScrollBottomExt:Rect? = null

    constructor(context: Context) : super(context) {
    }
    /**
     * A view can have only one parent, and adding one that still has a parent throws. The child is
     * therefore detached first, because views move between this layout, mFirstMenuChildView and
     * the adapter.
     */
    override fun addView(child: View) {
        if (child.parent != null) {
            val curParent = child.parent as ViewGroup
            curParent.removeView(child)
        }
        super.addView(child)
    }

    /**
     * Same detaching for positioned inserts; startScroll uses this overload to put an entering
     * view at index 0.
     */
    override fun addView(child: View, index: Int) {
        if (child.parent != null) {
            val curParent = child.parent as ViewGroup
            curParent.removeView(child)
        }
        super.addView(child,index)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

    }
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Draws the filled press circle of a held scroll area; ViewGroup draws it before the children.
     * Only indices 5 and 6 get a circle, so the extended areas 7 and 8 show none. The centers come
     * from setViewScrollHotRect.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        if (mHotViewIndex == 5) {
            paint.color = App.sContext.getColor(R.color.long_press_icon_bg)
            canvas.drawCircle(mHotScrollTopCenterX.toFloat(), mHotScrollTopCenterY.toFloat(), App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio).toFloat(), paint)
        } else if (mHotViewIndex == 6) {
            paint.color = App.sContext.getColor(R.color.long_press_icon_bg)
            canvas.drawCircle(mHotScrollBottomCenterX.toFloat(), mHotScrollBottomCenterY.toFloat(), App.sContext.resources.getDimensionPixelSize(R.dimen.float_scroll_press_circle_radio).toFloat(), paint)
        }
    }

    /**
     * Children are measured here with the parent's specs. drawChildView and startScroll measure
     * them again at exactly mChildrenWidth by mChildrenHeight before laying them out.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec,heightMeasureSpec)
    }
    /**
     * Empty: children keep the positions that drawChildView and drawChild give them through
     * child.layout, so the requestLayout calls there move nothing.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }

    /**
     * Must be set before setChildView, scrolling or opening the second menu.
     */
    fun setAdapter(adapter: CircleMenuAdapter) {
        mMenuAdapter = adapter
    }

    /**
     * Places child i at startAngle + 36·i (mod 360) around the center (d/2, d/2), where d is the
     * larger of the layout params' width and height. It then stores each child's hit rect under
     * index i and requests a layout pass, which changes nothing because onLayout is empty.
     */
    private fun drawChildView(startAngle:Float) {
        val viewWidth = layoutParams.width
        val viewHeight = layoutParams.height
        var diameter = viewWidth
        if (viewWidth < viewHeight) {
            diameter = viewHeight
        }

        var tempAngle:Double = startAngle.toDouble()
        var childCount = childCount
        var child:View
        var x = 0
        var y = 0
        for (i in 0 until childCount) {
            child = getChildAt(i)
            if (i != 0) {
                tempAngle+=ITEM_ANGLE
            }
            tempAngle %= 360

            // Every quadrant resolves to x = d/2 + radius·sin θ and y = d/2 − radius·cos θ, less
            // half the child size so the child's center lands on the circle. Example with d = 600,
            // radius = 200, a 100×100 child and θ = 270: the third branch gives sin 90 = 1 and cos
            // 90 = 0, so x = 300 − 200 − 50 = 50 and y = 300 + 0 − 50 = 250, the left edge at mid
            // height.
            if (tempAngle <= 90) {
                x = 0 + diameter / 2 + (radius * sin((Math.toRadians(abs(tempAngle))))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 - (radius * cos((Math.toRadians(tempAngle)))).roundToInt() - mChildrenHeight / 2
            } else if ((tempAngle > 90) && (tempAngle <= 180)) {

                x = 0 + diameter / 2 + (radius * (cos(Math.toRadians(tempAngle - 90)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 + (radius * (sin(Math.toRadians(tempAngle - 90)))).roundToInt() - mChildrenHeight / 2
            } else if (tempAngle > 180 && tempAngle <= 270) {

                x = 0 + diameter / 2 - (radius * (sin(Math.toRadians(tempAngle - 180)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 + (radius * (cos(Math.toRadians(tempAngle - 180)))).roundToInt() - mChildrenHeight / 2
            } else if (tempAngle > 270 && tempAngle <= 360) {

                x = 0 + diameter / 2 - (radius * (cos(Math.toRadians(tempAngle - 270)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 - (radius * (sin(Math.toRadians(tempAngle - 270)))).roundToInt() - mChildrenHeight / 2
            }
            child.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            child.layout(x, y, x + mChildrenWidth, y + mChildrenHeight)
            invalidate()
            // Only a child whose top-left lands at positive x and y gets a hit rect in this pass.
            if (x > 0 && y > 0) {
                setHotRect(i,x, y)
            }
        }
        requestLayout()
        // setViewScrollHotRect reads children 0, 1, 3 and 4, so the scroll areas are rebuilt only
        // for a five-child layout.
        if (childCount == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Same placement as the other overload, but without requestLayout and with an optional
     * fade-in. When anim is true, every child except mLastHotViewIndex starts at alpha 0 and fades
     * to 1 over 300 ms, so the item under the finger stays visible across a menu switch.
     */
    private fun drawChildView(startAngle:Float,anim:Boolean) {
        val viewWidth = layoutParams.width
        val viewHeight = layoutParams.height
        var diameter = viewWidth
        if (viewWidth < viewHeight) {
            diameter = viewHeight
        }

        var tempAngle:Double = startAngle.toDouble()
        var childCount = childCount
        var child:View
        var x = 0
        var y = 0
        for (i in 0 until childCount) {
            child = getChildAt(i)
            if (i != 0) {
                tempAngle+=ITEM_ANGLE
            }
            tempAngle %= 360

            if (tempAngle <= 90) {
                x = 0 + diameter / 2 + (radius * sin((Math.toRadians(abs(tempAngle))))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 - (radius * cos((Math.toRadians(tempAngle)))).roundToInt() - mChildrenHeight / 2
            } else if ((tempAngle > 90) && (tempAngle <= 180)) {

                x = 0 + diameter / 2 + (radius * (cos(Math.toRadians(tempAngle - 90)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 + (radius * (sin(Math.toRadians(tempAngle - 90)))).roundToInt() - mChildrenHeight / 2
            } else if (tempAngle > 180 && tempAngle <= 270) {

                x = 0 + diameter / 2 - (radius * (sin(Math.toRadians(tempAngle - 180)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 + (radius * (cos(Math.toRadians(tempAngle - 180)))).roundToInt() - mChildrenHeight / 2
            } else if (tempAngle > 270 && tempAngle <= 360) {

                x = 0 + diameter / 2 - (radius * (cos(Math.toRadians(tempAngle - 270)))).roundToInt() - mChildrenWidth / 2
                y = 0 + diameter / 2 - (radius * (sin(Math.toRadians(tempAngle - 270)))).roundToInt() - mChildrenHeight / 2
            }
            child.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            if (anim && i != mLastHotViewIndex) {
                child.alpha = 0f
            }
            child.layout(x, y, x + mChildrenWidth, y + mChildrenHeight)
            invalidate()
            if (x > 0 && y > 0) {
                setHotRect(i,x, y)
            }
        }
        // The animator is built on every call but started only when anim is true. Cancelling the
        // previous one first leaves its children at whatever alpha they had reached.
        mAnimatorEnterSencond?.cancel()
        mAnimatorEnterSencond = ValueAnimator.ofFloat(0f, 1f)
        mAnimatorEnterSencond?.run {
            duration = 300
            addUpdateListener {
                DebugLog.d(TAG,"drawSecondChildView start currentValue is  $currentValue")
                currentValue = it.animatedValue as Float
                // childCount and mLastHotViewIndex are read on every frame, so the fade follows
                // the current children.
                for (i in 0 until this@CircleMenuRightLayout.childCount) {
                    if (i != mLastHotViewIndex) {
                        child = getChildAt(i)
                        child.alpha = currentValue
                    }
                }
                invalidate()
            }
            interpolator = LinearInterpolator()
        }
        if (anim) {
           mAnimatorEnterSencond?.start()
        }

        if (childCount == 5) {
            setViewScrollHotRect()
        }
    }

    /**
     * Child i sits at currentValue * length along path i. For example, 0.5 × 125.7 places it about
     * 63 px in, at the middle of its 36 degree segment, from slot i - 1 to slot i. Children 0..5
     * are moved; the paths and length come from initPath.
     */
    private fun drawChild() {
        var pathLength = pathArray.size
        for(i in 0 until pathLength) {
            var path = pathArray[i]
            var distance = currentValue * length
            // Each frame builds a PathMeasure per path. getPosTan writes the point at the given
            // distance into pos, and the child is centered on it. Indices past childCount give
            // null and are skipped, so with five children path 5 stays unused.
            var pm = PathMeasure(path,false)
            pm.getPosTan(distance,pos,tan)
            val childView = getChildAt(i)
            if (childView != null) {
                childView.layout(pos[0].toInt() - mChildrenWidth/2,pos[1].toInt() - mChildrenHeight/2,pos[0].toInt() + mChildrenWidth/2,pos[1].toInt() + mChildrenHeight/2)
            }
        }
    }

    /**
     * Builds the 216 degree arc that scroll steps move along and cuts it into the six paths. Point
     * A is the arc's start: at 72 degrees in Android's arc convention (0 at three o'clock,
     * clockwise), which lies sin 18 = cos 72 radii right of center and cos 18 = sin 72 below it.
     * In drawChildView's convention the arc runs clockwise from 162 to 18 degrees, so segment i
     * spans 162 + 36·i to 198 + 36·i. At currentValue 1, children 0..4 therefore sit at 198..342
     * and child 5 lies outside at 18.
     */
    public fun initPath() {
        var pointA = Point()
        var oval =  RectF()
        val path = Path()
        pointA.x = (centerX + radius * sin(18 * Math.PI / 180)).toInt()
        pointA.y = (centerY + radius * cos(18 * Math.PI / 180)).toInt()

        // The arc is centered at (centerX, centerY), while drawChildView centers on d/2. The two
        // placements agree only when the layout's larger side is twice centerX.
        oval.left = centerX - radius
        oval.right = centerX + radius
        oval.top = centerY - radius
        oval.bottom = centerY + radius

        path.moveTo(pointA.x.toFloat(),pointA.y.toFloat())
        path.arcTo(oval,72f,216f)
        var pm =  PathMeasure(path,false)


        // A 216 degree arc is 0.6 of the circle. With radius 200 it is about 754 px, so each of
        // the six segments is about 125.7 px and spans 36 degrees, one ITEM_ANGLE.
        length = pm.length/ pathArray.size
        var pathLength = pathArray.size
        // getSegment with startWithMoveTo true copies the stretch from i·length to (i+1)·length
        // into path i, and each path starts with its own moveTo.
        for (i in 0 until pathLength) {
            var path = pathArray[i]
            pm.getSegment(i* length,i* length + length,path,true)
        }
    }

    /**
     * marginTop shifts every hit rect down, and marginRight moves the assumed left edge of the
     * view inward. The rects are computed at layout time, so these values must be set before the
     * layout that builds them.
     */
    public fun initMargin(top:Int,bottom:Int,left:Int,right:Int){
        marginTop = top
        marginBottom = bottom
        marginLeft = left
        marginRight = right
    }

    /**
     * Only marginTop changes; rects that are already built keep the old offset until the next
     * drawChildView.
     */
    public fun setMarginTop(top:Int){
        marginTop = top
    }

    /**
     * Replaces the display metrics read at construction; note that height comes first.
     * mScreenWidth sets the x offset of every hit rect.
     */
    public fun initSize(height: Int,width: Int) {
        mScreenHeight = height
        mScreenWidth = width
    }

    /**
     * Adds the adapter's initial views in an order that puts adapter item 0 at 270 degrees, the
     * left middle, with the rest on either side. With five views the children are items 3, 1, 0, 2
     * and 4 from a start of 198, so item 1 lands at 234, item 2 at 306, item 3 at 198 and item 4
     * at 342. A null list, or a size outside 1..5, adds nothing.
     */
    fun setChildView() {
        val childView: ArrayList<View>? = mMenuAdapter?.getInitView()
        if (childView != null) {
            when(childView.size) {
                1 -> {
                    addView(childView[0])
                    setStartAngle(270)
                    drawChildView(mStartAngle.toFloat())
                }
                2 -> {
                    addView(childView[1])
                    addView(childView[0])
                    setStartAngle(234)
                    drawChildView(mStartAngle.toFloat())
                }
                3 -> {
                    addView(childView[2])
                    addView(childView[0])
                    addView(childView[1])
                    setStartAngle(234)
                    drawChildView(mStartAngle.toFloat())
                }
                4 -> {
                    addView(childView[2])
                    addView(childView[0])
                    addView(childView[1])
                    addView(childView[3])
                    setStartAngle(234)
                    drawChildView(mStartAngle.toFloat())
                }
                5 -> {
                    addView(childView[3])
                    addView(childView[1])
                    addView(childView[0])
                    addView(childView[2])
                    addView(childView[4])
                    setStartAngle(198)
                    drawChildView(mStartAngle.toFloat())
                }
            }
        }
    }

    /**
     * Hands the long-pressed item's component list to the adapter before openSecondMenu builds the
     * second menu.
     */
    private fun initSecondMenuView(compInfo:ArrayList<ComponentInfo>) {
        mMenuAdapter?.setSecAppInfo(compInfo)
    }

    /**
     * Fades the children from alpha 1 to 0 over 300 ms, then builds the other menu in
     * onAnimationEnd: openSecondMenu when opened is true, returnToFirstMenu otherwise. When
     * opening, the child at mHotViewIndex keeps its alpha; when closing, the child at
     * mLastHotViewIndex does. Because this animator lives in mAnimatorEnterSencond, hotViewEvent
     * ignores touches until it ends, so mHotViewIndex is still the pressed item when
     * openSecondMenu reads it.
     */
    private fun menuSwitchAnimation(opened:Boolean) {
        mAnimatorEnterSencond?.cancel()

        mAnimatorEnterSencond = ValueAnimator.ofFloat(1f, 0f)
        mAnimatorEnterSencond?.run {
            duration = 300
            addUpdateListener {
                DebugLog.d(TAG,"menuSwitchAnimation start currentValue is  $currentValue" + "  mHotViewIndex is "  + mHotViewIndex)
                currentValue = it.animatedValue as Float
                for (i in 0 until childCount) {
                    if (! opened || i != mHotViewIndex) {
                        if (opened || i != mLastHotViewIndex) {
                            getChildAt(i).alpha = currentValue
                        }
                    }
                }
                invalidate()
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    DebugLog.d(TAG,"menuSwitchAnimation onAnimationStart")
                }

                // Android's cancel() calls onAnimationEnd after onAnimationCancel. A cancelled
                // fade therefore still switches menus unless its listeners are removed first, as
                // reset does.
                override fun onAnimationEnd(animation: Animator) {
                    DebugLog.d(TAG,"menuSwitchAnimation  onAnimationEnd start")
                    if (opened) {
                        openSecondMenu()
                    } else {
                        returnToFirstMenu()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    DebugLog.d(TAG,"menuSwitchAnimation onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    DebugLog.d(TAG,"menuSwitchAnimation onAnimationRepeat")
                }

            })
            interpolator = LinearInterpolator()
        }
        mAnimatorEnterSencond?.start()
    }

    /**
     * Replaces the first menu with the second. It saves the current children, removes them, and
     * lays out the adapter's second-menu views together with the view from
     * createSecMenuItemView(pressedIcon). Each branch orders showViews and picks a start angle so
     * that this item view lands at 198 + 36·mHotViewIndex, the slot child mHotViewIndex holds in a
     * five-child menu starting at 198. Example: index 4 with secCount 2 gives [s0, s1, item] from
     * 270, so the item sits at 342.
     */
    private fun openSecondMenu() {
        if (mHotViewIndex < 0) {
            return
        }

        var childCount = childCount
        var child:View? = null
        // The snapshot keeps child order, and returnToFirstMenu re-adds the views in that order.
        mFirstMenuChildView.clear()
        for (j in 0 until childCount) {
            mFirstMenuChildView.add(getChildAt(j))
        }
        var secCount = mMenuAdapter?.getSecCount()
        removeAllViews()
        mLastStartAngle = mStartAngle
        val pressedIcon = mFirstMenuChildView[mHotViewIndex]
        var secMenuItemView:View? = mMenuAdapter?.createSecMenuItemView(pressedIcon)
        var secShowViews = mMenuAdapter?.getSecShowView()
        var showViews:ArrayList<View> = ArrayList()
        // Counts of 2, 3, and 4 or more use two, three or four adapter views, so the second menu
        // has at most five children. A count below 2 matches no branch and leaves showViews empty.
        when (mHotViewIndex) {
            0 -> {
                // For index 0 the item view is inserted at the front of the adapter's own list.
                // Indices 1 and 2 below are therefore the adapter's original views 0 and 1, and
                // [0, 2, 1] means item, second view, first view.
                if (secMenuItemView != null) {
                    secShowViews?.add(0, secMenuItemView)
                }
                if (secCount == 2) {
                    showViews.clear()
                    secShowViews?.get(0)?.let { showViews.add(it) }
                    secShowViews?.get(2)?.let { showViews.add(it) }
                    secShowViews?.get(1)?.let { showViews.add(it) }
                } else if (secCount == 3) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[3])
                    }
                } else if (secCount!! >= 4) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[3])
                        showViews.add(secShowViews[4])
                    }
                }
                setStartAngle(198)
            }
            1 -> {
                if (secCount == 2) {
                    showViews.clear()
                    if (secShowViews != null) {
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[1])
                    }
                    setStartAngle(234)
                } else if (secCount == 3) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[1])
                    }
                    setStartAngle(198)
                } else if (secCount!! >= 4) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[3])
                    }
                    setStartAngle(198)
                }
            }
            2 -> {
                if (secCount == 2) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[1])
                    }
                    setStartAngle(234)
                } else if (secCount == 3) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[1])
                    }
                    setStartAngle(198)
                } else if (secCount!! >= 4) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[3])
                    }
                    setStartAngle(198)
                }
            }
            3 -> {
                if (secCount == 2) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                    }
                    setStartAngle(234)
                } else if (secCount == 3) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                    }
                    setStartAngle(198)
                } else if (secCount!! >= 4) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[0])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                        showViews.add(secShowViews[3])
                    }
                    setStartAngle(198)
                }

            }
            4 -> {
                if (secCount == 2) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[1])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                    }
                    setStartAngle(270)
                } else if (secCount == 3) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[2])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                    }
                    setStartAngle(234)
                } else if (secCount!! >= 4) {
                    showViews.clear()
                    if (secShowViews != null) {
                        showViews.add(secShowViews[2])
                        showViews.add(secShowViews[1])
                        showViews.add(secShowViews[0])
                        showViews.add(secShowViews[3])
                        if (secMenuItemView != null) {
                            showViews.add(secMenuItemView)
                        }
                    }
                    setStartAngle(198)
                }

            }
        }
        // Drops the first menu's item rects before the new layout sets its own.
        resetHotRect()
        // The fade-in keeps this child visible. When the first menu had five children, a finger
        // still resting on the pressed spot now maps to this same index, so hotViewEvent sees no
        // change and does not restart the long-press timer. indexOf gives -1 when the item view is
        // null.
        mLastHotViewIndex = showViews.indexOf(secMenuItemView)
        for (i in 0 until showViews.size) {
            child = showViews[i]
            addView(child)
        }
        drawChildView(mStartAngle.toFloat(),true)
        postInvalidate()
        mMenuStatus = 2
    }

    internal fun startScroll(clockwise:Boolean) {
        // The new view enters from the side opposite to clockwise. A null view, or mScrollContinue
        // being false, ends the scroll chain.
        // one chain at a time: a chain started from a strip drops the pending step of the last one
        mNextScroll?.let { hotViewHandler.removeCallbacks(it) }
        var mScrollAddView:View? = null
        // Only menu states 1 and 2 fetch a view; any other state leaves it null and ends the
        // chain.
        if (mMenuStatus == 1) {
            mScrollAddView = mMenuAdapter?.getOutSideView(!clockwise)
        }else if (mMenuStatus == 2) {
            mScrollAddView = mMenuAdapter?.getSecOutSideView(!clockwise)
        }

        if (mScrollContinue && mScrollAddView != null) {
            // The entering view goes where its path starts. Clockwise, it takes index 0, on
            // segment 0 below the bottom slot; counter-clockwise, it goes at the end, on segment 5
            // past the top slot. drawChild can then move all six children in one pass.
            if (clockwise) {
                addView(mScrollAddView,0)
            } else {
                addView(mScrollAddView)
            }
            // Measured here because drawChild only calls layout.
            mScrollAddView.measure(
                MeasureSpec.makeMeasureSpec(mChildrenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mChildrenHeight, MeasureSpec.EXACTLY)
            )
            FloatingUtils.performVibrate(App.sContext, 2)
            startAnimOne(clockwise)
        }
    }

    /**
     * One scroll step. Clockwise runs currentValue from 0 to 1, moving every child one slot
     * clockwise, toward the top. Counter-clockwise runs from 1 to 0, toward the bottom. Cancelling
     * the previous step first keeps at most one step animating, with duration
     * FloatingState.SCROLL_SPEED and an accelerating curve.
     */
    private fun startAnimOne(clockwise: Boolean) {
        valueAnimator?.cancel()
        valueAnimator = if (clockwise) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        valueAnimator?.run{
            duration = FloatingState.SCROLL_SPEED
            addUpdateListener {
                currentValue = it.animatedValue as Float
                drawChild()
                postInvalidate()

            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    }

                 override fun onAnimationEnd(animation: Animator) {
                     // the child that left the circle (the last clockwise, else the first) goes back to the adapter
                     val leaving = getChildAt(if (clockwise) childCount - 1 else 0)
                     if (mMenuStatus == 1) mMenuAdapter?.scrollOnce(leaving, !clockwise) else mMenuAdapter?.scrollSecOnce(leaving, !clockwise)
                     // The leaving view is removed before it is handed back through setOutSideView
                     // or setSecOutSideView, so it has no parent by then.
                     removeView(leaving)
                     if (mMenuStatus == 1) mMenuAdapter?.setOutSideView(leaving) else mMenuAdapter?.setSecOutSideView(leaving)
                     // After a normal end, currentValue is exactly 0 or 1 and the five kept
                     // children sit at 198..342 in index order, so the item rects from the last
                     // drawChildView still match child indices. A cancelled step also reaches
                     // here, with a fraction in between; it schedules nothing and re-lays the
                     // remaining children at that fraction.
                     if (currentValue == 0f || currentValue == 1f) {
                         // Each finished step schedules the next one, the same way round, 500 ms
                         // later. Holding a scroll area therefore keeps scrolling until
                         // mScrollContinue is cleared or the adapter returns no outside view.
                         mNextScroll = Runnable { startScroll(clockwise) }.also { hotViewHandler.postDelayed(it, 500) }
                     } else {
                         drawChild()
                     }
                 }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
            interpolator = AccelerateInterpolator()
        }
        valueAnimator?.start()
    }

    /**
     * Rebuilds the first menu from mFirstMenuChildView at the saved start angle. It fades every
     * item in except mLastFirtMenuIndex, the one that opened the second menu, then lets the
     * adapter reset its second-menu state.
     */
    fun returnToFirstMenu() {
        removeAllViews()
        setStartAngle(mLastStartAngle.toInt())
        mMenuStatus = 1
        val size = mFirstMenuChildView.size
        resetHotRect()
        mLastHotViewIndex = mLastFirtMenuIndex
        for (i in 0 until size) {

            // The cast throws unless every saved child carries a PackagesInfo tag.
            val appInfo: PackagesInfo = mFirstMenuChildView[i].tag as PackagesInfo
            addView(mFirstMenuChildView[i])
            // getChildAt(i) is the view just added, because the layout was emptied first;
            // background alpha 0 clears any press highlight left on it.
            getChildAt(i)?.background?.setAlpha(0)
        }
        drawChildView(mStartAngle.toFloat(),true)
        mMenuAdapter?.resetSecond()

    }

    /**
     * Shares to the item under the finger, chosen by its tag. In the first menu, the PackagesInfo
     * must list exactly one component, and that component receives the intent. In the second menu,
     * the ComponentInfo must have a non-null resolveInfo. A null intent, or a hot index with no
     * child (getChildAt returns null for -1 or an index past the last child), does nothing. Each
     * share is reported to StatisticsHelper with the intent type, the hot index and the package
     * name.
     */
    fun sendShare(intent: Intent?) {
        // An item whose component list is empty shares nothing. Checking mMenuStatus first keeps
        // isClickAble from casting a ComponentInfo tag.
        if (mMenuStatus == 1 && isClickAble(mHotViewIndex)) {
            return
        }
        if (mMenuStatus == 1 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
             val appInfo:PackagesInfo? = getChildAt(mHotViewIndex).tag as PackagesInfo
            if (appInfo != null && appInfo.compInfoList != null && appInfo.compInfoList?.size == 1) {
                var compInfo = appInfo.compInfoList?.get(0)
                if (compInfo != null && intent != null) {
                    StatisticsHelper.onSpaceRouletteShare(intent.getType(),mHotViewIndex.toString(),appInfo.mPkgName)
                    SharePageUtils.startShareApp(intent,compInfo)
                }
            }
        } else if(mMenuStatus == 2 && getChildAt(mHotViewIndex) != null
            && getChildAt(mHotViewIndex).tag != null) {
            var appInfo:ComponentInfo? = getChildAt(mHotViewIndex).tag as ComponentInfo
            if (appInfo != null && appInfo.resolveInfo != null && intent != null) {
                StatisticsHelper.onSpaceRouletteShare(intent.getType(),mHotViewIndex.toString(),appInfo.mPkgName)
                SharePageUtils.startShareApp(intent,appInfo)
            }
        }
    }

    /**
     * Returns true only when the child's PackagesInfo tag has a non-null, empty mCompInfoList.
     * Callers treat true as an item that neither shares nor gets a highlight. An index with no
     * child, or a null tag, gives false. A ComponentInfo tag makes the cast throw, so callers
     * check mMenuStatus == 1 first.
     */
    private fun isClickAble(mHotIndex:Int):Boolean {
        if (getChildAt(mHotIndex)?.tag != null) {
            val packageInfo = getChildAt(mHotIndex).tag as PackagesInfo
            if (packageInfo.mCompInfoList != null && packageInfo.mCompInfoList?.size == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Stops both animators, empties the layout and restores the initial touch and menu state.
     * Listeners are removed from the fade animator before cancel, because cancel still calls
     * onAnimationEnd, which would otherwise open or close a menu on the emptied layout. Clearing
     * mScrollContinue makes a pending scroll step end the chain when it runs.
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

    /**
     * Only stored; it takes effect at the next drawChildView.
     */
    private fun setStartAngle(startAngle:Int) {
        mStartAngle = startAngle.toDouble()
    }

    // Indices 0..4 are menu items, 5/7 the top scroll areas, 6/8 the bottom scroll areas
    public fun hotViewEvent(x:Int, y:Int) {
        // While a fade runs every touch is ignored, so mHotViewIndex keeps the value that the fade
        // and openSecondMenu rely on.
        if (null != mAnimatorEnterSencond && mAnimatorEnterSencond!!.isRunning) {
            return
        }
        // x and y are screen coordinates, the same space as the rects. Scroll areas are tested
        // before items and the first matching rect wins, so where the two overlap the scroll area
        // takes the touch.
        if (null != mHotScrollTop && mHotScrollTop!!.contains(x, y)) {
            mHotViewIndex = 5
        } else if (null != mHotScrollTopExt && mHotScrollTopExt!!.contains(x, y)) {
            mHotViewIndex = 7
        } else if (null != mHotScrollBottom && mHotScrollBottom!!.contains(x, y)) {
            mHotViewIndex = 6
        } else if (null != mHotScrollBottomExt && mHotScrollBottomExt!!.contains(x, y)) {
            mHotViewIndex = 8
        } else if (null != mHotRectChildren0 && mHotRectChildren0!!.contains(x, y)) {
            mHotViewIndex = 0
        } else if (null != mHotRectChildren1 && mHotRectChildren1!!.contains(x, y)) {
            mHotViewIndex = 1
        } else if (null != mHotRectChildren2 && mHotRectChildren2!!.contains(x, y)) {
            mHotViewIndex = 2
        } else if (null != mHotRectChildren3 && mHotRectChildren3!!.contains(x, y)) {
            mHotViewIndex = 3
        } else if (null != mHotRectChildren4 && mHotRectChildren4!!.contains(x, y)) {
            mHotViewIndex = 4
        } else {
            // Off every area: this stops a held scroll chain and drops the pending long press.
            mHotViewIndex = -1
            mScrollContinue = false
            if (hotViewHandler.obtainMessage(MSG_HOTVIEW_LONG_PRESS_ID) != null) {
                hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
            }
            val childNum = childCount
            // Clear the highlight of the previously touched item
            if (mLastHotViewIndex in 0..(childNum - 1) && getChildAt(mLastHotViewIndex).background != null) {
                getChildAt(mLastHotViewIndex).background.setAlpha(0)
            }
        }
        // Runs only when the area changed, so holding still does not restart the long-press timer.
        // Any change clears mScrollContinue and ends a chain the finger has left.
        if (mLastHotViewIndex != mHotViewIndex) {
            DebugLog.d(TAG,"setViewScrollHotRect sendHotViewlongPress")
            mScrollContinue = false
            // During a scroll step the change is not applied. Setting mLastHotViewIndex to -1
            // makes the first event after the step see a change and handle the area then.
            if (valueAnimator?.isRunning == true) {
                mLastHotViewIndex = -1
                return
            }
            // Scroll areas wait FloatingState.SCROLL_PRESS_TIME and items 500 ms. For -1 the
            // previous delay stays, and the message that is still sent finds no item in the
            // handler and only logs.
            if (mHotViewIndex >= 5) {
                mLongPressTime = FloatingState.SCROLL_PRESS_TIME
            } else {
                if (mHotViewIndex >= 0) {
                    mLongPressTime = 500
                }
            }
            sendHotViewlongPress()
            if (mHotViewIndex >= 0) {
                FloatingUtils.performVibrate(App.sContext, 1)
            }

            // Highlight the newly touched area
            if (mHotViewIndex >= 5) {
                DebugLog.d(TAG," drawPressicon start  pressed is true mHotViewIndex is 5")
                invalidate()
            } else {
                val childNum = childCount
                if (mHotViewIndex in 0..(childNum - 1) && !(mMenuStatus == 1 && isClickAble(mHotViewIndex))) {
                    getChildAt(mHotViewIndex).background = App.sContext.getDrawable(R.drawable.circle_item_bg)
                    if (getChildAt(mHotViewIndex).background != null) {
                        DebugLog.d(TAG,"set background 255")
                        getChildAt(mHotViewIndex).background.setAlpha(255)
                    }
                }
            }

            // Clear the highlight of the previously touched area
            if (mLastHotViewIndex >= 5) {
                invalidate()
            } else {
                val childNum = childCount
                if (mLastHotViewIndex in 0..(childNum - 1) && !(mMenuStatus == 1 && isClickAble(mLastHotViewIndex)) && getChildAt(mLastHotViewIndex).background != null) {
                    getChildAt(mLastHotViewIndex).background.setAlpha(0)
                }
            }
            mLastHotViewIndex = mHotViewIndex
        }
    }

    /**
     * True only while an item 0..4 is under the finger, not a scroll area or nothing.
     */
    public fun isTouchAppSend(): Boolean {
        if (mHotViewIndex in 0..4) {
            return true
        }
        return false
    }

    /**
     * Drops the five item rects and clears mLastHotViewIndex; the scroll area rects are not
     * touched.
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
     * Converts a child's view-local top-left into a screen rect of the child's size. The view's
     * left edge is taken as mScreenWidth − mCircleRadius − marginRight and its top as marginTop.
     * Example: screen width 1080, mCircleRadius 300, marginRight 20, marginTop 400 and a child at
     * (50, 250) give a rect starting at (810, 650). Indices outside 0..4 are ignored, and each
     * rect object is created once, then reused.
     */
    private fun setHotRect(index: Int, left: Int, top: Int) {
        val mLeft = (mScreenWidth - mCircleRadius - marginRight + left).toInt()
        val mTop = top + marginTop
        when (index) {
            0 -> {
                if (null == mHotRectChildren0) {
                    mHotRectChildren0 = Rect()
                }
                mHotRectChildren0?.set(mLeft, mTop, mLeft + mChildrenWidth, mTop + mChildrenHeight)
            }

            1 -> {
                if (null == mHotRectChildren1) {
                    mHotRectChildren1 = Rect()
                }
                mHotRectChildren1?.set(mLeft, mTop, mLeft + mChildrenWidth, mTop + mChildrenHeight)
            }

            2 -> {
                if (null == mHotRectChildren2) {
                    mHotRectChildren2 = Rect()
                }
                mHotRectChildren2?.set(mLeft, mTop, mLeft + mChildrenWidth, mTop + mChildrenHeight)
            }

            3 -> {
                if (null == mHotRectChildren3) {
                    mHotRectChildren3 = Rect()
                }
                mHotRectChildren3?.set(mLeft, mTop, mLeft + mChildrenWidth, mTop + mChildrenHeight)
            }

            4 -> {
                if (null == mHotRectChildren4) {
                    mHotRectChildren4 = Rect()
                }
                mHotRectChildren4?.set(mLeft, mTop, mLeft + mChildrenWidth, mTop + mChildrenHeight)
            }
        }
    }

    /**
     * Builds the four scroll areas from the edges of children 0, 1, 3 and 4, each reaching right
     * to mScreenWidth − marginRight. Area 5 lies right of child 3, between the bottoms of children
     * 4 and 3. Area 7 lies right of child 4, from the view's top to child 4's bottom. Area 6 lies
     * right of child 3, between the tops of children 1 and 0. Area 8 lies right of child 0, from
     * its top down to centerY·2. At least five children are required, since getChildAt(4) is
     * dereferenced.
     */
    private fun setViewScrollHotRect() {
        mHotScrollTop = Rect()
        mHotScrollBottom = Rect()
        mHotScrollTopExt = Rect()
        mHotScrollBottomExt = Rect()
        val top_top: Int = getChildAt(3).getRight()
        val top_bottom: Int = getChildAt(4).getBottom()
        val bottom_top: Int = getChildAt(3).getBottom()
        val bottom_bottom: Int = getChildAt(4).getRight()
        val top_bottom_top: Int = getChildAt(4).getBottom()
        val top_bottom_bottom: Int = getChildAt(3).getRight()
        val top_top_top: Int = getChildAt(1).getTop()
        val top_top_bottom: Int = getChildAt(0).getTop()
        val bottom_bottom_top: Int = getChildAt(0).getRight()
        val bottom_bottom_bottom: Int = getChildAt(0).getTop()

        if (null != mHotScrollTop) {
            mHotScrollTop!!.set(
                ((mScreenWidth - mCircleRadius - marginRight) + top_top).toInt(),
                top_bottom + marginTop,
                mScreenWidth - marginRight,
                bottom_top + marginTop
            )
        }
        if (null != mHotScrollTopExt) {
            mHotScrollTopExt!!.set(
                bottom_bottom + (mScreenWidth - mCircleRadius - marginRight).toInt(),
                0 + marginTop,
                mScreenWidth - marginRight,
                top_bottom_top + marginTop
            )
        }
        if (null != mHotScrollBottom) {
            mHotScrollBottom!!.set(
                ((mScreenWidth - mCircleRadius - marginRight) + top_bottom_bottom).toInt(),
                top_top_top + marginTop,
                mScreenWidth - marginRight,
                top_top_bottom + marginTop
            )
        }
        if (null != mHotScrollBottomExt) {
            mHotScrollBottomExt!!.set(
                bottom_bottom_top + (mScreenWidth - mCircleRadius - marginRight).toInt(),
                bottom_bottom_bottom + marginTop,
                mScreenWidth - marginRight,
                (centerY * 2 + marginTop).toInt()
            )
        }
        // The press-circle centers stay in view coordinates, without the screen or margin offset,
        // because onDraw draws on this view's canvas. x is halfway between child 3's right edge
        // and mCircleRadius: with that edge at 200 and mCircleRadius 300, x is 250. y is the
        // middle of the area's vertical span, and the bottom center's x also uses child 3's right
        // edge.
        mHotScrollTopCenterX = ((mCircleRadius - top_top) / 2 + top_top).toInt()
        mHotScrollTopCenterY = top_bottom + (bottom_top - top_bottom) / 2
        mHotScrollBottomCenterX = (top_bottom_bottom + (mCircleRadius - top_bottom_bottom) / 2).toInt()
        mHotScrollBottomCenterY = top_top_top + (top_top_bottom - top_top_top) / 2
    }

    /**
     * Handles the long press on the main looper for whatever mHotViewIndex holds when the delay
     * expires. Top areas (5 and 7) start a counter-clockwise chain whose new views enter at the
     * top end of the arc; bottom areas (6 and 8) start a clockwise one entering at the bottom. In
     * the first menu an item goes through longPressAppIcon. In the second menu, only a child whose
     * ComponentInfo has a null resolveInfo fades back to the first menu.
     */
    private val hotViewHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_HOTVIEW_LONG_PRESS_ID) {
                if (mHotViewIndex == 5 || mHotViewIndex == 7) {
                    mScrollContinue = true
                    ui { startScroll(false) }
                } else if (mHotViewIndex == 6 || mHotViewIndex == 8) {
                    mScrollContinue = true
                    ui { startScroll(true) }
                } else if (mHotViewIndex < 5) {
                    if (mMenuStatus == 1) {
                        mScrollContinue = false
                        longPressAppIcon()
                    } else if (mMenuStatus == 2) {
                        mScrollContinue = false
                        if (mHotViewIndex >= 0 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
                            if (getChildAt(mHotViewIndex)?.tag is ComponentInfo) {
                                if ((getChildAt(mHotViewIndex)?.tag as ComponentInfo).resolveInfo == null) {
                                    menuSwitchAnimation(false)
                                }
                            }
                        } else {
                            DebugLog.d(TAG,"sec longPressAppIcon return and mHotViewIndex is $mHotViewIndex")
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing the pending message first keeps at most one long press queued, so every area change
     * restarts the delay from mLongPressTime.
     */
    private fun sendHotViewlongPress() {
        hotViewHandler.removeMessages(MSG_HOTVIEW_LONG_PRESS_ID)
        val longPressMsg = Message()
        longPressMsg.what = MSG_HOTVIEW_LONG_PRESS_ID
        hotViewHandler.sendMessageDelayed(longPressMsg, mLongPressTime.toLong())
    }

    /**
     * Opens the second menu only for a first-menu item whose PackagesInfo lists two or more
     * components. The list goes to the adapter, the index is saved in mLastFirtMenuIndex for the
     * return, and menuSwitchAnimation(true) fades the other items out before openSecondMenu runs.
     * Items with fewer components are left to sendShare.
     */
    public fun longPressAppIcon() {
        if (mHotViewIndex >= 0 && getChildAt(mHotViewIndex) != null && getChildAt(mHotViewIndex).tag != null) {
            if (getChildAt(mHotViewIndex).tag is PackagesInfo) {
                var appInfo = getChildAt(mHotViewIndex).tag as PackagesInfo?
                var compInfo = appInfo?.compInfoList
                if (compInfo != null && compInfo.size >= 2) {
                    DebugLog.d(TAG,"longPressAppIcon mHotViewIndex " + mHotViewIndex + "   package is " + appInfo?.mPkgName + " size is " + compInfo.size)
                    initSecondMenuView(compInfo)
                    mLastFirtMenuIndex = mHotViewIndex
                    menuSwitchAnimation(true)
                }
            }
        } else {
            DebugLog.d(TAG,"longPressAppIcon return and mHotViewIndex is $mHotViewIndex")
        }
    }
}
