/*
 * Drives the calendar card's expand toggle. At animation start it flips and saves the expand state
 * and refills the event list. At the end it redraws the card's row.
 */
package com.oplus.rom.adapter

import android.animation.Animator
import com.oplus.rom.data.CardData
import com.oplus.rom.settings.SettingSPUtil

class CalendarExpandAnimatorListener(
    private val cardData: CardData,
    private val adapter: SummaryRecycleViewAdapter,
    private val eventAdapter: EventRecycleViewAdapter,
    private val list: List<Any?>,
    private val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // This runs before the flip, so it saves the negation of the old value, which equals the
        // new isExpand set next.
        SettingSPUtil.setCalendarIsExpand(!cardData.isExpand)
        cardData.isExpand = !(cardData.isExpand)
        adapter.refreshCalendarList(cardData, eventAdapter, list)
    }

    override fun onAnimationEnd(animation: Animator) {
        adapter.notifyItem(position)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
