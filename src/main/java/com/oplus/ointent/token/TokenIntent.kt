package com.oplus.ointent.token

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import org.json.JSONObject

/**
 * A share code found in the text, with the app platform it opens in and the supplier that turns it
 * into a link.
 */
class TokenIntent : TextIntent(IntentType.TOKEN) {
    var platformType = 0
    var supplier = ""

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.put("platformType", platformType)
        json.putOpt("supplier", supplier)
        return json
    }
}
