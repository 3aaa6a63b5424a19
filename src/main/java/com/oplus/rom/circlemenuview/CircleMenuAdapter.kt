/*
 * Supplies item views for a two-level circular menu, with packages on the first ring and their
 * components on the second. getInitView builds the first five packages as the visible ring and
 * puts the rest into top and bottom lists. Those lists act as stacks whose last element is the
 * next item to enter from that side. getOutSideView fills one reused view from the matching stack,
 * and scrollOnce pops that stack and pushes the item leaving the ring onto the opposite one, so
 * items circulate. The second level follows the same pattern with its own stacks and shows at most
 * four components at first.
 */
package com.oplus.rom.circlemenuview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.oplus.rom.App
import com.oplus.rom.circlemenuview.FloatingUtils.setImageBitmap
import com.oplus.rom.ailoop.R
import com.oplus.rom.share.bean.ComponentInfo
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.utils.DebugLog

class CircleMenuAdapter {
    /**
     * Whole package list set by setPackagesInfo; the caller's list object is kept as passed.
     */
    private var mAllInfoList: ArrayList<PackagesInfo>? = ArrayList()
    /**
     * Stack of packages that enter from the top; the last element is the next to appear, and
     * scrollOnce pops it.
     */
    private var mTopList: ArrayList<PackagesInfo>? = ArrayList()
    private var mBottomList: ArrayList<PackagesInfo>? = ArrayList()
    /**
     * Whole component list for the second ring, set by setSecAppInfo.
     */
    private var mAllSecInfoList: ArrayList<ComponentInfo>? = ArrayList()
    /**
     * Second-level stacks, used the same way as mTopList and mBottomList but holding
     * ComponentInfo.
     */
    private var mSecTopList: ArrayList<ComponentInfo>? = ArrayList()
    private var mSecBottomList: ArrayList<ComponentInfo>? = ArrayList()
    /**
     * Cached view that is inflated once and then refilled on each getOutSideView call.
     */
    private var mOutSideView: View? = null
    private var mOutSideWaitingView: View? = null
    private var mSecOutSideView: View? = null
    /**
     * Set true on entry to setOutSideWaitingView and false again on every return from it.
     */
    private var mGetWaitingStart: Boolean = false
    private var mCircleMenu: ViewGroup? = null
    private val TAG = "CircleMenuAdapter"

    /**
     * -1 means no scroll has been recorded since the last reset().
     */
    private var mFirstScrollType = -1
    private val mMenuItemLayoutId = R.layout.layout_item_circle_menu
    private var mInflater: LayoutInflater? = LayoutInflater.from(App.sContext)

    /**
     * Records only the first direction after a reset; later calls change nothing until reset()
     * sets the value back to -1.
     */
    private fun setFirstScrollType(scrollType: Int) {
        if (mFirstScrollType == -1) {
            mFirstScrollType = scrollType
        }
    }

    /**
     * The non-null assertion throws if the layout lacks the id.
     */
    private fun findViewById(v: View, id: Int): View {
        return v.findViewById<View>(id)!!
    }

    /**
     * Refills an existing first-level view. It dims the item to 0.3 only when the package has a
     * non-null but empty component list; a null info or null list gives full alpha because null ==
     * 0 is false. The tag stores the info for scrollOnce to read back.
     */
    private fun setMenuItemView(info: PackagesInfo?, layout: View) {
        val imageView = findViewById(layout, R.id.id_circle_menu_item_image) as ImageView
        val label = findViewById(layout, R.id.id_circle_menu_item_text) as TextView
        setImageBitmap(info?.mPkgName, imageView, null)
        label.setText(info?.getMyLabel(App.sContext))
        if (info?.mCompInfoList?.size == 0) {
            imageView.alpha = 0.3f
            label.alpha = 0.3f
        } else {
            imageView.alpha = 1.0f
            label.alpha = 1.0f
        }
        layout.tag = info
    }

