/*
 * Defines one string constant for each named detection or processing capability, such as document,
 * NLP, telecom, vision and OCR tasks. Each Kotlin name carries a group prefix, but the string
 * value is what is actually compared or stored. Values do not always repeat that prefix, so code
 * that looks these up must use the exact string. No state or call order is involved.
 */
package com.oplus.aiunit.core.data

/**
 * Because every member is a const val, callers get the string copied into their own compiled code,
 * so changing a value only reaches callers after they are recompiled. Entries are sorted
 * alphabetically by Kotlin name, and no two constants share a value, so a new entry should go in
 * name order with a string not already used here.
 */
object DetectName {
    const val AIDOC_CHART_EXTRACT: String = "ai_doc_chart_extract"
    const val AIDOC_REWRITE: String = "ai_doc_rewrite"
    const val AIDOC_SUMMARY: String = "ai_doc_summary"
    const val AIDOC_TRANSLATE: String = "ai_doc_translate"
    const val AIGC_ARTICLE_SUMMARY: String = "aigc_article_summary"
    const val AINOTE_REWRITE: String = "ai_note_rewrite"
    const val AUDIO_ASC: String = "audio_asc"
    const val AUDIO_ASR: String = "audio_asr"
    /**
     * The COMMON_ prefix exists only in the Kotlin names; the values are bare, for example
     * COMMON_APP_RECOMMENDATION maps to "app_recommendation" and COMMON_RULE_DETECT to
     * "rule_detect".
     */
    const val COMMON_APP_RECOMMENDATION: String = "app_recommendation"
    const val COMMON_BASE: String = "common_base"
    const val COMMON_RULE_DETECT: String = "rule_detect"
    /**
     * This name sorts right after the COMMON_ entries, and its value again has no group prefix:
     * "persistent_authentication".
     */
    const val COMON_PERSISTENTAUTHENTICATION: String = "persistent_authentication"
    const val GRAPHICAL_ABSTRACT: String = "graphical_abstract"
    const val NLP_ADDRESS_EXTRACT: String = "nlp_address_extract"
    /**
     * The value starts with "aigc_" rather than "nlp_", so grouping keys by value prefix would put
     * this entry with AIGC_ARTICLE_SUMMARY rather than with the other NLP_ constants.
     */
    const val NLP_CALL_SUMMARY: String = "aigc_call_summary"
    /**
     * Several NLP_ values carry no "nlp_" prefix, for example "file_label", "language_identify"
     * and "text_extract", while others such as "nlp_schedule" do.
     */
    const val NLP_FILE_LABEL: String = "file_label"
    const val NLP_LANGUAGE_ID: String = "language_identify"
    const val NLP_NER_AUTO_FILL: String = "ner_auto_fill"
    const val NLP_NER_TEXT_INTENT: String = "ner_text_intent"
    const val NLP_SCHEDULE: String = "nlp_schedule"
    const val NLP_TEXT_EXTRACT: String = "text_extract"
    const val NLP_TEXT_FILTER: String = "nlp_text_filter"
    const val NLP_TEXT_SMOOTH: String = "nlp_text_smooth"
    const val NOTE_EXPORT_DOC: String = "note_export_doc"
    const val TELECOM_CELLULAR_QOE: String = "telecom_cellular_qoe"
    const val TELECOM_SUBWAY: String = "telecom_subway"
    const val TELECOM_WIFI_QOE: String = "telecom_wifi_qoe"
    const val TEST_ENGINE: String = "test_engine"
    /**
     * No other constant in this object has the value "unknown".
     */
    const val UNKNOWN: String = "unknown"
    /**
     * No VISION_ value begins with "vision_"; each one uses the task name alone, for example
     * "card_detection".
     */
    const val VISION_CARD_DETECTION: String = "card_detection"
    const val VISION_CHART_CLASSIFY: String = "chart_classify"
    const val VISION_DOC_RECTIFICATION: String = "doc_rectification"
    const val VISION_FACE_ANGLE: String = "face_angle"
    const val VISION_FACE_ATTRIBUTE: String = "face_attribute"
    const val VISION_FACE_COMPARE: String = "face_compare"
    const val VISION_FACE_DETECTION: String = "face_detection"
    const val VISION_FACE_EXPRESSION: String = "face_expression"
    const val VISION_FACE_FEATURE: String = "face_feature"
    const val VISION_FACE_LANDMARK: String = "face_landmark"
    /**
     * This is a separate key from "face_detection" even though both end in "detection", so the two
     * are never interchangeable by value.
     */
    const val VISION_FACE_OMNIDIRECTIONAL_DETECTION: String = "face_omnidirectional_detection"
    const val VISION_FACE_PARSE: String = "face_parse"
    const val VISION_FACE_SCORE: String = "face_score"
    const val VISION_GESTURE_DETECTION: String = "gesture_detection"
    const val VISION_GESTURE_LANDMARK: String = "gesture_landmark"
    const val VISION_HD_PORTRAIT: String = "hd_portrait"
    const val VISION_HUMAN_INSTANCE_SEGMENT: String = "human_instance_segment"
    const val VISION_HUMAN_SEGMENT: String = "human_segment"
    const val VISION_IMAGE_AESTHETICS: String = "image_aesthetics"
    const val VISION_IMAGE_AI_COMPOSITION: String = "image_ai_composition"
    const val VISION_IMAGE_AUTO_CORRECTION: String = "image_auto_correction"
    /**
     * The name and the value use different word order: VISION_IMAGE_CAMERA_CROP becomes
     * "camera_crop", and VISION_IMAGE_GAME_HOT_ZONE becomes "game_hot_zone".
     */
    const val VISION_IMAGE_CAMERA_CROP: String = "camera_crop"
    const val VISION_IMAGE_CLASSIFY: String = "image_classify"
    const val VISION_IMAGE_CLOUD: String = "image_cloud"
    const val VISION_IMAGE_DEBLUR: String = "image_deblur"
    const val VISION_IMAGE_DEFECT_RECOGNITION: String = "image_defect_recognition"
    const val VISION_IMAGE_DEREFLECTION: String = "image_dereflection"
    const val VISION_IMAGE_DOCUMENT_FILTER: String = "image_document_filter"
    const val VISION_IMAGE_GAME_HOT_ZONE: String = "game_hot_zone"
    const val VISION_IMAGE_IMPLICIT_WATER_MASK: String = "implicit_water_mask"
    const val VISION_IMAGE_INPAINTING_SUPER_RESOLUTION: String = "image_inpainting_super_resolution"
    const val VISION_IMAGE_INTELLIGENT_REPEAT_MATTING: String = "image_intelligent_repeat_matting"
    const val VISION_IMAGE_INTERACTIVE_SEG: String = "image_interactive_seg"
    const val VISION_IMAGE_LABEL: String = "image_label"
    const val VISION_IMAGE_LAYOUT_ANALYSIS: String = "image_layout_analysis"
    const val VISION_IMAGE_LAYOUT_PRE_CLASSIFY: String = "image_layout_pre_classify"
    const val VISION_IMAGE_MASK_CONTOUR: String = "image_mask_contour"
    const val VISION_IMAGE_MATTING: String = "image_matting"
    const val VISION_IMAGE_NEAR_DUP: String = "image_near_dup"
    const val VISION_IMAGE_PASSERBY_RECOGNITION: String = "image_passerby_recognition"
    const val VISION_IMAGE_PREDICT: String = "image_predict"
    const val VISION_IMAGE_PROCESS: String = "image_process"
    const val VISION_IMAGE_QUALITY_ENHANCEMENT: String = "image_quality_enhancement"
    const val VISION_IMAGE_SCAN_CODE: String = "image_scan_code"
    const val VISION_IMAGE_SIMILAR: String = "image_similar"
    const val VISION_IMAGE_TEXT_ENHANCE: String = "image_text_enhance"
    const val VISION_MULTI_CODE_DETECTION: String = "multi_code_detection"
    const val VISION_MULTI_OBJECT_DETECTION: String = "multi_object_detection"
    const val VISION_OCR_AR: String = "ocr_ar"
    const val VISION_OCR_DETECTION: String = "ocr_detection"
    const val VISION_OCR_GAME_TIME: String = "ocr_game_time"
    const val VISION_OCR_LAYOUT: String = "ocr_layout"
    const val VISION_OCR_RECOGNITION: String = "ocr_recognition"
    const val VISION_OCR_TEXT_CLASSIFY_SUPER: String = "ocr_text_classify_super"
    const val VISION_OCR_TEXT_ORIENTATION: String = "ocr_text_orientation"
    const val VISION_OCR_TEXT_PRE_CLASSIFY: String = "ocr_text_pre_classify"
    const val VISION_OLD_PHOTO_REPAIR: String = "old_photo_repair"
    /**
     * These two VISION_PICTURE_ entries use values that start with "aigc_", while the two PICTURE
     * entries below them use "picture_".
     */
    const val VISION_PICTURE_INPAINTING: String = "aigc_sdinpainting"
    const val VISION_PICTURE_SEGMENTATION: String = "aigc_segmentation"
    const val VISION_PICTURE_STYLE_TRANSFER: String = "picture_style_transfer"
    const val VISION_PICTURE_SUPER_RESOLUTION: String = "picture_super_resolution"
    const val VISION_SKY_REPLACE: String = "sky_replace"
    const val VISION_SKY_SEGMENT: String = "sky_segment"
    /**
     * "sky_segment" is a prefix of this value, so a startsWith check against VISION_SKY_SEGMENT
     * would also match this key, while an equality check keeps the two apart.
     */
    const val VISION_SKY_SEGMENT_256: String = "sky_segment_256"
}
