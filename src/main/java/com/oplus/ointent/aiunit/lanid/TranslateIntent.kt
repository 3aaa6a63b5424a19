package com.oplus.ointent.aiunit.lanid

import com.oplus.ointent.api.config.IntentFormat
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.OIntent
import org.json.JSONObject

/**
 * The whole text in a language other than the device's: [from] is the device's language and [to]
 * the text's, as LanIDDetector hands them. It is no text span (format OTHER), so it stands beside
 * the intents found inside the text.
 */
class TranslateIntent(val text: String, val from: IntentLanguage, val to: IntentLanguage) :
    OIntent(IntentFormat.OTHER, IntentType.TRANSLATE) {

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("text", text)
        json.putOpt("from", from.lan)
        json.putOpt("to", to.lan)
        return json
    }
}