    /**
     * Refills the cached second-level outside view and does nothing until that view exists. Both
     * branches are needed because the view is reused: a component with a resolveInfo gets a
     * background, a visible badge image and a dimmed main icon, and one without must undo all
     * three.
     */
    private fun setSecondView(info: ComponentInfo?) {
        mSecOutSideView?.let { layout ->
            val imageView = findViewById(layout, R.id.id_circle_menu_item_image) as ImageView
            val label = findViewById(layout, R.id.id_circle_menu_item_text) as TextView
            setImageBitmap(info?.mPkgName, imageView, info?.resolveInfo)
            label.setText(info?.label)
            if (info != null && info.resolveInfo != null) {
                val imageLayout =
                    findViewById(layout, R.id.img_layout)
                val secondImageView =
                    findViewById(layout, R.id.second_image) as ImageView
                imageLayout.setBackgroundResource(R.drawable.circle_second_item_bg)
                secondImageView.setVisibility(View.VISIBLE)
                setImageBitmap(info.mPkgName, secondImageView, null)
                imageView.alpha = 0.4f
            }
            // This undoes state left by an earlier component; the label alpha is never touched
            // here.
            if (info?.resolveInfo == null) {
                val imageLayout =
                    findViewById(layout, R.id.img_layout)
                val secondImageView =
                    findViewById(layout, R.id.second_image) as ImageView
                imageLayout.background = null
                secondImageView.setVisibility(View.GONE)
                setImageBitmap(info?.mPkgName, secondImageView, null)
                imageView.alpha = 1.0f
            }
            layout.tag = info
        }
    }

    /**
     * Inflates a fresh first-level item using mCircleMenu for layout params without attaching it,
     * and applies the same dimming rule as setMenuItemView.
     */
    private fun createMenuItemView(info: PackagesInfo?): View {
        val layout = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        val imageView = findViewById(layout!!, R.id.id_circle_menu_item_image) as ImageView
        val label = findViewById(layout, R.id.id_circle_menu_item_text) as TextView
        setImageBitmap(info?.mPkgName, imageView, null)
        label.setText(info?.getMyLabel(App.sContext))
        var setInvalid = false
        if (info != null && info.mCompInfoList != null && info.mCompInfoList!!.size == 0) {
            setInvalid = true
        }
        if (setInvalid) {
            imageView.alpha = 0.3f
            label.alpha = 0.3f
        } else {
            imageView.alpha = 1.0f
            label.alpha = 1.0f
        }
        layout.tag = info
        return layout
    }

    /**
     * Only the resolveInfo case is set here, since a fresh inflation already has no badge state to
     * clear.
     */
    private fun createSecMenuItemView(info: ComponentInfo?): View {
        val layout = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        val imageView = findViewById(layout!!, R.id.id_circle_menu_item_image) as ImageView
        val label = findViewById(layout, R.id.id_circle_menu_item_text) as TextView
        setImageBitmap(info?.mPkgName, imageView, info?.resolveInfo)
        label.setText(info?.label)
        if (info != null && info.resolveInfo != null) {
            val imageLayout = findViewById(layout, R.id.img_layout)
            val secondImageView =
                findViewById(layout, R.id.second_image) as ImageView
            imageLayout.setBackgroundResource(R.drawable.circle_second_item_bg)
            secondImageView.setVisibility(View.VISIBLE)
            setImageBitmap(info.mPkgName, secondImageView, null)
            imageView.alpha = 0.4f
        }
        layout.tag = info
        return layout
    }

    /**
     * Builds a second-level item that copies the icon and label of [copyView],
     * tagged with a new ComponentInfo taken from the copied view's PackagesInfo.
     */
    fun createSecMenuItemView(copyView: View?): View? {
        val layout = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        val imageView = findViewById(layout!!, R.id.id_circle_menu_item_image) as ImageView
        val label = findViewById(layout, R.id.id_circle_menu_item_text) as TextView
        val copyImageView = copyView?.findViewById<View>(R.id.id_circle_menu_item_image) as ImageView
        imageView.setImageDrawable(copyImageView.drawable)
        val copyLabel = copyView?.findViewById<View>(R.id.id_circle_menu_item_text) as TextView
        label.setText(copyLabel.text)
        val info = ComponentInfo()
        // copyView must be non-null, hold both child ids and carry a PackagesInfo tag, or the
        // casts throw. Only the package name and the shown label are copied into the new ComponentInfo.
        val copyInfo = copyView?.tag as PackagesInfo
        info.mPkgName = copyInfo.mPkgName
        info.mLabel = copyLabel.text.toString()
        layout.tag = info
        return layout
    }

