/*
 * Maps Kotlin constant names to the string keys that identify each model capability, grouped by
 * domain: base, audio, language processing, notes and vision. Every member is a const val String,
 * so the compiler inlines each value where it is used, and the object holds no state. Every key
 * here is distinct, so one string always maps back to one constant. The object is marked
 * deprecated and points readers to DetectName.
 */
package com.oplus.rensalia.core.data

/**
 * No deprecation level is given, so the default applies: existing references still compile and
 * only raise a warning.
 */
@Deprecated("see @DetectName")
object UnitName {
    // 1. base - 基础类模型;  信号探测、剪裁、降维、缩放、格式转换(反转、旋转)、数据生成等
    const val COMMON_BASE = "common_base"           // 通用基础能力包【三方业务无需使用】
    /**
     * The key has no "common_" prefix even though the constant name does, so string matching must
     * use the value, not the name.
     */
    const val COMMON_APP_RECOMMENDATION = "app_recommendation"
    const val COMMON_RULE_DETECT = "rule_detect"
    // 2. audio - 音频类模型
    const val AUDIO_ASC = "audio_asc"               // 音频语音识别，将声音转为文字 (audio speech conversion)

    // 3-1. nlp - 自然语言处理模型
    const val NLP_LANGUAGE_ID = "language_identify"        // 语言识别
    const val NLP_SCHEDULE = "nlp_schedule"               // 文本智能解析，从一段文字中提取日程信息，生成待办事项
    const val NLP_FILE_LABEL = "file_label"               // 文本打标，给一段文本打上对应的类别标签
    /**
     * This key keeps the "nlp_" prefix while its neighbours, such as "file_label", do not.
     * Prefixes are not consistent within a group.
     */
    const val NLP_ADDRESS_EXTRACT = "nlp_address_extract"        // 地址信息抽取
    const val NLP_NER_AUTO_FILL = "ner_auto_fill"            // 文本实体抽取，一般用于浏览器、通讯录智能填表等能力
    const val NLP_NER_TEXT_INTENT = "ner_text_intent"         // 文本意图识别，判断一段文本属于哪一类意图，一般用于虚拟助手智能对轮等能力

    // 3-2. note - 面向笔记应用的模型
    const val NOTE_EXPORT_DOC = "note_export_doc"          // 文档导出能力，将"AI智记"App的笔记文件导出为PDF文件
    
    // 4. vision - 视觉类模型
    const val VISION_HD_PORTRAIT = "hd_portrait"           // HD 高清人像
    const val VISION_FACE_DETECTION = "face_detection"        // 人脸检测
    const val VISION_FACE_LANDMARK = "face_landmark"         // 人脸关键点定位
    const val VISION_FACE_FEATURE = "face_feature"          // 人脸特征提取
    const val VISION_FACE_ATTRIBUTE = "face_attribute"        // 人脸属性识别
    const val VISION_FACE_ANGLE = "face_angle"            // 人脸角度估计
    const val VISION_FACE_COMPARE = "face_compare"          // 人脸比对
    const val VISION_FACE_SCORE = "face_score"            // 人脸评估原始分模型
    const val VISION_FACE_OMNIDIRECTIONAL_DETECTION = "face_omnidirectional_detection"    // 多方向人脸检测能力
    const val VISION_GESTURE_DETECTION = "gesture_detection"    // 手势检测
    const val VISION_GESTURE_LANDMARK = "gesture_landmark"     // 手势关键点定位
    const val VISION_MULTI_CODE_DETECTION = "multi_code_detection"         // 多码识别 -- 从一张图中检测并识别所有二维码、条码等码子
    const val VISION_MULTI_OBJECT_DETECTION = "multi_object_detection"       // 多类型通用检测模型
    const val VISION_OCR_DETECTION = "ocr_detection"         // OCR 文本检测
    const val VISION_OCR_RECOGNITION = "ocr_recognition"       // OCR 文字识别
    const val VISION_OCR_AR = "ocr_ar"                // OCR AR 物体识别
    const val VISION_IMAGE_NEAR_DUP = "image_near_dup"        // 图片近似重复检测
    const val VISION_IMAGE_SIMILAR = "image_similar"         // 图片相似度
    const val VISION_IMAGE_LAYOUT_ANALYSIS = "image_layout_analysis"   // 图片版面分析
    const val VISION_IMAGE_AESTHETICS = "image_aesthetics"      // 图片美学
    const val VISION_IMAGE_PREDICT = "image_predict"          // 图片意图预测
    const val VISION_IMAGE_LABEL = "image_label"            // 图片标签识别
    const val VISION_IMAGE_SCAN_CODE = "image_scan_code"       // 图片扫码识别
    /**
     * The name says IMAGE but the key is "game_hot_zone", with no image prefix.
     */
    const val VISION_IMAGE_GAME_HOT_ZONE = "game_hot_zone"      // 画面节奏探测
    const val VISION_IMAGE_TEXT_ENHANCE = "image_text_enhance"   // 文字画面超分
    const val VISION_IMAGE_CLASSIFY = "image_classify"        // 图像分类

