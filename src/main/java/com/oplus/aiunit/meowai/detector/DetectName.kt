/*
 * Holds the string names that detectors pass to the FrameDetector constructor, grouped into a
 * block marked local and a block marked cloud.
 */
package com.oplus.aiunit.meowai.detector

object DetectName {
    // 本地检测器
    const val IMAGE_DEFECT_ENHANCE = "image_defect_enhance" // 美化缺陷候选帧评估
    const val VISION_IMAGE_CLASSLABEL = "vision_image_classlabel" // 图像的分类标签
    const val VISION_IMAGE_SHARPEN = "vision_image_sharpen" // 端侧无模型锐化

    // 云端检测器
    const val CLOUD_AI_PICGENIE = "cloud_ai_picgenie"
    const val CLOUD_AI_PICGENIE_TWO = "cloud_ai_picgenie_two"
    const val CLOUD_AI_PLANNER = "cloud_ai_planner"
    const val CLOUD_AI_PLANNER_TWO = "cloud_ai_planner_two"
    const val CLOUD_IMAGE_AI_GRAFFITI = "cloud_image_ai_graffiti"
    const val CLOUD_IMAGE_DEGLARE = "cloud_image_deglare"
    const val CLOUD_IMAGE_SHARPEN = "cloud_image_sharpen"
    const val CLOUD_AI_TELEPHOTO_ULTRA_HD = "cloud_ai_telephoto_ultra_hd"
    const val CLOUD_AI_SHOT_SUGGESTIONS = "cloud_ai_shot_suggestions"
    /**
     * These are compile-time constants inlined into each caller, so renaming a value changes the
     * name every matching detector passes on.
     */
    const val CLOUD_AI_AUTO_REPLY = "cloud_ai_auto_reply"
}