    private fun getAddNumber(): Int {
        var count = 0
        if (mTopList != null) {
            count += mTopList!!.size + 5
        }
        count += mBottomList!!.size
        return count
    }

    /**
     * Position just past the visible second ring: 5 plus both stack sizes. With both stacks empty
     * the result is 5.
     */
    private fun getSecAddNumber(): Int {
        var count = 0
        if (mSecTopList != null) {
            count += mSecTopList!!.size + 5
        }
        count += mSecBottomList!!.size
        return count
    }

    /**
     * Example: with 8 packages p0 to p7, the ring shows p0 to p4 and both stacks become [p7, p6,
     * p5], so p5 is the first to enter from either side. The stacks are appended to, not replaced.
     */
    private fun initTopAndBottom(): Unit {
        val size: Int = if (mAllInfoList != null) {
            mAllInfoList!!.size
        } else 0

        if (size > 5) {
            // The tail is reversed so that index 5 ends up last, at the stack top.
            val needAddG1List = mAllInfoList?.subList(5, size)?.reversed()
            val needAddG2List = mAllInfoList?.subList(5, size)?.reversed()
            needAddG1List?.let { mTopList?.addAll(it) }
            needAddG2List?.let { mBottomList?.addAll(it) }
        }

    }

    /**
     * Clears all stacks and the first-scroll record. This must run before getInitView fills the
     * stacks again, since initTopAndBottom appends.
     */
    fun reset() {
        mFirstScrollType = -1
        mTopList?.clear()
        mBottomList?.clear()
        mSecTopList?.clear()
        mSecBottomList?.clear()
    }

    /**
     * Clears only the second-level stacks; the first ring's state is kept.
     */
    fun resetSecond() {
        mSecTopList?.clear()
        mSecBottomList?.clear()
    }

    fun setCircleMenu(circleMenu: ViewGroup?) {
        mCircleMenu = circleMenu
    }

    fun setPackagesInfo(packagesInfoList: ArrayList<PackagesInfo>?) {
        mAllInfoList = packagesInfoList
    }

    fun setSecAppInfo(compInfoList: ArrayList<ComponentInfo>?) {
        mAllSecInfoList = compInfoList
    }

    /**
     * Builds views for at most the first four components. Null entries are skipped, so fewer than
     * four views can come back.
     */
    fun getSecShowView(): ArrayList<View>? {
        val size: Int = if (mAllSecInfoList != null) {
            if (mAllSecInfoList!!.size > 4) {
                4
            } else {
                mAllSecInfoList!!.size
            }
        } else 0

        val list: ArrayList<View> = ArrayList()

        var i = 0
        while (i < size) {
            val info = mAllSecInfoList?.get(i)
            if (info != null) {
                list.add(createSecMenuItemView(info))
            }
            i++
        }

        return list
    }

    /**
     * Returns null rather than 0 when no component list is set.
     */
    fun getSecCount(): Int? {
        return if (mAllSecInfoList != null) {
            mAllSecInfoList!!.size
        } else null

    }

    /**
     * Builds min(size, 5) views, then fills the stacks from the remaining packages.
     */
    fun getInitView(): ArrayList<View>? {
        val list: ArrayList<View> = ArrayList()
        val size: Int = if (mAllInfoList != null) {
            if (mAllInfoList!!.size < 6) {
                mAllInfoList!!.size
            } else {
                5
            }

        } else 0
        var i = 0
        while (i < size) {
            list.add(createMenuItemView(mAllInfoList?.get(i)))
            i++
        }
        initTopAndBottom()
        return list
    }

