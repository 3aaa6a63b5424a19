/*
 * Wraps an inline time picker in a preference that expands and collapses with height animations
 * and reports the chosen time after a short debounce. Each bind reinitialises the picker, taking
 * its start time from the InitTime source keyed by this preference's key when one is set,
 * otherwise from the stored hour and minute (7:00 at first). Scrolling or lifting a finger stores
 * the time and posts a delayed message, and only the last message within the delay reaches
 * OnDateChangeEndListener. To show the picker, changePickerState marks the preference visible and
 * flags an animation that the next bind plays. To hide it, changePickerState shrinks the picker to
 * zero, releases it and then notifies OnHideAnimationEndListener.
 */
package com.oplus.rom.settings.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.cardlist.COUICardListHelper
import com.coui.appcompat.picker.COUITimeLimitPicker
import com.coui.appcompat.preference.COUIPreference
import com.oplus.rom.R

class PushSummaryTimeSelectAnimationPreference(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : COUIPreference(context, attrs, defStyleAttr, defStyleRes), LocalTimePicker.OnTouchEndListener {

    private var mHour = DEFAULT_OPEN_HOUR
    private var mMinute = DEFAULT_OPEN_MINUTE
    /**
     * Set by changePickerState when showing, and cleared by the next bind after it starts the
     * expand animation, so the animation runs once.
     */
    private var mNeedShowHeightAnimation = false

    /**
     * The currently bound picker, or null after release. Both animators check it on every frame
     * and stop when it is null.
     */
    private var mTimePicker: LocalTimePicker? = null
    private var mDateChangeEndListener: OnDateChangeEndListener? = null
    private var mHideAnimationEndListener: OnHideAnimationEndListener? = null
    private var mInitTime: InitTime? = null
    private var mTimePeference: COUIPreference? = null

    interface InitTime {
        fun getInitHour(key: String?): Int
        fun getInitMinute(key: String?): Int
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the preference. Messages
     * carry the hour in arg1 and the minute in arg2 to the listener, together with this
     * preference's key.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_TIME_CHANGE -> mDateChangeEndListener?.onDateChangeEnd(
                    key, msg.arg1, msg.arg2
                )
            }
        }
    }

    constructor(
        context: Context?
    ) : this(context, null)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    init {
        setLayoutResource(R.xml.push_summary_time_select_animation_perference_layout)
        layoutResource = R.xml.push_summary_time_select_animation_perference_layout
    }

    /**
     * Removing any pending message before posting a new one debounces changes. Three changes
     * within 500 ms give one callback carrying the last hour and minute.
     */
    private fun sendTimeChangeMessage(view: COUITimeLimitPicker, hour: Int, minute: Int) {
        if (mHandler.hasMessages(MSG_TIME_CHANGE)) {
            mHandler.removeMessages(MSG_TIME_CHANGE)
        }
        val msg = Message.obtain(mHandler, MSG_TIME_CHANGE, view)
        msg.arg1 = hour
        msg.arg2 = minute
        mHandler.sendMessageDelayed(msg, DELAY_TIME.toLong())
    }

    private fun initTimePicker() {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        // When an InitTime source is set, it overrides the stored time on every bind. A reopened
        // picker then shows the source's value, not the last scrolled one.
        mInitTime?.let {
            mHour = it.getInitHour(key)
            mMinute = it.getInitMinute(key)
        }
        mTimePicker?.visibility = View.VISIBLE
        // Resets the picker to its full height on each bind. A pending expand animation then
        // drives the height from 0 back up to full.
        mTimePicker?.layoutParams?.height =
            context.resources.getDimensionPixelOffset(R.dimen.time_select_view_height)
        mTimePicker?.setIs24HourView(is24HourFormat)
        mTimePicker?.setTextVisibility(false)
        mTimePicker?.currentHour = mHour
        mTimePicker?.currentMinute = mMinute
        // On touch end the stored time is sent again, so lifting a finger reports the time even
        // when the scroll changed nothing.
        mTimePicker?.setOnTouchEndListener(this)
        mTimePicker?.setOnTimeChangedListener { view, hour, minute ->
            mHour = hour
            mMinute = minute
            sendTimeChangeMessage(view, mHour, mMinute)
        }
    }

    /**
     * Grows the picker height from 0 to startHeight over 200 ms, requesting a layout on each
     * frame.
     */
    private fun showPickerByAnim(startHeight: Int) {
        val animator = ValueAnimator.ofInt(0, startHeight)
        animator.duration = ANIM_TIME
        animator.addUpdateListener {
            if (mTimePicker != null) {
                mTimePicker?.layoutParams?.height = (it.animatedValue as Int)
                mTimePicker?.requestLayout()
            } else {
                animator.cancel()
            }
        }
        animator.start()
    }

    /**
     * Shrinks the height to 0 over 200 ms. On the final frame endAction runs in place of the last
     * height update. If the picker was released mid-animation, the preference is hidden and
     * endAction never runs.
     */
    private fun hidePickerByAnim(startHeight: Int, endAction: Runnable?) {
        val animator = ValueAnimator.ofInt(startHeight, 0)
        animator.duration = ANIM_TIME
        animator.addUpdateListener {
            if (mTimePicker != null) {
                if (it.animatedFraction == 1f) {
                    endAction?.run()
                } else {
                    mTimePicker?.layoutParams?.height = (it.animatedValue as Int)
                    mTimePicker?.requestLayout()
                }
            } else {
                isVisible = false
                animator.cancel()
            }
        }
        animator.start()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        COUICardListHelper.setItemCardBackground(
            holder.itemView,
            COUICardListHelper.getPositionInGroup(this)
        )

        // Every bind replaces the picker reference and reattaches its listeners, so listeners on
        // an earlier view are not detached here.
        mTimePicker = holder.findViewById(R.id.time_picker) as LocalTimePicker
        initTimePicker()
        if (mNeedShowHeightAnimation) {
            mNeedShowHeightAnimation = false
            showPickerByAnim(context.resources.getDimensionPixelOffset(R.dimen.time_select_view_height))
        }
    }

    override fun onTouchEnd(picker: LocalTimePicker) {
        sendTimeChangeMessage(picker, mHour, mMinute)
    }

    /**
     * Hiding animates first and releases the picker only at the end. Showing only flips visibility
     * and defers the animation to the bind that visibility triggers.
     */
    fun changePickerState() {
        val startHeight = context.resources.getDimensionPixelOffset(R.dimen.time_select_view_height)
        if (isVisible) {
            hidePickerByAnim(startHeight) {
                mTimePicker?.visibility = View.GONE
                hidePreferenceAndReleaseView()
                mHideAnimationEndListener?.onHideAnimationEnd()
            }
        } else {
            isVisible = true
            mNeedShowHeightAnimation = true
        }
    }

    /**
     * Detaching both listeners stops the released picker from posting time messages. Clearing
     * visibility hides the preference whether or not a picker was bound.
     */
    fun hidePreferenceAndReleaseView() {
        mTimePicker?.let {
            it.setOnTouchEndListener(null)
            it.setOnTimeChangedListener(null)
            mTimePicker = null
        }
        isVisible = false
    }

    interface OnDateChangeEndListener {
        fun onDateChangeEnd(key: String, hour: Int, minute: Int)
    }

    interface OnHideAnimationEndListener {
        fun onHideAnimationEnd()
    }

    fun setDateChangeEndListener(listener: OnDateChangeEndListener) {
        mDateChangeEndListener = listener
    }

    fun setHideAnimationEndListener(listener: OnHideAnimationEndListener) {
        mHideAnimationEndListener = listener
    }

    fun setInitTime(initTime: InitTime) {
        mInitTime = initTime
    }

    fun setTimePreference(preference: COUIPreference?) {
        mTimePeference = preference
    }

    /**
     * Returns the last time stored from the picker, the InitTime source or the 7:00 default.
     */
    fun getHour(): Int {
        return mHour
    }

    fun getMinute(): Int {
        return mMinute
    }

    companion object {
        private const val DEFAULT_OPEN_HOUR = 7
        private const val DEFAULT_OPEN_MINUTE = 0
        /**
         * DELAY_TIME is the debounce delay in milliseconds, and ANIM_TIME is the length of both
         * height animations in milliseconds.
         */
        private const val MSG_TIME_CHANGE = 100
        private const val DELAY_TIME = 500
        private const val ANIM_TIME = 200L
    }

}
