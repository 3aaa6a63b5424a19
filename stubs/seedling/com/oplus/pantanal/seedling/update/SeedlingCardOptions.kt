// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.update.SeedlingCardOptions (not served).
package com.oplus.pantanal.seedling.update

import com.oplus.pantanal.seedling.bean.CancelPanelActionConfigEnum
import com.oplus.pantanal.seedling.bean.PanelActionEnum

/** How the host shows a card update: milestone, grade, whether the panel opens, the remind type, panel actions. */
class SeedlingCardOptions {
    var milestone: Boolean = false
    var grade: Int = 0
    var requestShowPanel: Boolean = false
    var remindType: Int = 0
    var panelActionConfigMap: Map<PanelActionEnum, CancelPanelActionConfigEnum>? = null
}
