/*
 * Packs the text and a scene number, zero unless given, into one JSON object and passes its string
 * to setJsonValue; for example "hi" gives {"inputText":"hi","scene":0}.
 */
package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import org.json.JSONObject

/**
 * NER 输入指针，用于设置输入的文本。
 *
 *
 */
class NerInputSlot(aiContext: AIContext) : NlpInputSlot(aiContext) {
    /**
     * 设置要识别的句子。
     *
     * @param text 文本内容。
     * @param scene 场景类型。
     */
    @JvmOverloads
    fun setText(text: String, scene: Int = 0) {
        val jsonObj = JSONObject()
        jsonObj.apply {
            put("inputText", text)
            put("scene", scene)
        }

        val jsonValue = jsonObj.toString()

        setJsonValue(jsonValue)
    }

    companion object
}
