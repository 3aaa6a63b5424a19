// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.bean.SeedlingCard (not served).
package com.oplus.pantanal.seedling.bean

import com.oplus.pantanal.seedling.update.SeedlingCardOptions
import org.json.JSONObject

/** A card the seedling host shows for the app; it holds the data and options last sent by SeedlingTool. */
class SeedlingCard {
    var data: JSONObject? = null
    var options: SeedlingCardOptions? = null
}
