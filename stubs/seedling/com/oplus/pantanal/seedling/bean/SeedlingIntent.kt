// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.bean.SeedlingIntent (not served).
package com.oplus.pantanal.seedling.bean

import android.os.Bundle
import com.oplus.pantanal.seedling.update.SeedlingCardOptions
import org.json.JSONObject

/** A request to the seedling host to start or end the card of a business action, with its first data. */
class SeedlingIntent @JvmOverloads constructor(
    val timestamp: Long,
    val action: String,
    val flag: SeedlingIntentFlagEnum,
    val extras: Bundle? = null,
    val data: JSONObject? = null,
    val options: SeedlingCardOptions? = null
)
