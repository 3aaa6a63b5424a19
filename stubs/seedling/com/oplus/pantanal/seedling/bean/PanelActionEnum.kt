// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.bean.PanelActionEnum (not served).
package com.oplus.pantanal.seedling.bean

/** A user action on the card's panel. */
enum class PanelActionEnum {
    PANEL_SLIDE,
    OUTSIDE_CLICK
}
