// Stand-in for the device AI service (package com.oplus.aiunit), another program: the units, answered by plain
// rules instead of models.
package com.oplus.aiunit.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.data.PARAM_KEY_CLIENT_MESSENGER
import com.oplus.aiunit.core.protocol.common.ErrorCode
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

/** Runs a request on the unit it names; the JSON answer goes under "package::json_result". */
object RensaLiaUnits {
    /** The planner's service code for input that is not JSON (AIPlannerConstants ERROR_CODE_NOT_JSON). */
    private const val SPECIFIC_CODE_NOT_JSON = 15

    private val nerRules = linkedMapOf(
        "email" to Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"),
        "idCardNum" to Regex("(?<!\\d)\\d{17}[\\dXx](?!\\d)"),
        "bankCardId" to Regex("(?<!\\d)\\d{16}(\\d{3})?(?!\\d)"),
        "phone" to Regex("(?<![\\d\\w])(\\+?\\d{1,3}[ -]?)?1\\d{10}(?!\\d)|(?<!\\d)0\\d{2,3}-\\d{7,8}(?!\\d)"),
        "flightNumber" to Regex("\\b[A-Z]{2}\\d{3,4}\\b"),
        "trainNumber" to Regex("\\b[GDCZTK]\\d{1,4}\\b"),
        "expressNumber" to Regex("\\b(SF|YT|ZTO|JD)\\d{10,15}\\b"),
        "name" to Regex("\\b(Mr|Mrs|Ms|Dr)\\.? [A-Z][a-z]+( [A-Z][a-z]+)?|(?<=(联系人|收件人|姓名)[:：]?)[\\u4e00-\\u9fa5]{2,3}"),
        "address" to Regex(
            "\\b\\d{1,5}( [A-Z][a-z]+)+ (Street|St|Road|Rd|Avenue|Ave|Lane|Ln|Boulevard|Blvd|Drive|Way)\\b\\.?(, [A-Z][a-z]+( [A-Z][a-z]+)*)?" +
                "|([\\u4e00-\\u9fa5]{2}省)?[\\u4e00-\\u9fa5]{2}市([\\u4e00-\\u9fa5]{2}[区县])?[\\u4e00-\\u9fa5]{1,8}?[路街道巷]\\d+号"
        ),
    )

    /** Each unit by name: its rule makes the JSON answer (and any images) from the request. */
    private val units: Map<String, (FramePackage) -> String> = mapOf(
        "nlp_address_extract" to { r -> entities(text(r.source), "address") },
        "nlp_schedule" to { r -> JSONObject().put("processedResult", schedule(text(r.source))).toString() },
        "file_label" to { r -> fileLabels(strings(r.source).joinToString(" ")) },
        "language_identify" to { r -> languages(text(r.source)) },
        "vision_image_classlabel" to ::classLabel,
        "rule_detect" to ::rules,
        "app_recommendation" to ::recommend,
        "note_export_doc" to { r -> ok(JSONObject().put("content", strings(r.source).joinToString("\n"))) },
        "persistent_authentication" to ::authenticate,
        "cloud_ai_auto_reply" to ::autoReply,
        "cloud_ai_planner" to { r -> ok(JSONObject().put("boxes", boxes(r.image()))) },
        "cloud_ai_planner_two" to { r ->
            if (r.paramPackage.getParamStr("custom::type") == "0") summary(r)
            else ok(schedule(strings(r.source).joinToString(" ")))
        },
        "cloud_image_deglare" to { r -> picture(r, RensaLiaPixels.deglare(r.image()!!)) },
        "cloud_image_sharpen" to { r -> picture(r, RensaLiaPixels.sharpen(r.image()!!)) },
        "vision_image_sharpen" to { r -> picture(r, RensaLiaPixels.sharpen(r.image()!!)) },
        "picture_super_resolution" to { r -> picture(r, RensaLiaPixels.scale2x(r.image()!!)) },
        "image_defect_enhance" to ::defects,
        "cloud_ai_shot_suggestions" to ::shotSuggest,
        "cloud_image_ai_graffiti" to ::graffiti,
        "image_inpainting" to ::inpaint,
        "cloud_ai_telephoto_ultra_hd" to ::telephoto,
        "cloud_ai_picgenie" to ::picGenie,
        "cloud_ai_picgenie_two" to ::picGenie,
        "ocr_detection" to { r -> JSONObject().put("angle", 0).put("items", JSONArray(textBoxes(r).map {
            JSONObject().put("text", "").put("rect", JSONArray(listOf(it.left, it.top, it.right, it.bottom)))
        })).toString() },
        "ocr_layout" to { r -> result(textBoxes(r).map {
            JSONObject().put("boxType", 0).put("conf", 1.0).put("bbox", JSONArray(listOf(it.left, it.top, it.right, it.bottom)))
        }) },
        "image_layout_analysis" to { r -> result(textBoxes(r).map {
            JSONObject().put("labelId", 0).put("rect", JSONArray(listOf(it.left, it.top, it.right, it.bottom)))
                .put("area", it.width() * it.height()).put("filterIf", false).put("subBoxIds", JSONArray())
                .put("score", 1.0).put("width", it.width()).put("height", it.height())
        }) },
        "image_layout_pre_classify" to { r -> JSONObject().put("result", textBoxes(r).size.coerceAtMost(2)).toString() },
        "image_label" to { r -> colour(r.image()!!).let { (index, score) ->
            JSONArray().put(JSONObject().put("id", index).put("label", COLOURS[index]).put("score", score)).toString()
        } },
        "image_predict" to { r -> (subjectBox(r.image()!!) ?: Rect()).let {
            JSONObject().put("left", it.left).put("top", it.top).put("right", it.right).put("bottom", it.bottom)
                .put("width", r.image()!!.width).put("height", r.image()!!.height).toString()
        } },
        "ocr_game_time" to { JSONObject().put("result", "").toString() },
        "game_hot_zone" to { r -> result(textBoxes(r).map {
            JSONObject().put("labelId", 0).put("score", 1.0).put("text", "")
                .put("bbox", JSONArray(listOf(it.left, it.top, it.right, it.bottom)))
        }) },
        "image_scan_code" to ::scan,
        "image_matting" to ::matting,
        "image_near_dup" to ::nearDup,
    )

