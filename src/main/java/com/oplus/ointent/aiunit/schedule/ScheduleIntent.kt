package com.oplus.ointent.aiunit.schedule

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import org.json.JSONObject

/**
 * A schedule found in the text: what (title) and when it starts (epoch milliseconds).
 */
class ScheduleIntent : TextIntent(IntentType.SCHEDULE) {
    var title = ""
    var startTimeMills = 0L

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("title", title)
        json.putOpt("startTimeMills", startTimeMills)
        return json
    }
}
