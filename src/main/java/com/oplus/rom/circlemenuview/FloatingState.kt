package com.oplus.rom.circlemenuview

/**
 * Shared constants for press and animation timings, the two view states, the first-scroll types,
 * the menu edge sides and the space roulette guide flag.
 */
object FloatingState {
    const val SCROLL_PRESS_TIME = 300

    const val SWITCH_SPEED = 300L

    const val SCROLL_SPEED = 400L

    const val SCROLL_PRESS_SWICH_TIME = 500

    // 1-等待动画触发时刻 2-显示Icon（预加载与动画）
    const val VIEW_STATUS_WAITING = 1
    const val VIEW_STATUS_SHOW_CIRCLE = 2

    /**
     * The scroll types and the edge sides both use the values 1 and 2, so compare each value only
     * within its own group.
     */
    const val MENU_FIRST_SCROLL_TOP_TYPE = 1
    const val MENU_FIRST_SCROLL_BOTTOM_TYPE = 2
    const val MENU_LEFT = 1
    const val MENU_RIGHT = 2
    const val MENU_TOP = 3
    const val MENU_BOTTOM = 4

    // 0-未显示空间态指引页 1-显示
    const val SPACE_ROULETTE_GUIDE_NOT_SHOW = 0
    const val SPACE_ROULETTE_GUIDE_SHOW = 1
}