    private lateinit var context: Context

    fun run(context: Context, request: FramePackage) {
        this.context = context
        val name = request.unitName ?: ""
        val rule = units[name] ?: if (name.startsWith("ner")) { r -> entities(text(r.source), null) } else null
        // a request the rule can't work on (no image, bad JSON) fails as the unit's error
        val result = runCatching { rule!!(request) }.getOrElse {
            request.errorCode = ErrorCode.kErrorInvalidParam
            RensaLiaService.error(ErrorCode.kErrorInvalidParam, if (rule == null) "unit $name has no rule" else "bad request: $it")
        }
        request.paramPackage.setParam(FramePackage.KEY_JSON_RESULT, result)
    }

    private val FramePackage.source: String? get() = paramPackage.getParamStr(FramePackage.KEY_JSON_SOURCE)

    /** The request's main image: the first untagged input frame's bitmap. */
    private fun FramePackage.image(): Bitmap? = inputUnits.firstOrNull { it.tag == null && it.bitmap != null }?.bitmap
        ?: inputUnits.firstOrNull()?.bitmap

    private fun FramePackage.tagged(tag: String): Bitmap? = inputUnits.firstOrNull { it.tag == tag }?.bitmap

    private fun ok(data: Any): String = JSONObject().put("code", 0).put("msg", "success")
        .put("requestId", UUID.randomUUID().toString()).put("data", data).toString()

    private fun result(items: List<JSONObject>): String = JSONObject().put("result", JSONArray(items)).toString()

    private fun processed(items: JSONArray): String = JSONObject().put("processedResult", items).toString()

    /** Every string value of a JSON text, depth first; the text itself when it is not JSON. */
    private fun strings(source: String?): List<String> {
        fun walk(v: Any?): List<String> = when (v) {
            is JSONObject -> v.keys().asSequence().toList().flatMap { walk(v.opt(it)) }
            is JSONArray -> (0 until v.length()).flatMap { walk(v.opt(it)) }
            is String -> listOf(v)
            else -> emptyList()
        }
        val json = runCatching { JSONTokener(source ?: "").nextValue() }.getOrNull()
        return if (json is JSONObject || json is JSONArray) walk(json) else listOfNotNull(source)
    }

    private fun callback(bitmap: Bitmap) = object : IBitmap.Stub() {
        override fun getBitmap(): Bitmap = bitmap
    }

    private fun progress(request: FramePackage, value: Int) {
        (request.paramPackage.getParamCallback(PARAM_KEY_CLIENT_MESSENGER) as IAIMessenger?)?.send(
            FramePackage(request.unitName).apply { paramPackage.setParam("package:process_progress", value) })
    }

