package com.oplus.ointent.aiunit.lanid

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import org.json.JSONObject

/**
 * The whole text, to be translated from its language into the device's.
 */
class TranslateIntent(text: String, val from: IntentLanguage, val to: IntentLanguage) :
    TextIntent(IntentType.TRANSLATE) {

    init {
        this.text = text
        startIndex = 0
        endIndex = text.length - 1
    }

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("from", from.lan)
        json.putOpt("to", to.lan)
        return json
    }
}
