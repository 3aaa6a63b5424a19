/*
 * Gson-mapped content of one card. Snake_case keys carry the type, AI suggestions, jump link,
 * counts and scene. Further lists hold summaries, schedule events, timeline blocks and
 * suggestions, and isExpand keeps view state.
 */
package com.oplus.rom.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CardData {
    @SerializedName("card_type")
    var cardType: String = ""

    @SerializedName("ai_suggest")
    var aiSuggest: ArrayList<AiSuggestData>? = null

    @SerializedName("ai_suggest_state")
    var aiSuggestState: Boolean = false

    @SerializedName("jump_url")
    var jumpUrl: String? = null

    @SerializedName("people_number")
    var peopleNumber: Int = 0

    @SerializedName("notice_number")
    var noticeNumber: Int = 0

    @SerializedName("scene_type")
    var sceneType: String = ""

    /**
     * These properties have no SerializedName, so Gson matches them by their own names.
     */
    var pkg: String = ""
    var cardTile: String = ""//大卡片标题
    var headTitle: String = ""//会议总结标题
    var headSubTitle: String = ""//会议总结标题描述
    var appName: String = ""//应用名称
    /**
     * Typed as Any?, so Gson fills it with generic maps, lists or primitives rather than a model
     * class.
     */
    var summary: Any? = null//客户总结标题
    var summarySocialList: List<SummarySocialData>? = null//客户总结的聊天汇总
    var summaryOfficeList: List<SummaryOfficeData>? = null//客户总结的日程安排

    var arrangeEvents: List<ArrangeEvent>? = null//日程安排
    var dayTimeLineEntity: List<DayTimeLineEntity>? = null//日程安排
    var suggestScheduleList: List<SuggestScheduleData>? = null//我的建议
    var suggestTextList: List<SuggestTextData>? = null//回复建议

    var suggestScheduleList2: List<SuggestScheduleData>? = null//债务提醒
    var suggestTextList2: List<SuggestTextData>? = null//生日提醒

    var isExpand: Boolean = false //是否展开
}
