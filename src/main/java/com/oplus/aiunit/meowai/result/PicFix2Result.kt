/*
 * Builds a PicFix2Result from two inputs: a status JSON string and an optional UTF-8 byte payload
 * holding the "data" JSON. fromJson takes codes and "msg" from the status JSON, then passes each
 * payload array to a companion helper. The media helpers turn each base64 string into bytes
 * through base64ToBytes, and images are further decoded to Bitmap. Without a payload, only the
 * codes and a generic msg are set. Any exception from parsing, casting or decoding is logged and
 * yields the same fallback shape.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.ArrayMap
import android.util.Base64
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PicFix2Result {
    var code = -1
    var specificCode = -1
    /**
     * Filled from "generated_img", liveList from "gif" and videoList from "mp4"; each is null when
     * its key is absent and empty when its array is empty.
     */
    var imgList: List<Bitmap>? = null
    var liveList: List<ByteArray>? = null
    var videoList: List<ByteArray>? = null
    var steps: List<Int>? = null
    var thinking: String? = ""
    var msg: String? = null
    var deviceOpsList: List<ImageOnDeviceOps>? = null
    var jsonStr: String? = null
    /**
     * Stays 0 on fallback paths; -1 when the status JSON lacks "refuseCode".
     */
    var refuseCode = 0
    /**
     * Taken from the payload, so it is "" when the payload lacks the key and null on every
     * fallback path.
     */
    var requestId: String? = null

    /**
     * Lists of ByteArray print element references, not contents.
     */
    override fun toString(): String = "PicFix2Result: code: $code, specificCode: $specificCode, msg: $msg, " +
        "steps: $steps, thinking: $thinking, deviceOpsList: $deviceOpsList, " +
        "imgList: $imgList, liveList: $liveList, videoList: $videoList"

    companion object {
        /**
         * from json 解析
         * @param jsonStr 主体json
         * @param dataByteArray data json 字段数据
         */
        @JvmStatic
        fun fromJson(jsonStr: String, dataByteArray: ByteArray? = null): PicFix2Result {
            // Empty input returns code -1 and msg "PicFix2Result(code = -1)" without touching the
            // payload.
            if (jsonStr.isEmpty() || jsonStr == "") {
                return PicFix2Result().apply {
                    code = -1
                    specificCode = -1
                    msg = "PicFix2Result(code = $code)"
                }
            }
            // Kept outside the try so the catch block can report codes read before a failure.
            var code = -1
            var specificCode = -1
            return try {
                val jsonObj = JSONObject(jsonStr)
                code = jsonObj.optInt("code", -1)
                specificCode = jsonObj.optInt("specificCode", -1)
                val refuseCode = jsonObj.optInt("refuseCode", -1)
                // The key here is "msg", whereas ImageSuggestionResult reads "message".
                val msg = jsonObj.optString("msg")
                // The payload decides the path: when it is null, the fallback below keeps only the
                // codes, even if the status JSON parsed fully, and refuseCode is not copied.
                dataByteArray?.let {
                    // The payload bytes are read as UTF-8 text; text that is not a JSON object
                    // throws JSONException, which is handled in the catch block.
                    val data = String(dataByteArray, Charsets.UTF_8)
                    val dataJson = JSONObject(data)
                    var requestId = ""
                    var thinking = ""
                    // 字段不存在时为 null
                    var imgList: List<Bitmap>? = null
                    var videoList: List<ByteArray>? = null
                    var liveList: List<ByteArray>? = null
                    var steps: List<Int>? = null
                    val deviceOpsList = ArrayList<ImageOnDeviceOps>()

                    // 解析公共内容 function_call_rom, requestId, steps, thinking
                    requestId = dataJson.optString("requestId")
                    // optString yields "" for a missing key, so requestId and thinking are never
                    // null on this path.
                    thinking = dataJson.optString("thinking")
                    // 端侧执行指令
                    dataJson.optJSONArray("function_call_rom")?.let { suggestArrayJson ->
                        deviceOpsList.addAll(parseDevOpsList(suggestArrayJson))
                    }
                    // 解释步骤
                    dataJson.optJSONArray("steps")?.let { stepsJsonArray ->
                        steps = parseSteps(stepsJsonArray)
                    }

                    // 图片视频解析
                    // 解析生成图片 base64 数组
                    dataJson.optJSONArray("generated_img")?.let { imgsJsonArray ->
                        imgList = parseImgList(imgsJsonArray)
                    }
                    // 解析生成live base64 数组
                    dataJson.optJSONArray("gif")?.let { liveJsonArray ->
                        liveList = parseLiveList(liveJsonArray)
                    }
                    // 解析生成视频 base64 数组
                    dataJson.optJSONArray("mp4")?.let { videoJsonArray ->
                        videoList = parseVideoList(videoJsonArray)
                    }

                    PicFix2Result().apply {
                        this.code = code
                        this.specificCode = specificCode
                        this.msg = msg
                        this.steps = steps
                        this.thinking = thinking
                        this.deviceOpsList = deviceOpsList
                        this.jsonStr = jsonStr
                        this.refuseCode = refuseCode
                        this.requestId = requestId
                        this.imgList = imgList
                        this.liveList = liveList
                        this.videoList = videoList
                    }
                } ?: PicFix2Result().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = "PicFix2Result(code = $code)"
                }
            } catch (e: Exception) {
                // Passing the throwable logs the full stack trace as well as the message.
                Log.e("PicFix2Result", "fromJson err. ${e.message}", e)
                PicFix2Result().apply {
                    this.code = code
                    this.specificCode = specificCode
                    msg = "PicFix2Result(code = $code)"
                }
            }
        }

        @Throws(JSONException::class)
        fun parseDevOpsList(suggestArrayJson: JSONArray?): ArrayList<ImageOnDeviceOps> {
            val deviceOpsList = ArrayList<ImageOnDeviceOps>()
            if (suggestArrayJson != null) {
                for (i in 0 until suggestArrayJson.length()) {
                    val suggestJson = suggestArrayJson.get(i) as JSONObject
                    for (key in suggestJson.keys()) {
                        // If the key's value is not an object, paramsJson is null and the op keeps
                        // extraParam null.
                        val paramsJson = suggestJson.optJSONObject(key)
                        val deviceOps = ImageOnDeviceOps(key, null)
                        paramsJson?.let {
                            val paramsMap = ArrayMap<String, String>()
                            for (paramsKey in paramsJson.keys()) {
                                paramsMap[paramsKey] = paramsJson.optString(paramsKey)
                            }
                            deviceOps.extraParam = paramsMap
                        }
                        deviceOpsList.add(deviceOps)
                    }
                }
            }
            return deviceOpsList
        }

        @Throws(JSONException::class)
        fun parseImgList(imgsJsonArray: JSONArray?): List<Bitmap>? =
            imgsJsonArray?.let {
                buildList(capacity = imgsJsonArray.length()) {
                    for (i in 0 until imgsJsonArray.length()) {
                        val imgBase64 = imgsJsonArray.get(i) as String
                        // base64ToBytes returns null on bad input, and the !! turns that into an
                        // exception, so fromJson drops the whole result to its fallback.
                        val imgBytes = base64ToBytes(imgBase64)!!
                        add(BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size))
                    }
                }
            }

        @Throws(JSONException::class)
        fun parseLiveList(liveJsonArray: JSONArray?): List<ByteArray>? =
            liveJsonArray?.let {
                buildList(capacity = liveJsonArray.length()) {
                    for (i in 0 until liveJsonArray.length()) {
                        val liveBase64 = liveJsonArray.get(i) as String
                        // Live data is kept as raw decoded bytes with no further decoding.
                        val liveBytes = base64ToBytes(liveBase64)!!
                        add(liveBytes)
                    }
                }
            }

        @Throws(JSONException::class)
        fun parseSteps(stepsJsonArray: JSONArray?): List<Int>? =
            stepsJsonArray?.let {
                buildList(capacity = stepsJsonArray.length()) {
                    for (i in 0 until stepsJsonArray.length()) {
                        // Elements must be JSON integers; any other type throws
                        // ClassCastException.
                        add(stepsJsonArray.get(i) as Int)
                    }
                }
            }

        @Throws(JSONException::class)
        fun parseVideoList(videoJsonArray: JSONArray?): List<ByteArray>? =
            videoJsonArray?.let {
                buildList(capacity = videoJsonArray.length()) {
                    for (i in 0 until videoJsonArray.length()) {
                        val videoBase64 = videoJsonArray.get(i) as String
                        // Video bytes are stored undecoded, and bad base64 fails here the same way
                        // as for images.
                        val videoBytes = base64ToBytes(videoBase64)!!
                        add(videoBytes)
                    }
                }
            }

        /**
         * Malformed base64 is logged and mapped to null instead of being thrown, which leaves the
         * caller to decide how to handle it.
         */
        fun base64ToBytes(base64Str: String): ByteArray? = try {
            val bytes: ByteArray = Base64.decode(base64Str, Base64.NO_WRAP)
            bytes
        } catch (e: Exception) {
            Log.e("PicFix2Result", "base64ToBytes err. ${e.message}")
            null
        }
    }
}