    /**
     * Returns the single cached view filled with the top of the chosen stack, so each call
     * overwrites the previous contents.
     */
    fun getOutSideView(getFromTop: Boolean): View? {
        if (mOutSideView == null) {
            mOutSideView = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        }
        if (getFromTop) {
            setFirstScrollType(FloatingState.MENU_FIRST_SCROLL_TOP_TYPE)
        } else {
            setFirstScrollType(FloatingState.MENU_FIRST_SCROLL_BOTTOM_TYPE)
        }

        // An empty stack is refilled with every package reversed, which makes the ring wrap
        // around. Example: with 3 packages the top stack becomes [p2, p1, p0] and p0 is shown.
        if (mAllInfoList != null) {

            if (getFromTop) {
                if (mTopList != null && mTopList!!.size == 0) {
                    mTopList?.addAll(mAllInfoList!!.reversed())
                }
            } else {
                if (mBottomList != null && mBottomList!!.size == 0) {
                    mBottomList?.addAll(mAllInfoList!!.reversed())
                }
            }
        }
        DebugLog.d(TAG, "getOutSideView start getFromTop is $getFromTop")
        // If the stack is still empty, for instance with no package list, control falls through
        // and null is returned.
        if (getFromTop && mTopList != null) {
            val imageView = findViewById(
                mOutSideView!!, R.id.id_circle_menu_item_image
            ) as ImageView
            val label = findViewById(
                mOutSideView!!, R.id.id_circle_menu_item_text
            ) as TextView
            if (mTopList!!.size > 0) {
                setImageBitmap(
                    mTopList?.get(mTopList!!.size - 1)?.mPkgName,
                    imageView, null
                )
                label.text = mTopList?.get(mTopList!!.size - 1)?.getMyLabel(App.sContext)
                var setInvalid = false
                if (mTopList?.get(mTopList!!.size - 1)?.mCompInfoList?.size == 0) {
                    setInvalid = true
                }
                if (setInvalid) {
                    imageView.alpha = 0.3f
                    label.alpha = 0.3f
                } else {
                    imageView.alpha = 1.0f
                    label.alpha = 1.0f
                }
                mOutSideView?.tag = mTopList?.get(mTopList!!.size - 1)
                return mOutSideView
            }

        } else if (!getFromTop && mBottomList != null) {
            val imageView = findViewById(
                mOutSideView!!, R.id.id_circle_menu_item_image
            ) as ImageView
            val label = findViewById(
                mOutSideView!!, R.id.id_circle_menu_item_text
            ) as TextView

            if (mBottomList!!.size > 0) {
                setImageBitmap(
                    mBottomList?.get(mBottomList!!.size - 1)?.mPkgName,
                    imageView, null
                )
                label.text = mBottomList?.get(mBottomList!!.size - 1)?.getMyLabel(App.sContext)
                var setInvalid = false
                if (mBottomList?.get(mBottomList!!.size - 1)?.mCompInfoList?.size == 0) {
                    setInvalid = true
                }
                if (setInvalid) {
                    imageView.alpha = 0.3f
                    label.alpha = 0.3f
                } else {
                    imageView.alpha = 1.0f
                    label.alpha = 1.0f
                }
                mOutSideView?.tag = mBottomList?.get(mBottomList!!.size - 1)
                return mOutSideView
            }
        }
        DebugLog.i(TAG, "getOutSideView return null")
        return null
    }

    /**
     * A null view here makes the next getOutSideView call inflate a new one.
     */
    fun setOutSideView(view: View?): Unit {
        mOutSideView = view
    }

    fun getOutSideWaitingView(): View? {
        return mOutSideWaitingView
    }