    /** The image answered in the output frame tagged tag (added when the client asked for none). */
    private fun put(request: FramePackage, image: Bitmap, tag: String = "result") {
        val unit = request.outputUnits.firstOrNull { it.tag == tag } ?: request.outputUnits.firstOrNull { it.tag == null }
            ?: FrameUnit(0).also { request.outputUnits.add(it) }
        if (unit.tag == null) unit.tag = tag
        unit.setBitmap(image)
    }

    private fun picture(request: FramePackage, image: Bitmap): String {
        put(request, image)
        return ok(JSONObject().put("width", image.width).put("height", image.height))
    }

    private fun boxes(image: Bitmap?): JSONArray = JSONArray(if (image == null) emptyList() else
        RensaLiaPixels.textBoxes(image).map { JSONArray(listOf(it.left, it.top, it.right, it.bottom)) })

    private fun textBoxes(request: FramePackage): List<Rect> = request.image()?.let { RensaLiaPixels.textBoxes(it) }
        ?: request.inputUnits.firstOrNull()?.let { unit ->
            // raw RGBA rows (setTargetData)
            val data = unit.data
            val px = IntArray(unit.width * unit.height) { i ->
                Color.argb(255, data[i * 4].toInt() and 255, data[i * 4 + 1].toInt() and 255, data[i * 4 + 2].toInt() and 255)
            }
            RensaLiaPixels.textBoxes(RensaLiaPixels.bitmap(unit.width, unit.height, px))
        } ?: emptyList()

    private fun subjectBox(image: Bitmap): Rect? = RensaLiaPixels.box(RensaLiaPixels.subject(image), image.width)

    private fun text(source: String?): String =
        runCatching { JSONObject(source!!).getString("inputText") }.getOrElse { source ?: "" }

    /** Office apps and social apps by the words of their package names (social ones by whole words); the rest are other apps. */
    private val officeApps = Regex("mail|calendar|office|work|docs|meeting", RegexOption.IGNORE_CASE)
    private val socialApps = Regex("\\b(chat|messages?|messaging|messenger|mms|sms|talk|whatsapp|telegram|line|orca|social)\\b", RegexOption.IGNORE_CASE)

    /**
     * The notifications (a JSON array of {id, pkg, title, content, time}) as one card per app: social and office apps
     * list each message (social ones with three replies when the extras' auto_reply_button is on), other apps one
     * text. With ai_suggest_state on, each dated message is suggested as an event (a time given, and none of the
     * future_24_hours_events_information starts then) or a to-do (a day alone).
     */
    private fun summary(request: FramePackage): String {
        val bytes = request.inputUnits.firstOrNull()?.data ?: ByteArray(0)
        val notices = runCatching { JSONArray(String(bytes, Charsets.UTF_8)) }.getOrNull()
            ?: return JSONObject().put("code", ErrorCode.kErrorProcessFail.value())
                .put("specificCode", SPECIFIC_CODE_NOT_JSON).put("msg", "notification data is not JSON").toString()
        val extras = runCatching { JSONObject(request.source!!) }.getOrDefault(JSONObject())
        val replies = extras.optBoolean("auto_reply_button")
        val events = extras.optJSONArray("future_24_hours_events_information") ?: JSONArray()
        val busy = (0 until events.length()).map { events.getJSONObject(it).optString("start_time") }.toSet()
        val byApp = (0 until notices.length()).map { notices.getJSONObject(it) }.groupBy { it.optString("pkg") }
        val cards = JSONArray()
        byApp.forEach { (pkg, items) ->
            val scene = when {
                officeApps.containsMatchIn(pkg) -> "S_1002"
                socialApps.containsMatchIn(pkg) -> "S_1001"
                else -> "S_1003"
            }
            val card = JSONObject().put("scene_type", scene).put("pkg", pkg).put("notice_number", items.size)
                .put("people_number", items.map { it.optString("title") }.distinct().size)
            if (scene == "S_1003") {
                card.put("card_type", "A_1002").put("summary", items.joinToString("\n\n") {
                    "**${it.optString("title")}**: ${it.optString("content")}" })
            } else {
                card.put("card_type", "A_1001").put("summary", JSONArray(items.map {
                    val line = JSONObject().put("uuid", UUID.randomUUID().toString()).put("id", it.optString("id"))
                        .put("time", it.optString("time")).put("title", it.optString("title")).put("content", it.optString("content"))
                    if (replies && scene == "S_1001") {
                        val texts = replyTexts(it.optString("content"))
                        line.put("auto_reply_button", true).put("auto_reply", JSONObject()
                            .put("first_select_text", texts.getOrNull(0)).put("second_select_text", texts.getOrNull(1))
                            .put("third_select_text", texts.getOrNull(2)))
                    }
                    line
                }))
            }
            val suggestions = if (!extras.optBoolean("ai_suggest_state")) emptyList() else items.flatMap { notice ->
                moments(notice.optString("content")).filter { !it.timed || String.format(Locale.ROOT, "%tF %<tR", it.at) !in busy }
                    .map { suggestion(notice.optString("content"), it) }
            }
            if (suggestions.isNotEmpty()) card.put("ai_suggest", JSONArray().put(JSONObject().put("card_type", "A_1003")
                .put("title", pkg).put("data", JSONArray(suggestions))))
            cards.put(card)
        }
        val data = JSONObject().put("notice_number_before_processing", notices.length()).put("card_data", cards)
        return JSONObject().put("code", 0).put("msg", "success").put("requestId", UUID.randomUUID().toString())
            .put("data", data).toString()
    }

