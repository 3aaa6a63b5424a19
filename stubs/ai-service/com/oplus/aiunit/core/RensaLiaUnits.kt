// Stand-in for the device AI service (package com.oplus.aiunit), another program: the units, answered by plain
// rules instead of models.
package com.oplus.aiunit.core

import android.graphics.Color
import com.oplus.aiunit.core.protocol.common.ErrorCode
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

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
    )

    fun run(request: FramePackage) {
        val name = request.unitName ?: ""
        val params = request.paramPackage
        val source = params.getParamStr(FramePackage.KEY_JSON_SOURCE)
        val result = when {
            name == "cloud_ai_planner_two" && params.getParamStr("custom::type") == "0" -> summary(request)
            name.startsWith("ner") -> ner(text(source))
            name == "language_identify" -> languages(text(source))
            name == "vision_image_classlabel" -> classLabel(request)
            else -> echo(request, source)
        }
        params.setParam(FramePackage.KEY_JSON_RESULT, result)
    }

    private fun text(source: String?): String =
        runCatching { JSONObject(source!!).getString("inputText") }.getOrElse { source ?: "" }

    /** The notifications (a JSON array of {pkg, title, content}) as one card per app. */
    private fun summary(request: FramePackage): String {
        val bytes = request.inputUnits.firstOrNull()?.data ?: ByteArray(0)
        val notices = runCatching { JSONArray(String(bytes, Charsets.UTF_8)) }.getOrNull()
            ?: return JSONObject().put("code", ErrorCode.kErrorProcessFail.value())
                .put("specificCode", SPECIFIC_CODE_NOT_JSON).put("msg", "notification data is not JSON").toString()
        val byApp = (0 until notices.length()).map { notices.getJSONObject(it) }.groupBy { it.optString("pkg") }
        val cards = JSONArray()
        byApp.forEach { (pkg, items) ->
            val lines = JSONArray()
            items.forEach {
                lines.put(JSONObject().put("uuid", UUID.randomUUID().toString()).put("title", it.optString("title"))
                    .put("content", it.optString("content")))
            }
            cards.put(JSONObject().put("card_type", "A_1001").put("scene_type", "S_1003").put("pkg", pkg)
                .put("notice_number", items.size).put("people_number", items.map { it.optString("title") }.distinct().size)
                .put("summary", lines))
        }
        val data = JSONObject().put("notice_number_before_processing", notices.length()).put("card_data", cards)
        return JSONObject().put("code", 0).put("msg", "success").put("requestId", UUID.randomUUID().toString())
            .put("data", data).toString()
    }

    /** Entities found by pattern, by type: {"phone": [{startIndex, endIndex (inclusive), text}], ...}. */
    private fun ner(text: String): String {
        val result = JSONObject()
        val taken = BooleanArray(text.length)
        nerRules.forEach { (type, regex) ->
            val found = JSONArray()
            regex.findAll(text).filter { m -> m.range.none { taken[it] } }.forEach { m ->
                m.range.forEach { taken[it] = true }
                found.put(JSONObject().put("startIndex", m.range.first).put("endIndex", m.range.last).put("text", m.value))
            }
            if (found.length() > 0) result.put(type, found)
        }
        return result.toString()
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

    /** The image's label by its mean colour: red 0, green 1, blue 2, gray 3. */
    private fun classLabel(request: FramePackage): String {
        val image = request.inputUnits.firstOrNull()?.bitmap ?: return JSONObject().put("infoList", JSONArray()).toString()
        var r = 0L
        var g = 0L
        var b = 0L
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        pixels.forEach { r += Color.red(it); g += Color.green(it); b += Color.blue(it) }
        val means = listOf(r, g, b)
        val index = if (means.max() - means.min() < 16L * pixels.size) 3 else means.indexOf(means.max())
        val score = if (index == 3) 1.0 else means[index].toDouble() / (r + g + b)
        val label = JSONObject().put("name", listOf("red", "green", "blue", "gray")[index]).put("index", index).put("value", score)
        return JSONObject().put("infoList", JSONArray().put(label.toString())).toString()
    }

    /** Units without a rule hand their input back: the source as data, the first input frame in each output frame. */
    private fun echo(request: FramePackage, source: String?): String {
        val input = request.inputUnits.firstOrNull()
        request.outputUnits.forEach { out ->
            input?.bitmap?.let { out.setBitmap(it) } ?: input?.let { out.setData(it.data) }
        }
        return JSONObject().put("code", 0).put("msg", "success").put("data", source ?: JSONObject.NULL).toString()
    }
}