    /**
     * Prepares a preview of the item that follows the package now entering, or clears the preview
     * to null when none applies.
     */
    fun setOutSideWaitingView(getFromTop: Boolean, packagesInfo: PackagesInfo?) {
        mGetWaitingStart = true
        // With both stacks empty there is nothing to preview.
        if ((mTopList != null && mTopList!!.size == 0) && (mBottomList != null && mBottomList!!.size == 0)) {
            mOutSideWaitingView = null
            mGetWaitingStart = false
            return
        }
        if (mOutSideWaitingView == null) {
            mOutSideWaitingView = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        }
        // indexOf gives -1 when the package is absent; the result is null only when mAllInfoList
        // is null.
        val infoAllIndex = mAllInfoList?.indexOf(packagesInfo)
        if (getFromTop) {
            if (infoAllIndex != null) {
                val index = mTopList?.indexOf(packagesInfo);
                // The element just below the entering one in the top stack is the next to pop. The
                // index > 1 test also excludes -1.
                if (index != null && index > 1) {
                    val previousInfo = mTopList?.get(index - 1)
                    if (previousInfo != null) {
                        setMenuItemView(previousInfo, mOutSideWaitingView!!)
                    }
                    mGetWaitingStart = false
                    return
                }
            }
        } else {
            // Example: with 10 packages and the entering item at index 6, 10 > 8 holds and package
            // 7 is shown. At index 8, 10 > 10 fails and the preview is cleared.
            if (infoAllIndex != null && infoAllIndex > 4) {
                if ((mAllInfoList!!.size) > infoAllIndex + 2) {
                    mAllInfoList?.get(infoAllIndex + 1)
                        ?.let { setMenuItemView(it, mOutSideWaitingView!!) }
                    mGetWaitingStart = false
                    return
                }
            }
        }
        mOutSideWaitingView = null
        mGetWaitingStart = false
        return
    }

    /**
     * Fills the cached second-level view from the top of the chosen second-level stack, or from
     * the full component list for the bottom when that stack is empty.
     */
    fun getSecOutSideView(getFromTop: Boolean): View? {
        if (mSecOutSideView == null) {
            mSecOutSideView = mInflater?.inflate(mMenuItemLayoutId, mCircleMenu, false)
        }
        if (getFromTop) {
            if (mSecTopList != null && mSecTopList!!.size > 0) {
                setSecondView(mSecTopList?.get(mSecTopList!!.size - 1))
                return mSecOutSideView
            }
        } else {
            // Example: with both stacks empty, index is 5, so infoOut is component 4, the first
            // one after the four built by getSecShowView. It is used only if the list has at least
            // 5 entries.
            val index = getSecAddNumber()
            val infoOut: ComponentInfo?
            if (mAllSecInfoList != null && index < (mAllSecInfoList!!.size + 1)) {
                infoOut = mAllSecInfoList!![index - 1]
            } else {
                infoOut = null
            }
            if (mSecBottomList != null) {
                if (mSecBottomList!!.size > 0) {
                    setSecondView(mSecBottomList?.get(mSecBottomList!!.size - 1))
                    return mSecOutSideView
                } else if (infoOut != null) {
                    setSecondView(infoOut)
                    return mSecOutSideView
                }
            }
        }
        DebugLog.i(TAG, "getOutSideView return null")
        return null
    }

    fun setSecOutSideView(view: View?): Unit {
        mSecOutSideView = view
    }

    fun getTAG(): String {
        return TAG;
    }


    /**
     * Rotates the first ring by one step. Clockwise pops the top stack and pushes the leaving
     * view's package onto the bottom stack; counter-clockwise does the reverse.
     */
    fun scrollOnce(endView: View?, clockWise: Boolean): Unit {
        val size: Int?
        if (clockWise) {
            size = mTopList?.size
            if (size != null && size > 0) {
                mTopList?.removeAt(size - 1)
            }
            if (endView != null) {
                val info = endView.tag
                if (info != null) {
                    // The cast throws if the tag is set but is not a PackagesInfo.
                    mBottomList?.add(info as PackagesInfo)
                }
            }
        } else {
            size = mBottomList?.size
            if (size != null && size > 0) {
                mBottomList?.removeAt(size - 1)
            }
            if (endView != null) {
                val info = endView.tag
                if (info != null) {
                    mTopList?.add(info as PackagesInfo)
                }
            }
        }

    }

    /**
     * Same rotation for the second ring, but the cast requires endView to be non-null and tagged
     * with a ComponentInfo, or it throws.
     */
    fun scrollSecOnce(endView: View?, clockWise: Boolean): Unit {
        if (clockWise) {
            val size = mSecTopList?.size
            if (size != null && size > 0) {
                mSecTopList?.removeAt(size - 1)
            }
            mSecBottomList?.add(endView?.tag as ComponentInfo)
        } else {
            val size = mSecBottomList?.size
            if (size != null && size > 0) {
                mSecBottomList?.removeAt(size - 1)
            }
            mSecTopList?.add(endView?.tag as ComponentInfo)
        }

    }

}
