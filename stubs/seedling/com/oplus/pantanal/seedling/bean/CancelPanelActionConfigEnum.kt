// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.bean.CancelPanelActionConfigEnum (not served).
package com.oplus.pantanal.seedling.bean

/** What a panel action does to the card: it disappears, or nothing happens. */
enum class CancelPanelActionConfigEnum {
    Disappear,
    NoAction
}