    /** An event of an hour from the moment when it has a time of day (event_type 0), else a to-do on its day. */
    private fun suggestion(title: String, moment: Moment): JSONObject {
        val end = (moment.at.clone() as Calendar).apply { if (moment.timed) add(Calendar.HOUR_OF_DAY, 1) }
        val json = JSONObject().put("uuid", UUID.randomUUID().toString()).put("event_type", if (moment.timed) 0 else 1)
            .put("title", title).put("all_day", !moment.timed)
        listOf("start" to moment.at, "end" to end).forEach { (key, at) ->
            json.put("${key}_year", at.get(Calendar.YEAR)).put("${key}_month", at.get(Calendar.MONTH) + 1)
                .put("${key}_day", at.get(Calendar.DAY_OF_MONTH)).put("${key}_hour", at.get(Calendar.HOUR_OF_DAY))
                .put("${key}_minute", at.get(Calendar.MINUTE))
        }
        return json
    }

    /** Entities found by pattern (only of type, when given), by type: {"phone": [{startIndex, endIndex (inclusive), text}]},
     * or as {"processedResult": [...]} with their entityType for one type. */
    private fun entities(text: String, type: String?): String {
        val result = JSONObject()
        val taken = BooleanArray(text.length)
        nerRules.filterKeys { type == null || it == type }.forEach { (key, regex) ->
            val found = JSONArray()
            regex.findAll(text).filter { m -> m.range.none { taken[it] } }.forEach { m ->
                m.range.forEach { taken[it] = true }
                found.put(JSONObject().put("startIndex", m.range.first).put("endIndex", m.range.last).put("text", m.value)
                    .put("entityType", key))
            }
            if (found.length() > 0) result.put(key, found)
        }
        return if (type == null) result.toString() else processed(result.optJSONArray(type) ?: JSONArray())
    }

    private val dateRule = Regex("(\\d{4})[-/.年](\\d{1,2})[-/.月](\\d{1,2})日?|\\b(today|tomorrow)\\b|(今天|明天|后天)" +
        "|\\b(sunday|monday|tuesday|wednesday|thursday|friday|saturday)\\b", RegexOption.IGNORE_CASE)
    private val timeRule = Regex("(上午|下午|晚上)?(\\d{1,2})(?:[:：](\\d{2})|点(?:(\\d{1,2})分|(半))?|(?=\\s*[ap]m\\b))(?:\\s*([ap]m)\\b)?" +
        "|\\b(noon)\\b|(中午)", RegexOption.IGNORE_CASE)
    private val weekdays = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")

    /** A date or time the text names: its words, when it is, and whether a time of day was given. */
    private class Moment(val source: String, val first: Int, val at: Calendar, val timed: Boolean)

