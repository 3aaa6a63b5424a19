package com.oplus.ointent.aiunit.address

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import org.json.JSONObject

/**
 * An address found in the text; specType is the kind the NLP unit gave it.
 */
class AddressIntent : TextIntent(IntentType.ADDRESS) {
    var specType = ""

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("specType", specType)
        return json
    }
}
