package com.oplus.ointent.detect.scene

/**
 * DEFAULT, CLIPBOARD and OCR_NER equal the name strings their scene classes pass to AbsScene.
 */
enum class IntentScene {
    DEFAULT, // 默认

    CLIPBOARD, // 剪切板

    SCREEN_OCR, // 屏幕识别

    OCR_NER, // OCR & NER 识别
}
