/*
 * Base intent pairing a format with a type. toJson writes both as enum names and toString reuses
 * it, while subclasses may override either open member.
 */
package com.oplus.ointent.api.config

import org.json.JSONObject

open class OIntent(val intentFormat: IntentFormat, open val intentType: IntentType) {

    open fun toJson(): JSONObject {
        val o = JSONObject()
        o.putOpt(KEY_INTENT_FORMAT, intentFormat.name)
        o.putOpt(KEY_INTENT_TYPE, intentType.name)
        return o
    }

    override fun toString(): String {
        return toJson().toString()
    }

    companion object {
        const val KEY_INTENT_FORMAT = "intentFormat"
        const val KEY_INTENT_TYPE = "intentType"
        const val KEY_INTENT_DATA = "intentData"
    }
}