    /** Dates and times in the text, a date joined with a time that follows it closely; a weekday is the next one. */
    private fun moments(text: String): List<Moment> {
        val dates = dateRule.findAll(text).toList()
        val times = timeRule.findAll(text).filter { t -> dates.none { t.range.first in it.range } }.toMutableList()
        val found = dates.map { d -> d to times.firstOrNull { it.range.first - d.range.last in 1..6 }?.also { times.remove(it) } } +
            times.map { null to it }
        return found.sortedBy { (d, t) -> (d ?: t)!!.range.first }.map { (d, t) ->
            val at = Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            d?.groupValues?.let { g ->
                if (g[1].isNotEmpty()) at.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt())
                else if (g[6].isNotEmpty()) at.add(Calendar.DAY_OF_MONTH,
                    (weekdays.indexOf(g[6].lowercase()) + 1 - at.get(Calendar.DAY_OF_WEEK) + 7) % 7)
                else at.add(Calendar.DAY_OF_MONTH, when ((g[4] + g[5]).lowercase()) { "tomorrow", "明天" -> 1; "后天" -> 2; else -> 0 })
            }
            val g = t?.groupValues
            var hour = g?.get(2)?.toIntOrNull() ?: if (g != null) 12 else 0
            if (g != null && (g[6].equals("pm", true) || g[1] == "下午" || g[1] == "晚上") && hour < 12) hour += 12
            at.set(Calendar.HOUR_OF_DAY, hour)
            at.set(Calendar.MINUTE, g?.let { (it[3] + it[4]).toIntOrNull() ?: if (it[5].isNotEmpty()) 30 else 0 } ?: 0)
            val first = (d ?: t)!!.range.first
            Moment(text.substring(first, (t ?: d)!!.range.last + 1), first, at, t != null)
        }
    }

    /** Each date and time in the text as one schedule. */
    private fun schedule(text: String): JSONObject {
        val entities = JSONArray()
        val schedules = JSONArray()
        moments(text).forEach { m ->
            val timex = String.format(Locale.ROOT, "%tFT%<tR", m.at)
            entities.put(JSONObject().put("offset", m.first).put("length", m.source.length).put("timex", timex).put("type", "time")
                .put("value", m.at.timeInMillis.toString()))
            schedules.put(JSONArray().put(JSONObject().put("name", "time").put("source", m.source).put("timex", timex)
                .put("value", m.at.timeInMillis.toString())))
        }
        return JSONObject().put("query", text).put("entities", entities).put("schedule", schedules)
    }

    /** Each file path of the source labelled by its kind (from its extension). */
    private fun fileLabels(source: String): String = processed(JSONArray(
        Regex("(/[\\w.\\-]+)+").findAll(source).map { it.value }.distinct().map { path ->
            val ext = path.substringAfterLast('.', "").lowercase()
            val kind = FILE_KINDS.entries.firstOrNull { ext in it.value }?.key ?: "other"
            JSONObject().put("filepath", path).put("labels", JSONArray().put(JSONObject().put("label", kind).put("score", 1.0)))
        }.toList()))

    private val FILE_KINDS = mapOf("image" to setOf("jpg", "jpeg", "png", "gif", "webp", "heic"),
        "video" to setOf("mp4", "mkv", "mov", "avi"), "audio" to setOf("mp3", "wav", "aac", "flac", "m4a"),
        "document" to setOf("pdf", "doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx", "md"),
        "archive" to setOf("zip", "rar", "7z", "tar", "gz"), "app" to setOf("apk"))

    /** The token rules the service holds (its state "rules", a JSON array of {pwdRules, platformType, supplier}):
     * all, or those matching the text sent; or the platform types they support. */
    private fun rules(request: FramePackage): String {
        val all = JSONArray(RensaLiaService.state(context).getString(RensaLiaService.KEY_RULES, "[]"))
        val text = request.source
        val rules = (0 until all.length()).map { all.getJSONObject(it) }.filter { rule ->
            val patterns = rule.optJSONArray("pwdRules") ?: JSONArray()
            text == null || (0 until patterns.length()).any { Regex(patterns.getString(it)).containsMatchIn(text) }
        }
        return if (request.paramPackage.getParamInt("custom::rule_run_type") == 2)
            JSONArray(rules.map { it.optInt("platformType") }.distinct()).toString()
        else JSONArray(rules).toString()
    }

    /** The indices of the five highest positive values, highest first. */
    private fun recommend(request: FramePackage): String {
        val values = JSONObject(request.source ?: "{}").let { json -> json.optJSONArray(json.keys().asSequence().firstOrNull() ?: "") }
            ?: JSONArray()
        val ranked = (0 until values.length()).filter { values.getInt(it) > 0 }.sortedByDescending { values.getInt(it) }.take(5)
        return JSONObject().put("processedResult", JSONArray(ranked)).toString()
    }

    /** The file sent, known by its size and SHA-256. */
    private fun authenticate(request: FramePackage): String {
        val data = request.inputUnits.firstOrNull()?.data ?: return RensaLiaService.error(ErrorCode.kErrorInvalidParam, "no file")
        val digest = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        return ok(JSONObject().put("size", data.size).put("sha256", digest))
    }

    /** Three replies to a message: a question gets yes/no, thanks a welcome, else an acknowledgement. */
    private fun replyTexts(last: String): List<String> = when {
        last.endsWith("?") || last.endsWith("？") -> listOf("Yes.", "No.", "Let me check: $last")
        Regex("thank|谢", RegexOption.IGNORE_CASE).containsMatchIn(last) -> listOf("You're welcome.", "Any time.", "Glad to help: $last")
        else -> listOf("OK.", "Got it: $last", "I'll get back to you on: $last")
    }

    /** Replies to the last message of the conversation (replyTexts). */
    private fun autoReply(request: FramePackage): String {
        val last = strings(request.source).lastOrNull { it.isNotBlank() }?.trim() ?: ""
        val data = JSONObject()
        replyTexts(last).forEachIndexed { i, reply -> data.put("reply_$i", reply) }
        return JSONObject().put("code", 0).put("data", JSONObject().put("request_id", UUID.randomUUID().toString())
            .put("session_id", request.unitName).put("msg", "success").put("data", data)).toString()
    }

    /** The language of the text by its script: [{languageTag, confidence}]. */
    private fun languages(text: String): String {
        val letters = text.filter { it.isLetter() }
        if (letters.isEmpty()) return "[]"
        val counts = letters.groupingBy {
            when (Character.UnicodeScript.of(it.code)) {
                Character.UnicodeScript.HAN -> "zh"
                Character.UnicodeScript.HIRAGANA, Character.UnicodeScript.KATAKANA -> "ja"
                Character.UnicodeScript.HANGUL -> "ko"
                Character.UnicodeScript.CYRILLIC -> "ru"
                Character.UnicodeScript.ARABIC -> "ar"
                Character.UnicodeScript.THAI -> "th"
                else -> "en"
            }
        }.eachCount().toMutableMap()
        // Japanese text mixes kana with Han characters
        if ((counts["ja"] ?: 0) > 0) counts["ja"] = (counts["ja"] ?: 0) + (counts.remove("zh") ?: 0)
        val array = JSONArray()
        counts.entries.sortedByDescending { it.value }.forEach {
            array.put(JSONObject().put("languageTag", it.key).put("confidence", it.value.toDouble() / letters.length))
        }
        return array.toString()
    }

    private val COLOURS = listOf("red", "green", "blue", "gray")

    /** The image's colour class by its mean colour (red 0, green 1, blue 2, gray 3) and its share. */
    private fun colour(image: Bitmap): Pair<Int, Double> {
        val px = RensaLiaPixels.pixels(image)
        val means = listOf(Color::red, Color::green, Color::blue).map { ch -> px.sumOf { ch(it).toLong() } }
        val index = if (means.max() - means.min() < 16L * px.size) 3 else means.indexOf(means.max())
        return index to if (index == 3) 1.0 else means[index].toDouble() / means.sum()
    }

    private fun classLabel(request: FramePackage): String {
        val image = request.image() ?: return JSONObject().put("infoList", JSONArray()).toString()
        val (index, score) = colour(image)
        val label = JSONObject().put("name", COLOURS[index]).put("index", index).put("value", score)
        return JSONObject().put("infoList", JSONArray().put(label.toString())).toString()
    }

    /** Haze when the brightness spreads less than the first threshold (default 40), glare when a larger share than
     * the second (default 0.05) is near white. */
    private fun defects(request: FramePackage): String {
        val image = request.image()!!
        val limits = runCatching { JSONObject(request.paramPackage.getParamStr("custom::Defect2_thr")).getJSONArray("threshold") }
            .getOrNull()
        val haze = RensaLiaPixels.contrast(image) < (limits?.optDouble(0) ?: 40.0)
        val px = RensaLiaPixels.pixels(image)
        val glare = px.count { RensaLiaPixels.luma(it) > 240 }.toDouble() / px.size > (limits?.optDouble(1) ?: 0.05)
        return JSONObject().put("isHazeFlag", if (haze) 1 else 0).put("isGlareFlag", if (glare) 1 else 0).toString()
    }

    /** Zoom to fit the subject, its centre, and the third (0-8, row by row) it lies in. */
    private fun shotSuggest(request: FramePackage): String {
        val image = request.image()!!
        val box = subjectBox(image) ?: Rect(0, 0, image.width, image.height)
        val zoom = minOf(image.width.toDouble() / box.width(), image.height.toDouble() / box.height()).coerceAtMost(4.0)
        val third = box.centerY() * 3 / image.height * 3 + box.centerX() * 3 / image.width
        return JSONObject().put("code", 0).put("message", "success").put("data", JSONObject().put("zoom", zoom)
            .put("composition", third).put("center", JSONArray(listOf(box.centerX(), box.centerY())))).toString()
    }

    /** Photo: the masked area painted in the photo's complementary mean colour; sketch: the sketch sharpened.
     * Query: idle. */
    private fun graffiti(request: FramePackage): String {
        val type = request.paramPackage.getParamStr("custom::type")
        val image = request.image() ?: return ok(JSONObject().put("idle", true).put("type", type))
        progress(request, 50)
        val mask = request.tagged("mask")
        val out = if (mask == null) RensaLiaPixels.sharpen(image) else {
            val set = RensaLiaPixels.maskOf(mask, image)
            val px = RensaLiaPixels.pixels(image)
            val mean = Color.rgb(255 - px.sumOf(Color::red) / px.size, 255 - px.sumOf(Color::green) / px.size,
                255 - px.sumOf(Color::blue) / px.size)
            RensaLiaPixels.bitmap(image.width, image.height, IntArray(px.size) { if (set[it]) mean else px[it] })
        }
        return picture(request, out)
    }

    /** The masked area filled from its surroundings. */
    private fun inpaint(request: FramePackage): String {
        val image = request.image()!!
        val mask = request.tagged("mask") ?: return RensaLiaService.error(ErrorCode.kErrorInvalidParam, "no mask")
        progress(request, 30)
        val out = RensaLiaPixels.fill(image, RensaLiaPixels.maskOf(mask, image))
        request.paramPackage.setParam("result", callback(out))
        return picture(request, out)
    }

    /** Process takes the encoded photo and keeps it; query answers the kept photo at twice its size. */
    private fun telephoto(request: FramePackage): String {
        if (request.paramPackage.getParamStr("custom::type") != "1") {
            val data = request.inputUnits.firstOrNull()?.data
            val photo = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                ?: return RensaLiaService.error(ErrorCode.kErrorInvalidParam, "no photo")
            return JSONObject().put("code", 0).put("message", "accepted").put("requestId", submit(photo)).toString()
        }
        val photo = fetch(request) ?: return RensaLiaService.error(ErrorCode.kErrorNoNeed, "nothing submitted")
        val hd = RensaLiaPixels.scale2x(photo)
        request.paramPackage.setParam("HDImg", callback(hd))
        return JSONObject().put("code", 0).put("message", "success").put("requestId", UUID.randomUUID().toString())
            .put("data", JSONObject().put("sr_width", hd.width).put("sr_height", hd.height).toString()).toString()
    }

    /** Images submitted to the two-stage units by request id, kept until fetched. */
    private val pending = LinkedHashMap<String, Bitmap>()

    private fun submit(image: Bitmap): String = UUID.randomUUID().toString().also { pending[it] = image }

    /** The image submitted under the source's requestId, or the last one submitted. */
    private fun fetch(request: FramePackage): Bitmap? =
        pending.remove(runCatching { JSONObject(request.source!!).getString("requestId") }.getOrNull() ?: pending.keys.lastOrNull())

    /** The edits an image wants by its statistics: brightness when dark or bright, contrast when flat. */
    private fun edits(image: Bitmap): JSONArray {
        val px = RensaLiaPixels.pixels(image)
        val mean = px.sumOf { RensaLiaPixels.luma(it) } / px.size
        val edits = JSONArray()
        if (mean !in 80..180) edits.put(JSONObject().put("brightness", JSONObject().put("value", 128 - mean)))
        if (RensaLiaPixels.contrast(image) < 40) edits.put(JSONObject().put("contrast", JSONObject().put("value", "stretch")))
        return edits
    }

    /** Suggest: the edits and the image with its levels stretched; fix: the same as the fixed image (the second unit hands
     * the data, with the image, over as the bytes of a gray bitmap); ASR: the audio's length (no speech is read); template:
     * an entry named (funcName) for each template asked for. A fetch (result true) answers what was submitted. */
    private fun picGenie(request: FramePackage): String {
        val params = request.paramPackage
        val type = params.getParamStr("custom::type")
        if (type == "1") return JSONObject().put("code", 0).put("message", "success").put("data", JSONObject()
            .put("source_text", "").put("translate_text", "")
            .put("duration_ms", (request.inputUnits.sumOf { it.data.size } / 2) * 1000L / params.getParamLong("samplerate")
                .coerceAtLeast(1))).toString()
        if (type == "4") return JSONObject().put("code", 0).put("message", "success")
            .put("data", JSONArray(strings(request.source).map { JSONObject().put("funcName", it) })).toString()
        val image = (if (params.getParamStr("custom::result") == "true") fetch(request) else request.image())
            ?: return RensaLiaService.error(ErrorCode.kErrorNoNeed, "nothing submitted")
        // the two-stage unit keeps a submitted image until it is fetched
        val requestId = if (params.getParamStr("custom::result") == "false") submit(image) else UUID.randomUUID().toString()
        val fixed = RensaLiaPixels.levels(image)
        val data = JSONObject().put("requestId", requestId).put("function_call_rom", edits(image)).put("steps", JSONArray(listOf(1)))
            .put("thought", "levels stretched").put("thinking", "levels stretched")
        if (type != "0" && request.unitName == "cloud_ai_picgenie_two") params.setParam("picFixData", callback(grayBitmap(
            JSONObject(data.toString()).put("generated_img", JSONArray().put(base64Png(fixed))).toString().toByteArray())))
        else params.setParam(if (type == "0") "suggestImg" else "picFixImg", callback(fixed))
        progress(request, 100)
        return JSONObject().put("code", 0).put("message", "success").put("msg", "success")
            .put("requestId", requestId).put("data", data).toString()
    }

    /** The bytes as the pixels of a one-row ALPHA_8 bitmap. */
    private fun grayBitmap(bytes: ByteArray): Bitmap =
        Bitmap.createBitmap(bytes.size, 1, Bitmap.Config.ALPHA_8).apply { copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(bytes)) }

    private fun base64Png(image: Bitmap): String = android.util.Base64.encodeToString(java.io.ByteArrayOutputStream()
        .also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), android.util.Base64.NO_WRAP)

    /** Code-like regions (dark ink on light, found as text boxes), detected but not decoded. */
    private fun scan(request: FramePackage): String {
        val boxes = textBoxes(request)
        return JSONObject().put("detectResult", JSONArray(boxes.mapIndexed { i, it ->
            JSONObject().put("mIndex", i).put("codeFormat", 0).put("score", 1.0).put("rect_left", it.left)
                .put("rect_top", it.top).put("rect_right", it.right).put("rect_bottom", it.bottom)
        })).put("decodeResult", JSONArray()).toString()
    }

    /** The subject cut out by colour distance from the border, with its box and outline. */
    private fun matting(request: FramePackage): String {
        val image = request.image()!!
        val set = RensaLiaPixels.subject(image)
        val box = RensaLiaPixels.box(set, image.width) ?: return result(emptyList())
        val px = RensaLiaPixels.pixels(image)
        val cut = RensaLiaPixels.bitmap(image.width, image.height, IntArray(px.size) { if (set[it]) px[it] else 0 })
        val unit = request.outputUnits.firstOrNull { it.tag == "matting_list" } ?: FrameUnit(0).also {
            it.tag = "matting_list"
            request.outputUnits.add(it)
        }
        unit.addFragment("matting_list[0]", Bitmap.createBitmap(cut, box.left, box.top, box.width(), box.height()))
        val outline = JSONArray(listOf(box.left to box.top, box.right to box.top, box.right to box.bottom, box.left to box.bottom)
            .map { (x, y) -> JSONObject().put("x", x).put("y", y) })
        return JSONObject()
            .put("cropCoorList", JSONArray().put(JSONObject().put("x", box.left).put("y", box.top).put("w", box.width()).put("h", box.height())))
            .put("contourList", JSONArray().put(JSONObject().put("contourPointList", outline)))
            .put("firstShape", JSONObject().put("width", image.width).put("height", image.height)).toString()
    }

    /** Each image's feature (its 8x8 brightness), and the groups of tags whose features differ by under 16 on average. */
    private fun nearDup(request: FramePackage): String {
        val tags = JSONObject(request.source ?: "{}").optJSONArray("tagList") ?: JSONArray()
        val features = (0 until tags.length()).map { tags.getString(it) }.mapNotNull { tag ->
            (request.paramPackage.getParamCallback("custom::dup_bitmap_$tag") as IBitmap?)?.bitmap?.let { bitmap ->
                tag to (0 until 64).map { i ->
                    RensaLiaPixels.luma(bitmap.getPixel(i % 8 * bitmap.width / 8, i / 8 * bitmap.height / 8)).toDouble()
                }
            }
        }
        val groups = mutableListOf<MutableList<Pair<String, List<Double>>>>()
        features.forEach { f ->
            groups.firstOrNull { g -> g[0].second.zip(f.second) { a, b -> abs(a - b) }.average() < 16 }?.add(f) ?: groups.add(mutableListOf(f))
        }
        return JSONObject().put("threshold", 16.0).put("featureList", JSONArray(features.map { JSONArray(it.second) }))
            .put("dupList", JSONArray(groups.filter { it.size > 1 }.map { g -> JSONArray(g.map { it.first }) })).toString()
    }
}