    const val VISION_HUMAN_INSTANCE_SEGMENT = "human_instance_segment"  // 人体实例分割-
    const val VISION_HUMAN_SEGMENT = "human_segment"  // 人像分割-
    const val VISION_SKY_REPLACE = "sky_replace"  // 天空换图
    /**
     * This is a separate key from "sky_segment" and differs only by the "_256" suffix. A prefix
     * match on "sky_segment" would therefore catch both.
     */
    const val VISION_SKY_SEGMENT_256 = "sky_segment_256"  // 天空补边
    const val VISION_SKY_SEGMENT = "sky_segment"  // 天空分割
    const val VISION_PICTURE_STYLE_TRANSFER = "picture_style_transfer"  // 图片风格转换
    /**
     * The key uses "aigc_" rather than "picture_", as does VISION_PICTURE_INPAINTING below, so the
     * key cannot be inferred from the constant name.
     */
    const val VISION_PICTURE_SEGMENTATION = "aigc_segmentation"  // 图片分割（全）
    const val VISION_PICTURE_SUPER_RESOLUTION = "picture_super_resolution"  // 图片超分
    const val VISION_PICTURE_INPAINTING = "aigc_sdinpainting"  // 图片AIGC
    const val VISION_IMAGE_MATTING = "image_matting"  // 图像分割
    const val VISION_OCR_GAME_TIME = "ocr_game_time"    // 游戏中画面内的时间识别能力
    const val VISION_OCR_TEXT_PRE_CLASSIFY = "ocr_text_pre_classify"    // 文本触达预大类定位分类模型
    const val VISION_OCR_TEXT_ORIENTATION = "ocr_text_orientation"    // 散点文本方向分类模型
    const val VISION_OLD_PHOTO_REPAIR = "old_photo_repair"
    const val VISION_IMAGE_LAYOUT_PRE_CLASSIFY = "image_layout_pre_classify"
    /**
     * The value is only the key string. The result groupings described in the trailing note are
     * not checked or enforced anywhere in this object.
     */
    const val VISION_OCR_TEXT_CLASSIFY_SUPER = "ocr_text_classify_super" //超级大模型,小模型run5 细化为 4结果： 0-10-13-14行身份证; 5020-5030行银行卡；1保单-其他；23-24-25 行 温度计、血氧、血压
    const val VISION_OCR_LAYOUT = "ocr_layout"
    const val VISION_FACE_PARSE = "face_parse"  // 五官整体人脸解析：眼睛、眉毛、鼻子、嘴巴、脸型
    const val VISION_FACE_EXPRESSION = "face_expression"  // 人脸表情模型，开心、惊奇、生气等
    const val VISION_CARD_DETECTION = "card_detection"  // 证件检测模型：驾照、身份证
    const val TEST_ENGINE = "test_engine"                       // 测试 Engine
    /**
     * This is the fallback key. Nothing in this object maps an unrecognised string to it, so
     * callers decide when to use it.
     */
    const val UNKNOWN = "unknown"

    /**
     * This constant sits after UNKNOWN, outside the numbered sections. Its name stands as spelled,
     * and renaming it would break every call site that uses the name.
     */
    const val COMON_PERSISTENTAUTHENTICATION = "persistent_authentication" // 持续认证
}
